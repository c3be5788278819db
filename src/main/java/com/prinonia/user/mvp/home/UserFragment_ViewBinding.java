/*
 * Binds UserFragment's views from its layout and sends clicks on ten views to
 * UserFragment.onClick. The constructor looks up each required view and stores five of them in the
 * fragment's fields. It attaches a debouncing listener to each clickable view and keeps that view
 * in a field of its own. unbind reverses this: it clears the fragment fields, removes every
 * listener and drops the view references, and it may run only once.
 */
package com.prinonia.user.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.widget.ClickItemView;
import com.prinonia.user.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    public UserFragment target;

    /**
     * Kept only so unbind can remove the click listener from each view.
     */
    public View viewUserInformation;
    public View viewCleanCache;
    public View viewPhone;
    public View viewUserOrder;
    public View viewUserIntegral;
    public View viewUserProtocol;
    public View viewPrivacyPolicy;
    public View viewAboutUs;
    public View viewLogout;
    public View viewUnregister;

    /**
     * Every lookup uses findRequiredView, which throws if the id is missing from source, quoting
     * the description string naming the field or method.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // These two views are fields only, with no click handling.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'ivPortrait'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // Views that are both a fragment field and click targets are looked up once and then cast
        // to the field type.
        view = Utils.findRequiredView(source, R.id.tv_user_information, "field 'tvUserInformation' and method 'onClick'");
        target.tvUserInformation = Utils.castView(view, R.id.tv_user_information, "field 'tvUserInformation'", TextView.class);
        viewUserInformation = view;
        // DebouncingOnClickListener drops a second click that arrives straight after the first, so
        // a double tap does not open two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_clean_cache, "field 'itemCleanCache' and method 'onClick'");
        target.itemCleanCache = Utils.castView(view, R.id.item_clean_cache, "field 'itemCleanCache'", ClickItemView.class);
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_phone, "field 'itemPhone' and method 'onClick'");
        target.itemPhone = Utils.castView(view, R.id.item_phone, "field 'itemPhone'", ClickItemView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining seven views only need click handling, so they are not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_user_order, "method 'onClick'");
        viewUserOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_integral, "method 'onClick'");
        viewUserIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
        viewUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unregister, "method 'onClick'");
        viewUnregister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind call throws rather than running again over fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so the fragment does not hold onto the destroyed view
        // tree.
        target.ivPortrait = null;
        target.tvUserName = null;
        target.tvUserInformation = null;
        target.itemCleanCache = null;
        target.itemPhone = null;

        // Removing listeners breaks each view's reference back to the fragment through the
        // anonymous listener.
        viewUserInformation.setOnClickListener(null);
        viewUserInformation = null;
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewUserOrder.setOnClickListener(null);
        viewUserOrder = null;
        viewUserIntegral.setOnClickListener(null);
        viewUserIntegral = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewUnregister.setOnClickListener(null);
        viewUnregister = null;
    }
}
