package com.prinonia.baby.mvp.vaccine.detail;

import com.prinonia.base.base.BaseNetPresenter;

/**
 * Ignores its arguments and starts no request.
 */
public class VaccineDetailPresenter extends BaseNetPresenter {
    @Override
    public void handleArguments(Object bundle) {

    }
}
