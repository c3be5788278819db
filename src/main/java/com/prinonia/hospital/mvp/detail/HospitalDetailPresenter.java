/*
 * Fetches one hospital's details and hands its name, logo, introduction url and doctor list to the
 * view; without an id the screen closes at once.
 */
package com.prinonia.hospital.mvp.detail;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.hospital.api.HospitalApi;
import com.prinonia.hospital.bean.HospitalDetailModel;

import app.network.ServiceFactory;
import app.doctor.view.DoctorView;

import io.reactivex.Observable;

public class HospitalDetailPresenter extends BaseNetPresenter<DoctorView> {

    public String hospitalId;

    @Override
    public void handleArguments(Object argument) {
        // A null argument means there is no hospital to load, so the activity closes and no
        // request is made.
        if (argument == null) {
            activity.finish();
            return;
        }

        // The argument must be the hospital id as a String; any other type throws
        // ClassCastException here.
        hospitalId = (String) argument;
        Observable<HospitalDetailModel> observable = ServiceFactory.createService(HospitalApi.class)
                .queryHospitalDetail(hospitalId);
        subscribe(observable, new BaseObserver<HospitalDetailModel>(activity) {
            @Override
            public void onSuccess(HospitalDetailModel model) {
                // Runs once the request succeeds and fills the whole screen in one call.
                view.showDoctor(model.getName(), model.getLogo(), model.getUrl(), model.getDoctor());
            }
        });
    }
}
