/*
 * Links OnlineCourseActivity's lvOnline field to the view with id lv_online_course inside the
 * given source view, and clears that field again on unbind. The lookup throws if no view with that
 * id exists.
 */
package com.prinonia.pregnant.mvp.school.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class OnlineCourseActivity_ViewBinding implements Unbinder {
	public OnlineCourseActivity target;

	public OnlineCourseActivity_ViewBinding(OnlineCourseActivity target, View source) {
		this.target = target;

		target.lvOnline = Utils.findRequiredViewAsType(source, R.id.lv_online_course, "field 'lvOnline'", XListView.class);
	}

	@Override
	public void unbind() {
		OnlineCourseActivity target = this.target;
		// A second unbind call throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvOnline = null;
	}
}
