/*
 * Links OnlineCourseDetailActivity's flContainer field to the view with id fl_container inside the
 * given source view, and clears that field on unbind. The lookup throws if no such view exists.
 */
package com.prinonia.pregnant.mvp.school.online.detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class OnlineCourseDetailActivity_ViewBinding implements Unbinder {
	public OnlineCourseDetailActivity target;

	public OnlineCourseDetailActivity_ViewBinding(OnlineCourseDetailActivity target, View source) {
		this.target = target;

		target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		OnlineCourseDetailActivity target = this.target;
		// Calling unbind twice throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flContainer = null;
	}
}
