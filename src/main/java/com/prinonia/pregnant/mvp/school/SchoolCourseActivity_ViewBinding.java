/*
 * Connects the course activity to its layout. It looks up the scroll view and both list views by
 * id and stores them in the activity's fields. It gives the two "more" buttons debounced click
 * listeners that forward to the activity's onClick, and keeps those buttons so unbind can detach
 * the listeners and null every field it set.
 */
package com.prinonia.pregnant.mvp.school;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.pregnant.R;

public class SchoolCourseActivity_ViewBinding implements Unbinder {
    public SchoolCourseActivity target;

    public View moreOfflineView;
    public View moreOnlineView;

    public SchoolCourseActivity_ViewBinding(final SchoolCourseActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.lvOffline = Utils.findRequiredViewAsType(source, R.id.lv_offline_course, "field 'lvOffline'", NoScrollListView.class);
        target.lvOnline = Utils.findRequiredViewAsType(source, R.id.lv_online_course, "field 'lvOnline'", NoScrollListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_more_offline, "method 'onClick'");
        moreOfflineView = view;
        // The debouncing listener filters rapid repeat taps, so one touch does not open the target
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_online, "method 'onClick'");
        moreOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolCourseActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.lvOffline = null;
        target.lvOnline = null;

        moreOfflineView.setOnClickListener(null);
        moreOfflineView = null;

        moreOnlineView.setOnClickListener(null);
        moreOnlineView = null;
    }
}
