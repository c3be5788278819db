package com.prinonia.user.mvp.integral;

import com.prinonia.base.base.BaseNetPresenter;

/**
 * Takes no arguments, so any arguments passed in are ignored.
 */
public class IntegralPresenter extends BaseNetPresenter {

    @Override
    public void handleArguments(Object arguments) {
    }
}
