/*
 * Provides a toolbar button as a clickable single-line text view with white 13dp text, 14dp
 * horizontal padding and an optional 16dp icon to the left of the text. Its setters return this so
 * calls can be chained. The background overrides restore the horizontal padding after a new
 * background colour or resource is set.
 */
package com.prinonia.base.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.prinonia.base.R;

import app.base.channel.DensityUtils;

/**
 * 标题栏菜单按钮
 *
 */
public class ToolbarMenu extends AppCompatTextView {

    public int      itemId;
    public Drawable icon;

    public ToolbarMenu(Context context) {
        this(context, null);
    }

    public ToolbarMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setTextColor(ContextCompat.getColor(context, R.color.white));
        // The size is given in pixels converted from 13dp, which gives the same result as 13dp
        // text at any screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(context, 13));
        setSingleLine(true);
        setClickable(true);

        // 14dp on each side gives the button a tap area wider than its text, while the height
        // follows the toolbar through MATCH_PARENT.
        setPadding(DensityUtils.dp2px(context, 14), 0, DensityUtils.dp2px(context, 14), 0);

        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The drawable must not be null. setCompoundDrawables draws only within bounds that are
     * already set, so they are fixed to a 16dp square before the icon is placed left of the text.
     */
    public ToolbarMenu setIcon(Drawable drawable) {
        icon = drawable;

        icon.setBounds(0, 0, DensityUtils.dp2px(getContext(), 16),
                DensityUtils.dp2px(getContext(), 16));
        setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public int getItemId() {
        return itemId;
    }

    public ToolbarMenu setIconRes(int resId) {

        // Stores the loaded drawable and passes it to setIcon, which sizes it and attaches it.
        icon = ContextCompat.getDrawable(getContext(), resId);
        return setIcon(icon);
    }

    public ToolbarMenu setTitleRes(int resId) {
        setText(resId);
        return this;
    }

    public ToolbarMenu setTitleText(CharSequence text) {
        setText(text);
        return this;
    }

    @Override
    public void setBackgroundColor(int color) {
        // A new background can replace the view's padding with the drawable's own padding, so the
        // 14dp horizontal padding is set again afterwards.
        super.setBackgroundColor(color);
        setPadding(DensityUtils.dp2px(getContext(), 14), 0, DensityUtils.dp2px(getContext(), 14), 0);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        setPadding(DensityUtils.dp2px(getContext(), 14), 0, DensityUtils.dp2px(getContext(), 14), 0);
    }

    /**
     * A disabled button stops handling clicks and is dimmed to 30% opacity; enabling it restores
     * full opacity.
     */
    public void setMenuEnable(boolean enable) {

        setClickable(enable);

        if (enable) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.3f);
        }
    }
}
