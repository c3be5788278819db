/*
 * Subclass of Glide's RequestBuilder whose option methods return GlideRequestBuilder, so chained
 * calls keep this type. GlideRequestManager.as creates every instance, and the other methods on
 * that manager reach this class through as. Each override calls the superclass and casts the
 * result. The cast holds because the superclass returns this same builder.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

/**
 * Builder whose chained calls return GlideRequestBuilder instead of the superclass type. The
 * overrides only cast, and the added methods are aliases of the matching option methods.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Only GlideRequestManager.as calls this, passing itself as the requestManager.
     */
    public GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) { super(glide, requestManager, transcodeClass, context); }

    /**
     * Alias of override, which in this class already returns GlideRequestBuilder. For example,
     * overrideSize(200, 100) loads the image at 200x100 pixels rather than at the target view's
     * size.
     */
    public GlideRequestBuilder<TranscodeType> overrideSize(int x, int y) {
        return override(x, y);
    }

    /**
     * Alias of placeholder(int). The resource is shown while the load is still in progress.
     */
    public GlideRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return placeholder(resourceId);
    }

    /**
     * Alias of error(int). The resource is shown when the load fails.
     */
    public GlideRequestBuilder<TranscodeType> errorRes(int resourceId) {
        return error(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float value) {
        // The value is a size multiplier. For example, 0.25f also loads a copy at a quarter of the
        // full size and shows it until the full image arrives.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The transformation works on Bitmaps, so it applies to decoded bitmap resources.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // The listener is typed with TranscodeType, so its callbacks receive the same resource
        // type this builder loads.
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }
}
