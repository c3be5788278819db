/*
 * Binds ReceiverManageListActivity's rvAddress field to the rv_address view found in the source
 * view, and clears that field again on unbind.
 */
package com.prinonia.baby.mvp.market.receiver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class ReceiverManageListActivity_ViewBinding implements Unbinder {
    public ReceiverManageListActivity target;

    public ReceiverManageListActivity_ViewBinding(ReceiverManageListActivity target, View source) {
        this.target = target;

        // Throws, with a message naming the field, if the view is missing or is not a
        // RecyclerView.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiverManageListActivity target = this.target;
        // Because the first unbind clears target, a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAddress = null;
    }
}
