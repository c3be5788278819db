/*
 * Connects GoodPurchaseActivity's annotated fields and its click handler to the inflated layout.
 * The constructor finds every view under source and stores it in the activity's public fields. For
 * the six clickable views it also keeps the raw view and installs a debouncing listener that
 * forwards to target.onClick. unbind undoes both steps, clearing the activity's fields and
 * detaching the listeners from the kept views, and it may run only once.
 */
package com.prinonia.baby.mvp.market.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class GoodPurchaseActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public GoodPurchaseActivity target;

    /**
     * The raw clickable views are kept only so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    public View receiverClickView;

    public View handClickView;

    public View footClickView;

    public View faceClickView;

    public View infoClickView;

    public View buyClickView;

    /**
     * Each required lookup throws an IllegalStateException naming the field if the id is missing
     * from source or the view has the wrong type, so the layout must contain all twelve ids.
     */
    public GoodPurchaseActivity_ViewBinding(final GoodPurchaseActivity target, View source) {
        this.target = target;

        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // view is reused for each clickable view: the assignment inside the call keeps the untyped
        // view, so the same object can be stored and given a listener after castView has checked
        // its type.
        View view;
        target.tvReceiver = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'"), R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        receiverClickView = view;
        // The debouncing listener filters out rapid repeated taps before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clImages = Utils.findRequiredViewAsType(source, R.id.cl_images, "field 'clImages'", ConstraintLayout.class);
        target.ivHandImage = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_hand_image, "field 'ivHandImage' and method 'onClick'"), R.id.iv_hand_image, "field 'ivHandImage'", ImageView.class);
        handClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivFootImage = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_foot_image, "field 'ivFootImage' and method 'onClick'"), R.id.iv_foot_image, "field 'ivFootImage'", ImageView.class);
        footClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivFaceImage = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_face_image, "field 'ivFaceImage' and method 'onClick'"), R.id.iv_face_image, "field 'ivFaceImage'", ImageView.class);
        faceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivInfoImage = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_info_image, "field 'ivInfoImage' and method 'onClick'"), R.id.iv_info_image, "field 'ivInfoImage'", ImageView.class);
        infoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
        target.tvBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'"), R.id.tv_buy, "field 'tvBuy'", TextView.class);
        buyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodPurchaseActivity target = this.target;
        // target is read into a local and cleared before the fields are nulled, so any later call
        // finds null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, activity code that touches them after unbind gets null.
        target.tvOrderCode = null;
        target.ivImage = null;
        target.tvGoodName = null;
        target.tvPrice = null;
        target.tvReceiver = null;
        target.clImages = null;
        target.ivHandImage = null;
        target.ivFootImage = null;
        target.ivFaceImage = null;
        target.ivInfoImage = null;
        target.tvTotalFee = null;
        target.tvBuy = null;

        // Listeners are removed through the kept views rather than the activity fields, because
        // those fields are already null at this point.
        receiverClickView.setOnClickListener(null);
        receiverClickView = null;
        handClickView.setOnClickListener(null);
        handClickView = null;
        footClickView.setOnClickListener(null);
        footClickView = null;
        faceClickView.setOnClickListener(null);
        faceClickView = null;
        infoClickView.setOnClickListener(null);
        infoClickView = null;
        buyClickView.setOnClickListener(null);
        buyClickView = null;
    }
}
