/*
 * Binds the fragment's order list view from source in the constructor and nulls it in unbind; a
 * second unbind throws.
 */
package com.prinonia.user.mvp.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.user.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    public OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // This is a required lookup, so a layout without lv_order fails here instead of later in
        // initViews.
        target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", XListView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lvOrder = null;
        }
    }
}
