package com.prinonia.baby.api;

import androidx.annotation.Keep;

import com.prinonia.baby.bean.BabyAddModel;
import com.prinonia.baby.bean.BabyCryListModel;
import com.prinonia.baby.bean.BabyTopMenuModel;
import com.prinonia.baby.bean.BirthRecordModel;
import com.prinonia.baby.bean.BirthRecordUpdateModel;
import com.prinonia.baby.bean.CanPayModel;
import com.prinonia.baby.bean.CheckVipModel;
import com.prinonia.baby.bean.EBookDetailModel;
import com.prinonia.baby.bean.EBookModel;
import com.prinonia.baby.bean.MarketDetailModel;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.bean.PointerReadModel;
import com.prinonia.baby.bean.ReceiverAddModel;
import com.prinonia.baby.bean.ReceiverDefaultModel;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.baby.bean.SpecialProductModel;
import com.prinonia.baby.bean.VaccineModel;
import com.prinonia.base.net.BaseModel;
import com.prinonia.common.bean.BabyModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 功能描述：获取跟宝宝管理相关的网络接口
 */
@Keep
public interface BabyApi {
    /**
     * 接口作用：查询宝宝模块菜单列表
     *
     * @return BabyTopMenuModel     数据格式
     */
    @Headers("action:getbabytabmenu")
    @POST("postfix")
    Observable<BabyTopMenuModel> getBabyTopMenu();

    /**
     * 接口作用：查询能否支付
     *
     * @param babyId    宝宝ID
     * @param productId 商品ID
     * @return CanPayModel     数据格式
     */
    @Headers("action:canpay")
    @FormUrlEncoded
    @POST("postfix")
    Observable<CanPayModel> canPay(@Field("babyid") String babyId, @Field("productId") String productId);

    /**
     * 接口作用：查询宝宝列表
     *
     * @param mobile    用户手机号
     * @return BabyModel     数据格式
     */
    @Headers("action:babylist")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BabyModel> queryBabyList(@Field("mobile") String mobile);

    /**
     * 接口作用：新增宝宝
     *
     * @param mobile    用户手机号
     * @param title     宝宝称谓
     * @param name      宝宝名称
     * @param gender    宝宝的性别
     * @param birthday  宝宝生日
     * @param birthHospitalId   出生医院ID
     * @param checkHospitalId 检测医院ID
     * @return BabyAddModel     数据格式
     */
    @Headers("action:addbaby")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BabyAddModel> addBaby(@Field("mobile") String mobile, @Field("title") String title,
                                     @Field("name") String name, @Field("gender") String gender,
                                     @Field("birthday") String birthday, @Field("birthhospitalid") String birthHospitalId,
                                     @Field("checkhospitalid") String checkHospitalId);

    /**
     * 接口作用：修改宝宝信息
     *
     * @param mobile    用户手机号
     * @param id        宝宝ID
     * @param title     宝宝称谓
     * @param name      宝宝名称
     * @param gender    宝宝的性别
     * @param birthday  宝宝生日
     * @param birthHospitalId   出生医院ID
     * @param checkHospitalId 检测医院ID
     * @return BaseModel     数据格式
     */
    @Headers("action:editbaby")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BaseModel> editBaby(@Field("mobile") String mobile, @Field("id") String id,
                                   @Field("title") String title,
                                   @Field("name") String name, @Field("gender") String gender,
                                   @Field("birthday") String birthday, @Field("birthhospitalid") String birthHospitalId,
                                   @Field("checkhospitalid") String checkHospitalId);


    /**
     * 接口作用：解绑宝宝信息
     *
     * @param mobile    用户手机号
     * @param babyId    宝宝ID
     * @return BaseModel     数据格式
     */
    @Headers("action:unbindbaby")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BaseModel> unbindBaby(@Field("mobile") String mobile, @Field("babyid") String babyId);


    /**
     * 接口作用：查询宝宝疫苗列表
     *
     * @param babyId 宝宝ID
     * @return VaccineModel     数据格式
     */
    @Headers("action:getinjection")
    @FormUrlEncoded
    @POST("postfix")
    Observable<VaccineModel> getInjection(@Field("babyid") String babyId);

    /**
     * 接口作用：签到疫苗
     *
     * @param babyId 宝宝ID
     * @param id     接种项id
     * @return BaseModel     数据格式
     */
    @Headers("action:addinjectionlog")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BaseModel> signInjection(@Field("babyid") String babyId, @Field("id") String id);

    /**
     * 接口作用：查询宝宝的哭声列表
     *
     * @param babyId 宝宝id
     * @return BabyCryListModel     数据格式
     */
    @Headers("action:getcry")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BabyCryListModel> getCryList(@Field("babyid") String babyId);

