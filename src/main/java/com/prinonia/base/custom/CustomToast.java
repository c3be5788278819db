/*
 * Builds toasts whose view is a single TextView centered near the bottom of the screen, with an
 * optional icon drawn above the text. create assembles the view, and each of the three show
 * methods makes a new toast and shows it at once. They differ only in the icon: none, success or
 * warning.
 */
package com.prinonia.base.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prinonia.base.R;

import app.base.channel.DensityUtils;

public class CustomToast extends Toast {
    public CustomToast(Context context) {
        super(context);
    }

    /**
     * 创建自定义 {@link Toast}
     * @param context 上下文
     * @param message 信息
     * @param iconId 图标
     * @return {@link Toast}
     */
    public static Toast create(Context context, CharSequence message, int iconId) {
        // Constructing a Toast needs a thread with a Looper, so these methods are called from the
        // main thread.
        Toast toast = new CustomToast(context);
        TextView textView = new TextView(context);
        //设置参数
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setMinWidth(DensityUtils.dp2px(context, 120));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // Text size is given in pixels derived from a dp value, so it follows screen density but
        // not the user's font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(context, 15));
        textView.setBackgroundResource(R.drawable.bg_toast);
        textView.setPadding(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10));

        // Centers the toast horizontally and lifts it 60dp above the bottom edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 60));
        toast.setView(textView);
        textView.setText(message);

        //设置图标
        if (-1 != iconId) {
            // An iconId of -1 means no icon; any other value is loaded as a drawable resource.
            textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
            Drawable drawable = ContextCompat.getDrawable(context, iconId);
            // setCompoundDrawables draws with the bounds it is given, not the intrinsic size, so
            // the icon is sized here to a 30dp square.
            drawable.setBounds(0, 0, DensityUtils.dp2px(context, 30), DensityUtils.dp2px(context, 30));
            textView.setCompoundDrawables(null, drawable, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }

        return toast;
    }

    /**
     * 显示正常信息
     * @param context 上下文
     * @param message 信息
     */
    public static void showMessage(Context context, CharSequence message) {
        Toast toast = create(context, message, -1);
        toast.show();
    }

    /**
     * 显示成功信息
     * @param context 上下文
     * @param message 信息
     */
    public static void showSuccess(Context context, CharSequence message) {
        Toast toast = create(context, message, R.mipmap.toast_ic_sucess);
        toast.show();
    }

    /**
     * 显示警告信息
     * @param context 上下文
     * @param message 信息
     */
    public static void showWarning(Context context, CharSequence message) {
        Toast toast = create(context, message, R.mipmap.toast_ic_warn);
        toast.show();
    }
}
