package app.base.channel;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values from the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * Resource id that theme attribute {@code attr} points at, e.g. the drawable of
     * selectableItemBackground; 0 when the theme does not define it or holds a plain value.
     */
    public static int resolveThemeResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
