package app.base.channel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Builds small solid-colour drawables with their bounds set, e.g. as ImageSpan gaps.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A drawable of {@code width} x {@code height} px filled with {@code color}
     * (Color.TRANSPARENT gives an invisible spacer). Sizes below 1px are raised to 1px.
     */
    public static Drawable createColorDrawable(int color, int width, int height, Resources resources) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    /**
     * Same as {@link #createColorDrawable(int, int, int, Resources)}.
     */
    public static Drawable createDrawable(int color, int width, int height, Resources resources) {
        return createColorDrawable(color, width, height, resources);
    }

    /**
     * Same as {@link #createColorDrawable(int, int, int, Resources)}.
     */
    public static Drawable createShapeDrawable(int color, int width, int height, Resources resources) {
        return createColorDrawable(color, width, height, resources);
    }
}
