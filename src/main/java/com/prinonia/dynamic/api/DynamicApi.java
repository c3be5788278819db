/*
 * Declares Retrofit calls that each POST form-encoded fields to the same relative path "postfix",
 * pick the server operation through an "action" header, and return an RxJava Observable of the
 * parsed model. Posting text, pictures or video, deleting an event and binding a relation return
 * only BaseModel. Queries, likes, unlikes and access calls return their own models.
 */
package com.prinonia.dynamic.api;

import androidx.annotation.Keep;

import com.prinonia.base.net.BaseModel;
import com.prinonia.dynamic.bean.BabySocialRelationModel;
import com.prinonia.dynamic.bean.CancelLikeResultModel;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.bean.EventAccessModel;
import com.prinonia.dynamic.bean.LikeOrCommentResultModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Keeps code shrinking from removing or renaming this interface, because Retrofit reads its
 * annotations by reflection at runtime.
 */
@Keep
public interface DynamicApi {

    /**
     * fromDate is sent under the field name fromdata, and the tag event id is sent as eventid next
     * to the paging fields.
     */
    @Headers("action:events")
    @POST("postfix")
    @FormUrlEncoded
    Observable<DynamicModel> queryDynamic(@Field("babyid") String babyId, @Field("mobile") String mobile,
                                 @Field("page") int page, @Field("fromdata") int fromDate, @Field("eventid") String tagEventId);

    @Headers("action:uploadimage")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BaseModel> publicPicture(@Field("babyid") String babyId,
                               @Field("files") String pictures,
                               @Field("mobile") String mobile);

    /**
     * The picture argument is sent as file and videoUrl as toformat.
     */
    @Headers("action:uploadvideo")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BaseModel> publicVideo(@Field("babyid") String babyId,
                             @Field("mobile") String mobile,
                             @Field("file") String picture,
                             @Field("toformat") String videoUrl);

    @Headers("action:uploadtext")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BaseModel> publicText(@Field("babyid") String babyId,
                            @Field("text") String text,
                            @Field("mobile") String mobile);

    /**
     * Likes and comments share one action; type tells them apart, and content is sent as msg.
     */
    @Headers("action:addheart")
    @POST("postfix")
    @FormUrlEncoded
    Observable<LikeOrCommentResultModel> likeOrComment(@Field("eventid") String eventId, @Field("msg") String content,
                                              @Field("mobile") String mobile, @Field("type") String type);

    /**
     * The id to remove is sent under the field name id, not eventid.
     */
    @Headers("action:delheart")
    @POST("postfix")
    @FormUrlEncoded
    Observable<CancelLikeResultModel> cancelLike(@Field("id") String eventId, @Field("mobile") String mobile);

    @Headers("action:delevent")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BaseModel> deleteDynamic(@Field("babyid") String babyId, @Field("mobile") String mobile, @Field("eventid") String eventId);

    @Headers("action:getBatchSNSStatus")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BabySocialRelationModel> queryBabySocialRelations(@Field("babyid") String babyId);

    @Headers("action:bindbaby")
    @POST("postfix")
    @FormUrlEncoded
    Observable<BaseModel> bindBabySocialRelation(@Field("babyid") String babyId,
                                        @Field("tomobile") String friendMobile,
                                        @Field("title") String title,
                                        @Field("mobile") String mobile);

    @Headers("action:geteventaccess")
    @POST("postfix")
    @FormUrlEncoded
    Observable<EventAccessModel> getEventAccess(@Field("mobile") String mobile,
                                       @Field("babyid") String babyId,
                                       @Field("eventid") String eventId);

    /**
     * Here the mobile field carries friendMobile, the person whose access is set, together with
     * the role.
     */
    @Headers("action:seteventaccess")
    @POST("postfix")
    @FormUrlEncoded
    Observable<EventAccessModel> setEventAccess(@Field("mobile") String friendMobile,
                                       @Field("eventid") String eventId,
                                       @Field("role") String role);

}
