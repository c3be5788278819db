package com.prinonia.pregnant.api;

import androidx.annotation.Keep;

import com.prinonia.base.net.BaseModel;
import com.prinonia.pregnant.bean.ArticleListModel;
import com.prinonia.pregnant.bean.BannerModel;
import com.prinonia.pregnant.bean.ChatSendResultModel;
import com.prinonia.pregnant.bean.CounselDetailModel;
import com.prinonia.pregnant.bean.CounselHistoryModel;
import com.prinonia.pregnant.bean.CounselServerDetailModel;
import com.prinonia.pregnant.bean.CounselServerListModel;
import com.prinonia.pregnant.bean.CourseAppointResultModel;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.bean.CreateCounselResultModel;
import com.prinonia.pregnant.bean.ExaminationUploadModel;
import com.prinonia.pregnant.bean.LikeOrCommentResultModel;
import com.prinonia.pregnant.bean.PregnantExaminationDetailModel;
import com.prinonia.pregnant.bean.PregnantExaminationModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 孕期相关的网络服务接口
 */
@Keep
public interface PregnantApi {

    /**
     * 获取顶部的Banner图
     *
     * @param pageId 页面ID
     */
    @Headers({"action:getTopBanner"}) @FormUrlEncoded @POST("postfix")
    Observable<BannerModel> getBanner(@Field("pageid") String pageId);


    /**
     * 获取课堂列表
     *
     * @param page 第几页
     * @param mobile 用户的手机号
     * @param category 课堂的分类
     */
    @Headers({"action:getStudyList"}) @FormUrlEncoded @POST("postfix")
    Observable<CourseModel> getSchoolCourse(@Field("page") int page, @Field("mobile") String mobile, @Field("category") int category);

    /**
     * 报名课堂
     *
     * @param mobile 用户的手机号
     * @param studyid 课堂对应的id
     */
    @Headers({"action:SignUpStudy"}) @FormUrlEncoded @POST("postfix")
    Observable<CourseAppointResultModel> signUpStudy(@Field("mobile") String mobile, @Field("studyid") String studyid);

    /**
     * 取消报名课堂
     *
     * @param mobile 用户的手机号
     * @param studyid 课堂对应的id
     */
    @Headers({"action:SignOutStudy"}) @FormUrlEncoded @POST("postfix")
    Observable<CourseAppointResultModel> signOutStudy(@Field("mobile") String mobile, @Field("studyid") String studyid);


    /**
     * 体检列表获取
     *
     * @param mobile 用户的手机号码
     */
    @Headers({"action:getBodyCheckList"}) @FormUrlEncoded @POST("postfix")
    Observable<PregnantExaminationModel> getBodyCheckList(@Field("mobile") String mobile);

    /**
     * 体检单详情获取
     *
     * @param mobile 用户的手机号码
     * @param babyid 宝宝id
     * @param id 体检单id
     */
    @Headers({"action:getBodyCheckItem"}) @FormUrlEncoded @POST("postfix")
    Observable<PregnantExaminationDetailModel> getBodyCheckItem(@Field("mobile") String mobile, @Field("babyid") String babyid, @Field("id") String id);


    /**
     * 上传体检报告
     *
     * @param mobile 用户的手机号码
     * @param checkid 体检任务id
     * @param babyid 宝宝id
     * @param urls 图片的地址
     */
    @Headers({"action:upLoadBodyCheck"}) @FormUrlEncoded @POST("postfix")
    Observable<ExaminationUploadModel> upLoadBodyCheck(@Field("mobile") String mobile, @Field("checkid") String checkid, @Field("babyid") String babyid, @Field("files") String urls);

    /**
     * 删除检查单
     *
     * @param mobile 用户手机号码
     * @param id 体检报告的ID
     */
    @Headers({"action:delbodycheck"}) @FormUrlEncoded @POST("postfix")
    Observable<BaseModel> deleteBodyCheck(@Field("mobile") String mobile, @Field("id") String id);

    /**
     * 文章列表
     *
     * @param page 分页
     */
    @Headers({"action:articlelist"}) @FormUrlEncoded @POST("postfix")
    Observable<ArticleListModel> queryArticleList(@Field("page") int page);


    /**
     * 发送点赞评论
     *
     * @param msg 评论的内容
     * @param dynamicId 动态Id
     * @param mobile 手机号
     * @param type 发送类型
     */
    @Headers({"action:addheart"}) @FormUrlEncoded @POST("postfix")
    Observable<LikeOrCommentResultModel> likeOrComment(@Field("eventid") String dynamicId, @Field("msg") String msg, @Field("mobile") String mobile,
                                                       @Field("type") String type);

    /**
     * 聊天发送
     *
     * @param mobile 手机号
     * @param receiveid 接收方id
     * @param file 发送的图片
     * @param result 发送内容
     */
    @Headers({"action:addchat"}) @FormUrlEncoded @POST("postfix")
    Observable<ChatSendResultModel> addchat(@Field("mobile") String mobile, @Field("id") String receiveid, @Field("files") String file,
                                            @Field("msg") String result);

    /**
     * 咨询服务列表
     *
     * @param page 第几页
     */
    @Headers({"action:getaskservicelist"}) @FormUrlEncoded @POST("postfix") Observable<CounselServerListModel> queryCounselServerList(@Field("page") int page);

    /**
     * 咨询服务详情
     *
     * @param mobile 手机号
     * @param id 咨询服务id
     */
    @Headers({"action:enteraskitem"}) @FormUrlEncoded @POST("postfix")
    Observable<CounselServerDetailModel> queryCounselServerDetail(@Field("mobile") String mobile, @Field("id") String id);

    /**
     * 创建咨询
     *
     * @param mobile 手机号
     * @param sid 咨询服务id
     * @param type 咨询类型
     * @param desc 描述
     * @param tel 电话
     * @param file 图片
     */
    @Headers({"action:createask"}) @FormUrlEncoded @POST("postfix")
    Observable<CreateCounselResultModel> createCounsel(@Field("mobile") String mobile, @Field("serviceid") String sid, @Field("type") String type,
                                                       @Field("desc") String desc, @Field("tel") String tel, @Field("files") String file);

    /**
     * 线上咨询详情
     *
     * @param mobile 手机号
     * @param id 问题详情id
     */
    @Headers({"action:openaskitem"}) @FormUrlEncoded @POST("postfix")
    Observable<CounselDetailModel> openCounsel(@Field("mobile") String mobile, @Field("id") String id);

    /**
     * 我的咨询列表
     *
     * @param mobile 手机号
     * @param page 第几页
     * @param status 咨询状态
     */
    @Headers({"action:getmyask"}) @FormUrlEncoded @POST("postfix")
    Observable<CounselHistoryModel> queryCounselHistory(@Field("mobile") String mobile, @Field("page") int page, @Field("status") String status);


    /**
     * 取消点赞
     *
     * @param mobile 手机号
     * @param heartid 动态留言ID
     */
    @Headers({"action:delheart"}) @FormUrlEncoded @POST("postfix")
    Observable<BaseModel> cancelLike(@Field("id") String heartid, @Field("mobile") String mobile);

    /**
     * 激活咨询
     *
     * @param mobile 手机号
     * @param askid 选中的咨询ID
     */
    @Headers({"action:activeask"}) @FormUrlEncoded @POST("postfix")
    Observable<BaseModel> activeAsk(@Field("mobile") String mobile, @Field("id") String askid);
}
