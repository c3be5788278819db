/*
 * Binds the fragment's view fields and click handlers to the views under a given root, and clears
 * them again. The constructor finds each required id, casts it and assigns it to the target, and
 * for the five clickable ids installs a DebouncingOnClickListener that forwards to target.onClick.
 * It keeps its own references to those five views so unbind can detach their listeners. unbind
 * works once: it nulls the target's fields and listeners, and a second call throws.
 */
package com.prinonia.dynamic.mvp.event.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.dynamic.R;

public class DynamicListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that bindings are already cleared.
     */
    public DynamicListFragment target;

    /**
     * Held here because tv_invite and tv_issue have no field on the target, and so that listeners
     * can still be removed after the target's fields are nulled.
     */
    public View tvBabyView;
    public View vLayerView;
    public View tvSendView;
    public View tvInviteView;
    public View tvIssueView;

    public DynamicListFragment_ViewBinding(final DynamicListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_baby_name, "field 'tvBaby' and method 'onClick'");
        target.tvBaby = Utils.castView(view, R.id.tv_baby_name, "field 'tvBaby'", TextView.class);
        tvBabyView = view;
        // The debouncing listener filters quick repeat clicks before it forwards to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_layer, "field 'vLayer' and method 'onClick'");
        target.vLayer = view;
        vLayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are found and cast in a single step.
        target.flBaby = Utils.findRequiredViewAsType(source, R.id.fl_baby, "field 'flBaby'", FrameLayout.class);
        target.rvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'rvBaby'", RecyclerView.class);
        target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", XListView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_invite and tv_issue get only a click handler and no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onClick'");
        tvIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicListFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBaby = null;
        target.vLayer = null;
        target.flBaby = null;
        target.rvBaby = null;
        target.lvDynamic = null;
        target.llComment = null;
        target.etComment = null;
        target.tvSend = null;

        // Removing the listeners stops these views from holding references back to the fragment.
        tvBabyView.setOnClickListener(null);
        tvBabyView = null;
        vLayerView.setOnClickListener(null);
        vLayerView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvIssueView.setOnClickListener(null);
        tvIssueView = null;
    }
}
