/*
 * Presenter for the integral screen; it ignores any arguments and adds no behaviour of its own.
 */
package com.prinonia.user.mvp.integral;

import com.prinonia.base.base.BaseNetPresenter;

import app.base.FinishableView;

public class IntegralPresenter extends BaseNetPresenter<FinishableView> {

    @Override
    public void handleArguments(Object arguments) {
    }
}
