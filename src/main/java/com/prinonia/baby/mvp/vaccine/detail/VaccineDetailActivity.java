/*
 * Shows a vaccine detail screen whose layout holds three text views, bound by id to the reason,
 * way and element fields. initView does nothing, so the views keep whatever the layout defines.
 */
package com.prinonia.baby.mvp.vaccine.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.base.base.BaseActivity;

import app.base.FinishableView;

public class VaccineDetailActivity extends BaseActivity<FinishableView, VaccineDetailPresenter> implements FinishableView {

    @BindView(R2.id.tv_vaccine_reason)
    public TextView tvVaccineReason;
    @BindView(R2.id.tv_vaccine_way)
    public TextView tvVaccineWay;
    @BindView(R2.id.tv_vaccine_element)
    public TextView tvVaccineElement;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_vaccine_detail;
    }

    @Override
    public void initView() {

    }
}
