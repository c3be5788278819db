package app.core.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.base.channel.LogUtils;

/**
 * Logs failed image loads; Glide then shows the request's error or placeholder image.
 */
public class GlideListener implements RequestListener<Drawable> {
    public final Context context;

    public GlideListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogUtils.logInfo("GlideListener", "load failed: " + model + (e == null ? "" : " " + e.getMessage()));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
