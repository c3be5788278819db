/*
 * Connects an EBookActivity to its grid view. The constructor looks the grid up in the given root
 * view and stores it in the activity, and unbind clears both that field and the stored activity.
 */
package com.prinonia.baby.mvp.ebook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class EBookActivity_ViewBinding implements Unbinder {
    public EBookActivity target;

    public EBookActivity_ViewBinding(EBookActivity target, View source) {
        this.target = target;

        target.rvReading = Utils.findRequiredViewAsType(source, R.id.rv_readings, "field 'rvReading'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EBookActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReading = null;
    }
}
