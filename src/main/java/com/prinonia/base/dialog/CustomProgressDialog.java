/*
 * Builds a loading dialog entirely in code: a vertical, centred panel holding an indeterminate
 * spinner above a message line, on a rounded, mostly opaque black background. The constructor
 * assembles the views, installs them as the content and makes the window background transparent so
 * only the panel shows. The message line starts hidden and setMessage shows or hides it depending
 * on whether text is given. All sizes are given in dp and passed through DensityUtils.dp2px.
 */
package com.prinonia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.channel.DensityUtils;

/**
 * Loading dialog built in code: a spinner and an optional message on a dark rounded panel.
 */
public class CustomProgressDialog extends Dialog {

    public final TextView messageView;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 20);
        panel.setPadding(padding, padding, padding, padding);
        // The minimum width and height keep the panel at least a 100 dp square even when only the
        // spinner is shown.
        panel.setMinimumWidth(DensityUtils.dp2px(context, 100));
        panel.setMinimumHeight(DensityUtils.dp2px(context, 100));
        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xCC is 204 of 255, about 80 percent opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(context, 8));
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = DensityUtils.dp2px(context, 40);
        // The spinner gets a fixed 40 dp square rather than its default size.
        panel.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        // GONE takes no space, so with no message the 12 dp top margin also disappears and the
        // spinner stays centred.
        messageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(context, 12);
        panel.addView(messageView, textParams);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // Without this the default dialog frame would show around the rounded panel; getWindow
            // can return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not dismiss the dialog; the back key still follows the dialog's
        // cancelable setting, which is not changed here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Text under the spinner; null or empty hides it.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either hides the line.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
