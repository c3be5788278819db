/*
 * Starts activities by class through static helpers. Each shorter overload fills in defaults and
 * delegates to the longest one. The default enter animation is push_right_in and the default exit
 * animation is anim_null. An optional Serializable argument travels in the extra "argument".
 */
package app.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinonia.base.R;

import java.io.Serializable;

public class ActivityNavigator {

    public static void start(Context context, Class clazz) {
        startWithArgument(context, clazz, null);
    }

    public static void startWithArgument(Context context, Class clazz, Serializable argument) {
        final int enterAnim = R.anim.push_right_in;
        final int exitAnim  = R.anim.anim_null;

        startWithAnimation(context, clazz, argument, enterAnim, exitAnim);
    }

    public static void startWithAnimation(Context context, Class clazz, Serializable argument, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, clazz);
        // The extra is added only for a non-null argument, so the target sees no "argument" extra
        // rather than a null one.
        if (argument != null)
            intent.putExtra("argument", argument);

        context.startActivity(intent);

        // Only an Activity can override the pending transition. With any other Context the
        // activity starts, but the animations are skipped.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Uses the same defaults as start, but the result comes back to the given activity's
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, Class clazz, int requestCode) {
        startForResultWithArgument(activity, clazz, null, requestCode);
    }

    public static void startForResultWithArgument(Activity activity, Class clazz, Serializable argument, int requestCode) {
        final int enterAnim = R.anim.push_right_in;
        final int exitAnim  = R.anim.anim_null;
        startForResultWithAnimation(activity, clazz, argument, requestCode, enterAnim, exitAnim);
    }

    public static void startForResultWithAnimation(Activity activity, Class clazz, Serializable argument, int requestCode, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, clazz);
        if (argument != null)
            intent.putExtra("argument", argument);

        activity.startActivityForResult(intent, requestCode);
        // The transition is always applied here, because the parameter is already an Activity.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
