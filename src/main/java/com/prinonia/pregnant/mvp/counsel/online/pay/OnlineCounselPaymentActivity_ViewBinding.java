/*
 * Binds the consultation payment screen's six views into its activity and wires the pay button,
 * whose debouncing listener calls the activity's no-argument onClick(). unbind() nulls those
 * fields and removes the listener. It may be called only once, because a second call finds target
 * already null and throws.
 */
package com.prinonia.pregnant.mvp.counsel.online.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class OnlineCounselPaymentActivity_ViewBinding implements Unbinder {

    public OnlineCounselPaymentActivity  target;

    public OnlineCounselPaymentActivity_ViewBinding(final OnlineCounselPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated layout. The quoted text is used
        // in that error.
        target.ivDoctorPortrait = Utils.findRequiredViewAsType(source, R.id.iv_doctor_portrait, "field 'ivDoctorPortrait'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
        target.etDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.et_disease_description, "field 'etDiseaseDescription'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'rvPhotos'", RecyclerView.class);
        View view;
        // The pay button has no field on the activity, so this binding keeps the only reference to
        // it, which unbind() needs to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_immediately, "method 'onClick'");
        mTv_payNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OnlineCounselPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDoctorPortrait = null;
        target.tvDoctorName = null;
        target.tvPrice = null;
        target.tvDoctorInfo = null;
        target.etDiseaseDescription = null;
        target.rvPhotos = null;

        // Removing the listener drops the anonymous class that captures the activity.
        mTv_payNowView.setOnClickListener(null);
        mTv_payNowView = null;
    }

    public View mTv_payNowView;
}
