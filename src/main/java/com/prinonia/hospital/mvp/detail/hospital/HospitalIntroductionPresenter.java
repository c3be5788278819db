package com.prinonia.hospital.mvp.detail.hospital;

import com.prinonia.base.base.BasePresenter;

/**
 * Takes no arguments, so whatever is passed in is ignored.
 */
public class HospitalIntroductionPresenter extends BasePresenter {
    @Override
    public void handleArguments(Object args) {

    }
}
