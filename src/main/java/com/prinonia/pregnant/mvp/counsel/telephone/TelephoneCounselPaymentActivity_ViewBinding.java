/*
 * Connects the payment activity's fields to views found under the given source view, and routes
 * taps on the pay button to the activity's onClick through a debouncing listener. The constructor
 * must finish before the activity uses its fields. unbind nulls every field and detaches the
 * listener. It can succeed only once, because a second call finds the target already cleared and
 * throws.
 */
package com.prinonia.pregnant.mvp.counsel.telephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class TelephoneCounselPaymentActivity_ViewBinding implements Unbinder {
    private TelephoneCounselPaymentActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewPayImmediately;

    public TelephoneCounselPaymentActivity_ViewBinding(final TelephoneCounselPaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.ivDoctorPortrait = Utils.findRequiredViewAsType(source, R.id.iv_doctor_portrait, "field 'ivDoctorPortrait'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
        target.etDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.et_disease_description, "field 'etDiseaseDescription'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_immediately, "method 'onClick'");
        viewPayImmediately = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not submit the
        // consultation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TelephoneCounselPaymentActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDoctorPortrait = null;
        target.tvDoctorName = null;
        target.tvPrice = null;
        target.tvDoctorInfo = null;
        target.etDiseaseDescription = null;
        target.etMobile = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewPayImmediately.setOnClickListener(null);
        viewPayImmediately = null;
    }
}
