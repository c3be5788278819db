/*
 * Hosts the integral screen: a fixed layout with an empty initView, paired through BaseActivity
 * with IntegralPresenter, which does nothing with its arguments.
 */
package com.prinonia.user.mvp.integral;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.user.R;

import app.base.FinishableView;
import app.base.Marker;

public class IntegralActivity extends BaseActivity<FinishableView, IntegralPresenter> implements FinishableView, Marker {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_integral;
    }

    @Override
    public void initView() {
    }
}
