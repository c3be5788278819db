/*
 * Binds the list field to its view by id and clears it on unbind. Because the target is nulled
 * first, a second unbind throws IllegalStateException.
 */
package com.prinonia.pregnant.mvp.examination;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class PregnantExaminationListActivity_ViewBinding implements Unbinder {
    private PregnantExaminationListActivity target;

    public PregnantExaminationListActivity_ViewBinding(PregnantExaminationListActivity target, View source) {
        this.target = target;

        // This fails at bind time if the layout has no XListView with this id.
        target.lvExamination = Utils.findRequiredViewAsType(source, R.id.lv_examination, "field 'lvExamination'", XListView.class);
    }

    @Override
    public void unbind() {
        PregnantExaminationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvExamination = null;
    }
}
