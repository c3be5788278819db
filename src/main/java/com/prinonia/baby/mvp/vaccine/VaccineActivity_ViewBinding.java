/*
 * Assigns the activity's list field from the view with id lv_vaccine inside the source view, and
 * nulls it again on unbind. Unbind may run only once, because the target is cleared first and a
 * second call throws IllegalStateException.
 */
package com.prinonia.baby.mvp.vaccine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.baby.R;

public class VaccineActivity_ViewBinding implements Unbinder {
    public VaccineActivity target;

    public VaccineActivity_ViewBinding(VaccineActivity target, View source) {
        this.target = target;

        target.lvVaccine = Utils.findRequiredViewAsType(source,
            R.id.lv_vaccine, "field 'lvVaccine'", XListView.class);
    }

    @Override
    public void unbind() {
        VaccineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvVaccine = null;
    }
}
