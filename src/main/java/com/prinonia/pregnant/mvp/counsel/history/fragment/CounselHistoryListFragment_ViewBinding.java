/*
 * Butter Knife binding for the fragment. The constructor finds lv_history in the source view and
 * stores it in lvHistory. unbind clears that field and its own reference to the fragment.
 */
package com.prinonia.pregnant.mvp.counsel.history.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class CounselHistoryListFragment_ViewBinding implements Unbinder {

	public CounselHistoryListFragment target;

	public CounselHistoryListFragment_ViewBinding(CounselHistoryListFragment target, View source) {
		this.target = target;

		target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", XListView.class);
	}

	@Override
	public void unbind() {
		CounselHistoryListFragment target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvHistory = null;
	}
}
