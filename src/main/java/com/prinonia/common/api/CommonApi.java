/*
 * Retrofit service declaration whose calls return RxJava Observables. Every POST goes to the same
 * relative path "postfix", and the fixed "action" header selects the server operation. Parameters
 * travel as form-encoded fields. Only the upload also repeats its action in the query string. The
 * download method bypasses the base URL and streams an arbitrary address.
 */
package com.prinonia.common.api;

import androidx.annotation.Keep;

import com.prinonia.common.bean.CreateOrderModel;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.bean.HospitalModel;
import com.prinonia.common.bean.OrderPayCheckModel;
import com.prinonia.common.bean.OrderPayModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface CommonApi {
    /**
     * Filters hospitals by province, city, county and name, and returns the single page of results
     * selected by page.
     */
    @POST("postfix")
    @FormUrlEncoded
    @Headers("action:hospital")
    Observable<HospitalModel> queryHospital(@Field("province") String province, @Field("city") String city,
                                   @Field("county") String county, @Field("name") String hospitalName,
                                   @Field("page") int page);

    @POST("postfix")
    @FormUrlEncoded
    @Headers("action:getNewMsg")
    Observable<?> getDynamicUnReadMsg(@Field("mobile") String mobile);

    @POST("postfix?action=UploadFile")
    @Multipart
    @Headers("action:UploadFile")
    Observable<FileUploadModel> uploadFile(@Part MultipartBody.Part part);

    /**
     * Each map entry becomes one form field, so the caller's keys must be the server's field
     * names.
     */
    @POST("postfix")
    @FormUrlEncoded
    @Headers("action:addorder")
    Observable<CreateOrderModel> createOrder(@FieldMap Map<String, String> fields);

    @POST("postfix")
    @FormUrlEncoded
    @Headers("action:payorder")
    Observable<OrderPayModel> payOrder(@Field("mobile") String mobile, @Field("orderid") String orderId,
                              @Field("paytype") String payType, @Field("appname") String appName);

    @POST("postfix")
    @FormUrlEncoded
    @Headers("action:getpaystatus")
    Observable<OrderPayCheckModel> checkOrderPayStatus(@Field("mobile") String mobile, @Field("orderid") String orderId,
                                              @Field("partnerid") String partnerId);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadByUrl(@Url String url);
}
