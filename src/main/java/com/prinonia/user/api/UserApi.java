/*
 * Retrofit service whose calls all POST form-encoded fields to the same "postfix" path, with the
 * operation chosen by the "action" request header. Each call returns an RxJava Observable of a
 * response model. @Keep keeps the interface and its annotations through code shrinking, since
 * Retrofit reads them at runtime.
 */
package com.prinonia.user.api;

import androidx.annotation.Keep;

import com.prinonia.base.net.BaseModel;
import com.prinonia.user.bean.AccountInfoModel;
import com.prinonia.user.bean.OrderListModel;
import com.prinonia.user.bean.UserLogoUpdateModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@Keep
public interface UserApi {
    @FormUrlEncoded
    @Headers("action:updateuserlogo")
    @POST("postfix")
    Observable<UserLogoUpdateModel> updateUserLogo(@Field("mobile") String mobile, @Field("file") String file);

    @FormUrlEncoded
    @Headers("action:getorderlist")
    @POST("postfix")
    Observable<OrderListModel> getOrderList(@Field("mobile") String mobile, @Field("orderstatus") String orderstatus, @Field("page") int page);

    @FormUrlEncoded
    @Headers("action:getaccountinfo")
    @POST("postfix")
    Observable<AccountInfoModel> getAccountInfo(@Field("account") String account);

    @FormUrlEncoded
    @Headers("action:updateorderstatus")
    @POST("postfix")
    Observable<BaseModel> updateOrderStatus(@Field("id") String id, @Field("status") String status);

    @FormUrlEncoded
    @Headers("action:unregist")
    @POST("postfix")
    Observable<BaseModel> unregister(@Field("account") String account);

}
