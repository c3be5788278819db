/*
 * Binds the consulting chat screen's views into its activity and routes their clicks. The
 * constructor looks up each required view in the source layout, stores it in the target's fields,
 * and attaches a debouncing click listener to the five clickable views. Each listener forwards to
 * the single target.onClick(View), which tells the clicks apart by the view passed in. unbind()
 * reverses all of this: it nulls the target fields, detaches every listener, and can run only once
 * per binding.
 */
package com.prinonia.pregnant.mvp.counsel.online;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class ConsultingActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind(), and a null value is how a second unbind() is detected.
     */
    public ConsultingActivity target;

    public ConsultingActivity_ViewBinding(final ConsultingActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw when the id is missing from the layout, and the
        // quoted description names the field or method in that error.
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_counsel_again, "field 'tvCounselAgain' and method 'onClick'");
        target.tvCounselAgain = Utils.castView(view, R.id.tv_counsel_again, "field 'tvCounselAgain'", TextView.class);
        // The raw view is kept here as well as in the target field, so unbind() can detach its
        // listener after the target fields are nulled.
        mTv_counselAgainView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        mTv_sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        mIv_addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.llFunctionAdd = Utils.findRequiredViewAsType(source, R.id.ll_function_add, "field 'llFunctionAdd'", LinearLayout.class);
        // Album and camera have no field on the activity, only a click handler, so this holder
        // field is their only stored reference.
        view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
        mTv_albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        mTv_cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultingActivity target = this.target;
        // A binding is single-use: after the first call target is null and any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChat = null;
        target.tvCounselAgain = null;
        target.llInput = null;
        target.etChat = null;
        target.tvSend = null;
        target.ivAdd = null;
        target.llFunctionAdd = null;

        // Detaching the listeners stops these views from keeping the anonymous listeners alive,
        // since each listener captures the activity.
        mTv_counselAgainView.setOnClickListener(null);
        mTv_counselAgainView = null;
        mTv_sendView.setOnClickListener(null);
        mTv_sendView = null;
        mIv_addView.setOnClickListener(null);
        mIv_addView = null;
        mTv_albumView.setOnClickListener(null);
        mTv_albumView = null;
        mTv_cameraView.setOnClickListener(null);
        mTv_cameraView = null;
    }

    public View mTv_counselAgainView;
    public View mTv_sendView;
    public View mIv_addView;
    public View mTv_albumView;
    public View mTv_cameraView;
}
