package com.prinonia.hospital.mvp.detail.hospital;

import com.prinonia.base.base.BasePresenter;

import app.web.CallbackView;

/**
 * Takes the introduction URL from the arguments and has the view load it.
 */
public class HospitalIntroductionPresenter extends BasePresenter<CallbackView> {
    @Override
    public void handleArguments(Object args) {
        if (args != null) {
            view.onResult(null, (String) args);
        }
    }
}
