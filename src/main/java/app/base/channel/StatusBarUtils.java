package app.base.channel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status and navigation bars and lays content under a transparent status bar.
 */
public final class StatusBarUtils {

    /**
     * {@link #setStatusBarMode}: the platform default, light icons for a dark bar.
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * {@link #setStatusBarMode}: dark icons for a light bar (Android 6 and up).
     */
    public static final int MODE_LIGHT = 1;

    private StatusBarUtils() {
    }

    /**
     * Paints the status bar with {@code color} (0 makes it transparent, showing the window
     * background). The icon colour is left as it is.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Same as {@link #setStatusBarColor(Activity, int)}.
     */
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Same as {@link #setStatusBarColor(Activity, int)}.
     */
    public static void applyStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Paints the navigation bar with {@code color}.
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    /**
     * Same as {@link #setNavigationBarColor(Activity, int)}.
     */
    public static void applyNavigationBarColor(Activity activity, int color) {
        setNavigationBarColor(activity, color);
    }

    /**
     * Paints the status bar with {@code color} and picks dark icons when the bar comes out light
     * (a translucent colour is judged over the usual white window background), e.g. #20000000
     * gives a light grey bar with dark icons.
     */
    public static void setStatusBarTint(Activity activity, int color) {
        setStatusBarColor(activity, color);
        setLightStatusBar(activity, isLight(color));
    }

    /**
     * Sets the icon mode: {@link #MODE_DEFAULT} (0) or {@link #MODE_LIGHT}.
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        setLightStatusBar(activity, mode == MODE_LIGHT);
    }

    /**
     * Lets the content extend under the status bar, which is covered with black at {@code alpha}
     * (0 = fully transparent, 255 = opaque black).
     */
    public static void setTranslucent(Activity activity, int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.argb(a, 0, 0, 0));
    }

    /**
     * Lets the content extend under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity, 0);
    }

    /**
     * Moves {@code titleBar}'s content below a status bar that the content extends under: adds the
     * status bar height to its top padding, and to its height when that is fixed. Call once per
     * view.
     */
    public static void setTitleBarPadding(Activity activity, View titleBar) {
        if (titleBar == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Blend over white by the colour's alpha, then compare the perceived brightness.
        float alpha = Color.alpha(color) / 255f;
        float r = Color.red(color) * alpha + 255 * (1 - alpha);
        float g = Color.green(color) * alpha + 255 * (1 - alpha);
        float b = Color.blue(color) * alpha + 255 * (1 - alpha);
        return (0.299f * r + 0.587f * g + 0.114f * b) > 186;
    }
}
