/*
 * Takes a doctor list from the screen arguments, keeps it in doctors and pushes it to the view;
 * null arguments leave the view untouched.
 */
package com.prinonia.hospital.mvp.detail.doctor;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.hospital.bean.HospitalDetailModel;

import app.doctor.list.view.DoctorListView;

import java.util.List;

public class DoctorListPresenter extends BaseNetPresenter<DoctorListView> {
    public List<HospitalDetailModel.DoctorBean> doctors;

    @Override
    public void handleArguments(Object args) {
        if (args != null) {
            doctors = (List<HospitalDetailModel.DoctorBean>) args;
            view.showDoctors(doctors);
        }
    }
}
