/*
 * Assigns the activity's list view field from lv_offline_course in the given root view, and clears
 * it again on unbind.
 */
package com.prinonia.pregnant.mvp.school.offline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class OfflineCourseActivity_ViewBinding implements Unbinder {

    public OfflineCourseActivity target;

    public OfflineCourseActivity_ViewBinding(OfflineCourseActivity target, View view) {
        this.target = target;

        target.lvOffline = Utils.findRequiredViewAsType(view, R.id.lv_offline_course, "field 'lvOffline'", XListView.class);
    }

    @Override
    public void unbind() {
        OfflineCourseActivity target = this.target;
        // Clearing target first means a second unbind call throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvOffline = null;
    }

}
