/*
 * Binds OrderTypeActivity's tab layout and pager fields from source in the constructor and nulls
 * them in unbind. unbind may run only once and throws on a second call.
 */
package com.prinonia.user.mvp.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.user.R;

public class OrderTypeActivity_ViewBinding implements Unbinder {
    public OrderTypeActivity target;

    public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
        this.target = target;

        // Both lookups are required, so once binding has run, initView can call setupWithViewPager
        // without null checks.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tabLayout = null;
            target.vpOrder = null;
        }
    }
}
