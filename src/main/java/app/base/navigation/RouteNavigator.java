/*
 * Does the same as ActivityNavigator, but uses ARouter path strings instead of classes. Each
 * overload delegates to the version that takes animations. The defaults are push_right_in and
 * anim_null. A non-null Serializable argument goes under the key "argument", the same key
 * ActivityNavigator uses, so a destination reads it the same way whichever helper opened it.
 */
package app.base.navigation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.base.R;

import java.io.Serializable;

public class RouteNavigator {

    public static void navigate(Context context, String path) {
        navigateWithArgument(context, path, null);
    }

    public static void navigateWithArgument(Context context, String path, Serializable argument) {
        final int enterAnim = R.anim.push_right_in;
        final int exitAnim  = R.anim.anim_null;

        navigateWithAnimation(context, path, argument, enterAnim, exitAnim);
    }

    public static void navigateWithAnimation(Context context, String path, Serializable argument, int enterAnim, int exitAnim) {
        // The transition is attached to the Postcard before navigation. ARouter then applies it
        // when it starts the route.
        Postcard postcard = ARouter.getInstance()
                .build(path)
                .withTransition(enterAnim, exitAnim);

        // A null argument leaves the Postcard without an "argument" extra.
        if (argument != null)
            postcard.withSerializable("argument", argument);

        // ARouter resolves the path at this call. With the degrade service in this package, an
        // unknown path leads to nothing.
        postcard.navigation(context);
    }

    public static void navigateForResult(Activity activity, String path, int requestCode) {
        navigateForResultWithArgument(activity, path, null, requestCode);
    }

    public static void navigateForResultWithArgument(Activity activity, String path, Serializable argument, int requestCode) {
        final int enterAnim = R.anim.push_right_in;
        final int exitAnim  = R.anim.anim_null;
        navigateForResultWithAnimation(activity, path, argument, requestCode, enterAnim, exitAnim);
    }

    public static void navigateForResultWithAnimation(Activity activity, String path, Serializable argument, int requestCode, int enterAnim, int exitAnim) {
        Postcard postcard = ARouter.getInstance()
                .build(path)
                .withTransition(enterAnim, exitAnim);

        if (argument != null)
            postcard.withSerializable("argument", argument);

        // Passing requestCode makes ARouter start the destination for a result, which goes back to
        // the given activity.
        postcard.navigation(activity, requestCode);
    }
}
