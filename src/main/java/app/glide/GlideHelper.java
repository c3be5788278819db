package app.glide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Each overload casts the returned manager to GlideRequestManager. FragmentActivity gets its own
 * overload in preference to the Activity one, chosen at compile time.
 */
public final class GlideHelper {
    public static GlideRequestManager with(Activity activity) { return (GlideRequestManager) d.d.a.e_2.v(activity); }
    public static GlideRequestManager with(Context context) { return (GlideRequestManager) d.d.a.e_2.w(context); }
    public static GlideRequestManager with(Fragment fragment) { return (GlideRequestManager) d.d.a.e_2.x(fragment); }
    public static GlideRequestManager with(FragmentActivity activity) { return (GlideRequestManager) d.d.a.e_2.y(activity); }
}
