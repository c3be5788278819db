package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.base.channel.LogUtils;

/**
 * Image-load listener passed to {@code .listener(..)}: logs a failed load and returns false either
 * way, so Glide still shows the placeholder, error or loaded image itself.
 */
public class ImageLoadListener implements RequestListener<Drawable> {

    public ImageLoadListener(Context context) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogUtils.logInfo("ImageLoadListener", "load failed: " + model + (e == null ? "" : " " + e.getMessage()));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
