/*
 * Retrofit declaration of the request that fetches one hospital's details.
 */
package com.prinonia.hospital.api;

import androidx.annotation.Keep;

import com.prinonia.hospital.bean.HospitalDetailModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Keeps the interface through code shrinking, since Retrofit reads it by reflection.
 */
@Keep
public interface HospitalApi {

    /**
     * Sends a form-encoded POST with the hospital id as field "id"; the reply comes back as a
     * HospitalDetailModel on the returned Observable.
     */
    @Headers("action:hospitalinfo")
    @FormUrlEncoded
    @POST("postfix")
    Observable<HospitalDetailModel> queryHospitalDetail(@Field("id") String hospitalId);
}
