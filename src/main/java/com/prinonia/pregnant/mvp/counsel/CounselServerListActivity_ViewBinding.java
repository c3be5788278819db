/*
 * Links the activity's lvCounselServer field to the required XListView found in the given root
 * view. unbind clears that link once and throws IllegalStateException on any later call.
 */
package com.prinonia.pregnant.mvp.counsel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class CounselServerListActivity_ViewBinding implements Unbinder {

    public CounselServerListActivity target;

    public CounselServerListActivity_ViewBinding(CounselServerListActivity target, View source) {
        this.target = target;
        target.lvCounselServer = Utils.findRequiredViewAsType(source, R.id.lv_counsel_server, "field 'lvCounselServer'", XListView.class);
    }

    @Override
    public void unbind() {
        CounselServerListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so a second unbind is caught by the null check
        // above.
        this.target = null;

        target.lvCounselServer = null;
    }
}
