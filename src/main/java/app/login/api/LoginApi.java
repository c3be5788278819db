/*
 * Retrofit service for login-related calls. Every method POSTs form-encoded fields to the same
 * relative path "postfix", and an action header names the operation meant. Each returns an RxJava
 * Observable that emits the parsed response model: VerifyCodeModel for the code request,
 * BabyAddModel for adding a baby, and LoginModel for the three login and registration calls.
 */
package app.login.api;

import com.prinonia.login.bean.BabyAddModel;
import com.prinonia.login.bean.LoginModel;
import com.prinonia.login.bean.VerifyCodeModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * 获取验证码
     */
    @Headers("action:mobileverificode")
    @FormUrlEncoded
    @POST("postfix")
    Observable<VerifyCodeModel> sendVerifyCode(@Field("mobile") String mobile, @Field("token") String token);

    /**
     * 登录
     */
    @Headers("action:login")
    @FormUrlEncoded
    @POST("postfix")
    Observable<LoginModel> login(@Field("account") String account, @Field("type") String type, @Field("code") String code, @Field("mac") String mac, @Field("simid") String simid);

    /**
     * 注册
     */
    @Headers("action:regist")
    @FormUrlEncoded
    @POST("postfix")
    Observable<LoginModel> regist(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * 添加宝宝
     */
    @Headers("action:addbaby")
    @FormUrlEncoded
    @POST("postfix")
    Observable<BabyAddModel> addBaby(@Field("mobile") String mobile, @Field("title") String title, @Field("name") String name,
                                     @Field("gender") String gender, @Field("birthday") String birthday, @Field("birthhospitalid") String birthHospitalId,
                                     @Field("checkhospitalid") String checkHospitalId);

    /**
     * Fast login by mobile and code, also sending token, mac and simid; it replies with the same
     * LoginModel as login and regist.
     */
    @Headers("action:fastlogin")
    @FormUrlEncoded
    @POST("postfix")
    Observable<LoginModel> fastLogin(@Field("mobile") String mobile, @Field("code") String code, @Field("token") String token, @Field("mac") String mac, @Field("simid") String simid);

}
