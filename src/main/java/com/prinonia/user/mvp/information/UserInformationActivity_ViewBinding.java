/*
 * Binds UserInformationActivity to its view tree. The constructor looks up the portrait image and
 * the portrait row in source, stores the image in the activity's field, and routes row clicks to
 * the activity's onClick. unbind clears those references and removes the click listener.
 */
package com.prinonia.user.mvp.information;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.user.R;

public class UserInformationActivity_ViewBinding implements Unbinder {
    public UserInformationActivity target;
    public View portraitView;

    public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
        this.target = target;

        View view;
        // These are required lookups, so a layout that drops either id fails here during binding
        // rather than later on use.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_portrait, "method 'onClick'");
        // The row is kept so that unbind can remove its listener. DebouncingOnClickListener drops
        // a tap that follows another too closely, so a fast double tap opens the popup once.
        portraitView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        UserInformationActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivPortrait = null;
            portraitView.setOnClickListener(null);
            portraitView = null;
        }
    }
}
