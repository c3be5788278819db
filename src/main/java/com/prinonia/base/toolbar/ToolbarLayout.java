/*
 * Builds a title bar as a FrameLayout with three children: a navigation button pinned left, a
 * single-line title centred horizontally, and a horizontal container pinned right for action
 * buttons. The right-side buttons are kept in the menus list. refreshMenus rebuilds them into the
 * container whenever the list or the shared button background changes. Changes to the side buttons
 * or the title recompute the title width through updateTitleWidth, so the title stays centred
 * between the wider of the two sides. navMenu is created lazily by ensureNavMenu, which each
 * navigation setter calls first.
 */
package com.prinonia.base.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinonia.base.R;

import app.base.channel.ThemeUtils;
import app.base.channel.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏Toolbar
 *
 */

public class ToolbarLayout extends FrameLayout {

    public TextView  titleView;
    public ToolbarMenu  navMenu;
    public LinearLayout rightMenuContainer;

    /**
     * Right-side buttons in display order; refreshMenus mirrors this list into rightMenuContainer.
     */
    public List<ToolbarMenu> menus    = new ArrayList<>();
    /**
     * Background applied to the navigation button and to every right-side button; each right-side
     * button receives its own copy.
     */
    public Drawable               navMenuBackground;

    public ToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public ToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initMenuContainer(Context context) {
        rightMenuContainer = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        rightMenuContainer.setLayoutParams(lp);
        rightMenuContainer.setOrientation(LinearLayout.HORIZONTAL);

    }

    public final void initTitleView(Context context) {
        titleView = new TextView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        titleView.setLayoutParams(lp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
    }

    /**
     * Creates the navigation button only once, so repeated calls keep the same instance and
     * whatever was set on it.
     */
    public final void ensureNavMenu() {
        if (navMenu == null) {
            navMenu = new ToolbarMenu(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.LEFT;
            navMenu.setLayoutParams(lp);
        }
    }

    public final void initView(Context context) {
        // Keeps a background given through XML or a style and falls back to the primary colour
        // only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // navMenu must exist before the addView calls below, because addView rejects a null child.
        ensureNavMenu();
        initTitleView(context);
        initMenuContainer(context);

        // Children are drawn in the order they are added, so the right container is drawn above
        // the title where the two overlap.
        addView(navMenu);
        addView(titleView);
        addView(rightMenuContainer);

        // Applies the theme's selectableItemBackground attribute. The menus list is still empty
        // here, so only the navigation button receives it.
        setNavMenuBackground(
                ThemeUtils.resolveThemeResourceId(getContext(), R.attr.selectableItemBackground));
    }

    /**
     * Appends the given buttons and rebuilds the container; a null array is ignored. The same
     * ToolbarMenu must not be added twice, because refreshMenus would then add one view twice and
     * addView throws for a child that already has a parent.
     */
    public void addMenus(ToolbarMenu... items) {
        if (items == null) {
            return;
        }

        for (ToolbarMenu toolbarMenu : items) {
            menus.add(toolbarMenu);
        }

        refreshMenus();
    }

    public final void refreshMenus() {
        // Removing every child first lets the loop re-add each menu without it still being
        // attached.
        rightMenuContainer.removeAllViews();
        for (ToolbarMenu menu : menus) {
            if (navMenuBackground != null) {
                // Each button gets a fresh drawable from the constant state, because a single
                // Drawable instance shared between views would share its bounds and pressed state.
                menu.setBackgroundDrawable(navMenuBackground.getConstantState().newDrawable());
            }
            rightMenuContainer.addView(menu);
        }
        updateTitleWidth();
        postInvalidate();
    }

    public final void updateTitleWidth() {
        // getWidth() returns 0 until these views have been laid out, so before the first layout
        // pass the title gets almost the full screen width.
        int leftWidth = navMenu.getWidth();
        int rightWidth = rightMenuContainer.getWidth();

        int screenWidth = DensityUtils.getScreenWidth(getContext());
        int maxWidth = Math.max(leftWidth, rightWidth);
        // Subtracting twice the wider side keeps the title centred on screen. Example: screen
        // 1080px, nav 150px, right 200px, and 10dp = 30px at density 3: 1080 - 400 - 30 = 650px.
        int width = screenWidth - maxWidth * 2 - DensityUtils.dp2px(getContext(), 10);

        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        lp.width = width;
        titleView.setLayoutParams(lp);

    }

    public void setNavMenuBackground(int resId) {
        // 0 is never a valid resource id, and -1 is also treated as no resource; both leave the
        // current background unchanged.
        if (resId == -1 || resId == 0) {
            return;
        }

        setNavMenuBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setNavMenuBackground(Drawable drawable) {
        navMenuBackground = drawable;
        // Right-side buttons are refreshed first so they receive copies; the navigation button
        // then takes the drawable instance itself.
        if (menus != null && !menus.isEmpty()) {
            refreshMenus();
        }

        ensureNavMenu();
        navMenu.setBackgroundDrawable(navMenuBackground);

    }

    public void setNavigation(int icon, OnClickListener clickListener) {
        setNavigationIcon(icon);
        setNavigationOnClickListener(clickListener);
    }

    public void setNavigationIcon(int icon) {
        // -1 is rejected with an exception instead of being passed to the resource lookup.
        if (icon == -1) {
            throw new IllegalArgumentException("icon resource is should not be -1");
        }

        ensureNavMenu();
        navMenu.setIconRes(icon);
        navMenu.setVisibility(VISIBLE);

        updateTitleWidth();
        postInvalidate();

    }

    public void setNavigationOnClickListener(OnClickListener clickListener) {
        ensureNavMenu();
        navMenu.setOnClickListener(clickListener);
    }

    public void setNavigationText(String text) {
        ensureNavMenu();
        navMenu.setTitleText(text);
        navMenu.setVisibility(VISIBLE);

        updateTitleWidth();
        postInvalidate();

    }

    public void setTitle(int resId) {
        if (titleView != null) {
            // -1 is ignored, so the current title stays.
            if (-1 != resId) {
                titleView.setText(resId);
                updateTitleWidth();
            }
        }

    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            // Null or empty text is ignored, so this method cannot clear the title.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                updateTitleWidth();
            }
        }

    }

    public void setTitleColor(int colorResId) {
        if (titleView != null) {
            titleView.setTextColor(colorResId);
        }
    }
}
