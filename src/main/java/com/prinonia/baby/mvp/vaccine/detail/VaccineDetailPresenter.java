/*
 * Presenter for the detail screen; it reads no arguments and makes no requests.
 */
package com.prinonia.baby.mvp.vaccine.detail;

import com.prinonia.base.base.BaseNetPresenter;

import app.base.FinishableView;

public class VaccineDetailPresenter extends BaseNetPresenter<FinishableView> {
    @Override
    public void handleArguments(Object bundle) {

    }
}
