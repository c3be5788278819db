/*
 * Finds the three text views by id inside the source view and assigns them to the activity's
 * fields. unbind clears the target reference first and then nulls each field, so a second unbind
 * call throws IllegalStateException instead of running again.
 */
package com.prinonia.baby.mvp.vaccine.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class VaccineDetailActivity_ViewBinding implements Unbinder {
    public VaccineDetailActivity target;

    public VaccineDetailActivity_ViewBinding(VaccineDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
        // field name identifies which binding failed.
        target.tvVaccineReason = Utils.findRequiredViewAsType(source,
            R.id.tv_vaccine_reason, "field 'tvVaccineReason'", TextView.class);
        target.tvVaccineWay = Utils.findRequiredViewAsType(source,
            R.id.tv_vaccine_way, "field 'tvVaccineWay'", TextView.class);
        target.tvVaccineElement = Utils.findRequiredViewAsType(source,
            R.id.tv_vaccine_element, "field 'tvVaccineElement'", TextView.class);
    }

    @Override
    public void unbind() {
        VaccineDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVaccineReason = null;
        target.tvVaccineWay = null;
        target.tvVaccineElement = null;
    }
}
