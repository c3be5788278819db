/*
 * Binds and clears GuiderActivity's view field: the constructor looks up the required ViewPager by
 * id in the source view. unbind nulls the field once, and because target is cleared first, a
 * second call throws.
 */
package com.prinonia.app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.prinonia.app.R;

import butterknife.internal.Utils;

public class GuiderActivity_ViewBinding implements Unbinder {

    public GuiderActivity target;

    public GuiderActivity_ViewBinding(GuiderActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuiderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewPager = null;
    }
}
