/*
 * A payment screen for a telephone consultation. It shows the doctor's portrait, name, details and
 * price that its presenter pushes in through showDoctorInfo. When the pay button is tapped, it
 * hands the typed disease description and callback number to the presenter. The paired binding
 * class injects the views before any of these methods touch them.
 */
package com.prinonia.pregnant.mvp.counsel.telephone;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.common.mvp.pay.BasePayActivity;
import com.prinonia.pregnant.R;

import app.base.Marker;
import app.glide.GlideHelper;
import app.glide.ImageLoadListener;
import app.counsel.edit.CounselEditView;

public class TelephoneCounselPaymentActivity extends BasePayActivity<CounselEditView, TelephoneCounselPaymentPresenter>
        implements CounselEditView, Marker {

    @BindView(R.id.iv_doctor_portrait)
    ImageView ivDoctorPortrait;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_doctor_info)
    TextView tvDoctorInfo;
    @BindView(R.id.et_disease_description)
    TextView etDiseaseDescription;
    @BindView(R.id.et_mobile)
    TextView etMobile;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_counsel_telephone_payment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showDoctorInfo(String logo, String name, String info, String price2) {
        // The placeholder mipmap shows while the portrait loads.
        GlideHelper.with(this)
                .load(logo)
                .listener(new ImageLoadListener(this))
                .placeholder(R.mipmap.pre_chat_doctor)
                .into(ivDoctorPortrait);
        tvDoctorName.setText(name);
        tvDoctorInfo.setText(info);
        // The price string is shown with a per-consultation unit appended, so "99" is displayed as
        // "99元/次".
        tvPrice.setText(price2 + "元/次");
    }

    /**
     * No id is given here; the binding class attaches this handler to the pay-immediately view.
     */
    @OnClick
    public void onClick() {
        // Both texts are passed as they are; the presenter's submitCounsel decides whether they
        // are empty.
        presenter.submitCounsel(etDiseaseDescription.getText().toString(), etMobile.getText().toString());
    }
}
