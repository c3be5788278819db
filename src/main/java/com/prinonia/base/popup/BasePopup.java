/*
 * A base PopupWindow that inflates a subclass layout, binds it with ButterKnife and shows it
 * full-screen, either centred or at the bottom, over a translucent dark background. The
 * constructor runs initView, which calls the abstract getLayoutId and initViews before any
 * subclass constructor body, so subclass fields are still unset at that point. The popup registers
 * itself as the platform dismiss listener and forwards to the listener given through
 * setOnDismissListener.
 */
package com.prinonia.base.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.prinonia.base.R;

public abstract class BasePopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public Context context;
    public OnDismissListener dismissListener;

    public BasePopup(Context context) {
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b2000000")));
        setAnimationStyle(R.style.PopupWindowUpAndDown);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        // Binding happens before initViews, so the ButterKnife fields are ready there.
        ButterKnife.bind(this, view);
        initViews(view);
        // This must call super, because the overridden setOnDismissListener only stores the
        // listener and would never register the forwarding.
        super.setOnDismissListener(this);
    }


    //显示在正中央
    public void showAtCenter(View anchor) {
        // -1 selects the platform default animation instead of PopupWindowUpAndDown. The setting
        // persists, so a later showAtBottom also uses it.
        setAnimationStyle(-1);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The subclass hook runs after sizing and just before the window appears.
        onBeforeShow();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Same as {@link #showAtCenter(View)}.
     */
    public void showAt(View anchor) {
        showAtCenter(anchor);
    }

    //显示在底部
    public void showAtBottom(View anchor) {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        onBeforeShow();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public abstract void initViews(View view);

    public abstract int getLayoutId();

    public abstract void onBeforeShow();

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

}
