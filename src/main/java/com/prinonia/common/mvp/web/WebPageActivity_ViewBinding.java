/*
 * Butter Knife binding that looks up the web container in the root view for WebPageActivity and
 * clears the field again on unbind.
 */
package com.prinonia.common.mvp.web;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.common.R;

public class WebPageActivity_ViewBinding implements Unbinder {
    public WebPageActivity target;

    public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
        this.target = target;
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container,
                "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebPageActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.flContainer = null;
    }
}
