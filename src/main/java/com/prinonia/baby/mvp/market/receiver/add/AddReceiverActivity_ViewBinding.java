/*
 * Binds AddReceiverActivity's four view fields to their views in the source view and sends clicks
 * on the area row to the activity's onClick. The area view is kept in areaView so that unbind can
 * remove its click listener. unbind clears every bound field and can be called only once.
 */
package com.prinonia.baby.mvp.market.receiver.add;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.base.widget.InputItemView;

public class AddReceiverActivity_ViewBinding implements Unbinder {
    public AddReceiverActivity target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    public View areaView;

    public AddReceiverActivity_ViewBinding(AddReceiverActivity target, View source) {
        this.target = target;

        target.itemReceiverName = Utils.findRequiredViewAsType(source, R.id.item_receiver_name, "field 'itemReceiverName'", InputItemView.class);
        target.itemReceiverMobile = Utils.findRequiredViewAsType(source, R.id.item_receiver_mobile, "field 'itemReceiverMobile'", InputItemView.class);

        // findRequiredView and castView are called separately so that the raw view is still at
        // hand for the listener below.
        View view = Utils.findRequiredView(source, R.id.item_receiver_area, "field 'itemReceiverArea' and method 'onClick'");
        target.itemReceiverArea = Utils.castView(view, R.id.item_receiver_area, "field 'itemReceiverArea'", ClickItemView.class);
        areaView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        AddReceiverActivity target = this.target;
        // Because the first unbind clears target, a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemReceiverName = null;
        target.itemReceiverMobile = null;
        target.itemReceiverArea = null;
        target.etDetailAddress = null;

        // Removing the listener drops the reference its closure holds to target.
        areaView.setOnClickListener(null);
        areaView = null;
    }
}
