package app.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Static entry point of the generated API. Without an annotation-generated module Glide's own
 * retriever builds plain RequestManagers, so this class keeps a retriever whose factory builds
 * GlideRequestManager. FragmentActivity gets its own overload in preference to the Activity one,
 * chosen at compile time.
 */
public final class GlideHelper {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(GlideRequestManager::new);

    public static GlideRequestManager with(Activity activity) { return cast(RETRIEVER.get(activity), activity); }
    public static GlideRequestManager with(Context context) { return cast(RETRIEVER.get(context), context); }
    public static GlideRequestManager with(Fragment fragment) { return cast(RETRIEVER.get(fragment), fragment.getContext()); }
    public static GlideRequestManager with(FragmentActivity activity) { return cast(RETRIEVER.get(activity), activity); }
    public static GlideRequestManager with(View view) { return cast(RETRIEVER.get(view), view.getContext()); }

    /**
     * Glide.with(...) and this retriever share one host fragment tag. If plain Glide.with(...) ran
     * first on a host, its plain manager is found; the application-wide manager is used instead.
     */
    private static GlideRequestManager cast(RequestManager manager, Context context) {
        return manager instanceof GlideRequestManager ? (GlideRequestManager) manager
                : (GlideRequestManager) RETRIEVER.get(context.getApplicationContext());
    }
}