    /**
     * 接口作用：查询用户全部收货地址
     *
     * @param mobile 用户手机号
     * @return ReceiverModel     数据格式
     */
    @Headers("action:getAllAddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<ReceiverModel> getAllAddress(@Field("mobile") String mobile);

    /**
     * 接口作用：新增收货地址
     *
     * @param mobile   用户手机号
     * @param province 省
     * @param city     市
     * @param county   县
     * @param address  详细地址
     * @param name     收件人
     * @param tel      联系电话
     * @return ReceiverAddModel     数据格式
     */
    @Headers("action:addAddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<ReceiverAddModel> addAddress(@Field("mobile") String mobile, @Field("province") String province,
                                            @Field("city") String city, @Field("county") String county,
                                            @Field("address") String address, @Field("name") String name,
                                            @Field("tel") String tel);

    /**
     * 接口作用：编辑用户地址。
     *
     * @param mobile    用户手机号
     * @param addressId 地址标记id
     * @param province  省
     * @param city      市
     * @param county    县
     * @param address   详细地址
     * @param name      收件人
     * @param tel       联系电话
     * @return ReceiverAddModel     数据格式
     */
    @Headers("action:editAddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<ReceiverAddModel> editAddress(@Field("mobile") String mobile, @Field("id") String addressId,
                                             @Field("province") String province,
                                             @Field("city") String city, @Field("county") String county,
                                             @Field("address") String address, @Field("name") String name,
                                             @Field("tel") String tel);

    /**
     * 接口作用：删除用户地址
     *
     * @param mobile 用户手机号
     * @param id 地址标记id。
     * @return BaseModel    数据格式
     */
    @Headers("action:delAddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BaseModel> deleteAddress(@Field("mobile") String mobile, @Field("id") String id);

    /**
     * 接口作用：使某一个收货地址成为默认收货地址。
     *
     * @param mobile 用户手机号
     * @param id 地址标记id。
     * @return BaseModel    数据格式
     */
    @Headers("action:setdefaultaddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BaseModel> setDefaultAddress(@Field("mobile") String mobile, @Field("id") String id);

    /**
     * 接口作用：获取默认地址。
     *
     * @param mobile 用户手机号
     * @return ReceiverDefaultModel    数据格式
     */
    @Headers("action:getAddress")
    @FormUrlEncoded
    @POST("postfix")
    Observable<ReceiverDefaultModel> getDefaultAddress(@Field("mobile") String mobile);

    /**
     * 接口作用：获得电子书列表。
     *
     * @param mobile 用户手机号
     * @param page   分页页码
     * @return EBookModel    数据格式
     */
    @Headers("action:getbooklist")
    @FormUrlEncoded
    @POST("postfix")
    Observable<EBookModel> getBookList(@Field("mobile") String mobile, @Field("page") int page);

    /**
     * 接口作用：获得电子书详情
     *
     * @param mobile 用户手机号
     * @param babyId 当前宝宝id
     * @param bookId 电子书关联id
     * @return EBookDetailModel    数据格式
     */
    @Headers("action:getbook")
    @FormUrlEncoded
    @POST("postfix")
    Observable<EBookDetailModel> getBookDetail(@Field("mobile") String mobile, @Field("babyid") String babyId,
                                               @Field("bookid") String bookId);

    /**
     * 接口作用：查询系统商品地址
     *
     * @param type  商品类型
     * @return SpecialProductModel    数据格式
     */
    @Headers("action:getsystemproducturl")
    @FormUrlEncoded
    @POST("postfix")
    Observable<SpecialProductModel> getSystemProductUrl(@Field("type") String type);

    /**
     * 查询指点阅读绘本列表
     *
     * @param mobile 用户手机号
     * @param page   分页页码
     */
    @Headers("action:getpointreadlist")
    @FormUrlEncoded
    @POST("postfix")
    Observable<PointerReadModel> getPointReadList(@Field("mobile") String mobile, @Field("page") int page);

    /**
     * 查询指点阅读绘本详情
     *
     * @param mobile 用户手机号
     * @param id   绘本id
     */
    @Headers("action:getpointread")
    @FormUrlEncoded
    @POST("postfix")
    Observable<PointerReadDetailModel> getPointRead(@Field("mobile") String mobile, @Field("id") String id);


    /**
     * 查询是否是vip
     *
     * @param mobile 手机号
     */
    @Headers("action:isvip")
    @FormUrlEncoded
    @POST("postfix")
    Observable<CheckVipModel> isVip(@Field("account") String mobile);

    /**
     * 上传哭声
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updatecry")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateCry(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 上传足印
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updatefoot")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateFoot(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 上传手印
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updatehand")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateHand(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 上传出生证信息
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updateinfo")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateInfo(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 上传头像
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updateface")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateFace(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 上传父母感言
     *
     * @param babyId 宝宝ID
     * @param mobile 手机号
     * @param file   文件
     */
    @Headers("action:updateparentsay")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordUpdateModel> updateParentSay(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("file") String file);

    /**
     * 查询示例出生档案
     * @param babyId 宝宝id
     * @param mobile 用户手机号
     */
    @Headers("action:getBirthDemo")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordModel> getBirthDemo(@Field("babyid") String babyId, @Field("mobile") String mobile);

    /**
     * 查询出生档案
     * @param mobile 用户手机号
     * @param babyId 宝宝id
     */
    @Headers("action:getBirthFile")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BirthRecordModel> getBirthFile(@Field("mobile") String mobile, @Field("babyid") String babyId);

    /**
     * 接口作用：查询商品列表
     *
     * @return MarketModel     数据格式
     */
    @Headers("action:productlist")
    @POST("postfix")
    Observable<MarketModel> queryProductList();

    /**
     * 接口作用：查询推荐商品列表
     *
     * @param count 数量
     * @return MarketModel     数据格式
     */
    @Headers("action:gettopproductlist")
    @FormUrlEncoded
    @POST("postfix")
    Observable<MarketModel> queryRecommendProductList(@Field("count") int count);

    /**
     * 接口作用：查询商品详情
     *
     * @param productCode 商品id
     * @return MarketDetailModel     数据格式
     */
    @Headers("action:productinfo")
    @FormUrlEncoded
    @POST("postfix")
    Observable<MarketDetailModel> queryProduct(@Field("id") String productCode);
}
