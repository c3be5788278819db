package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.d.a.h;
import d.d.a.i;

import java.io.File;

/**
 * Builder whose chained calls return GlideRequestBuilder instead of the superclass type. The
 * overrides only cast, and the added methods apply options and return this.
 */
public class GlideRequestBuilder<TranscodeType> extends h<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(
            d.d.a.e_2 glide,
            i requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) { super(glide, requestManager, transcodeClass, context); }

    @Override
    public GlideRequestBuilder<TranscodeType> n(File file) { return (GlideRequestBuilder<TranscodeType>) super.n(file); }

    @Override
    public GlideRequestBuilder<TranscodeType> o(Integer resourceId) { return (GlideRequestBuilder<TranscodeType>) super.o(resourceId); }

    @Override
    public GlideRequestBuilder<TranscodeType> p(Object model) { return (GlideRequestBuilder<TranscodeType>) super.p(model); }

    @Override
    public GlideRequestBuilder<TranscodeType> q(String string) { return (GlideRequestBuilder<TranscodeType>) super.q(string); }

    /**
     * Same pattern for every helper below. If f() is already a GlideRequestOptions, the call is
     * made on it. Otherwise h_3 is first passed through a() on a new GlideRequestOptions. The
     * result replaces h_3, and the builder itself is returned so calls can be chained.
     */
    public GlideRequestBuilder<TranscodeType> overrideSize(int x, int y) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).V(x, y);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).V(x, y);
        }

        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).W(resourceId);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).W(resourceId);
        }

        return this;
    }

    public GlideRequestBuilder<TranscodeType> placeholderDrawable(Drawable drawable) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).X(drawable);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).X(drawable);
        }

        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t(float value) {
        return (GlideRequestBuilder<TranscodeType>) super.t(value);
    }

    public GlideRequestBuilder<TranscodeType> transform(d.d.a.m.h<Bitmap> transformation) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).g0(transformation);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).g0(transformation);
        }

        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(d.d.a.q.e_2 options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).j();
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).j();
        }

        return this;
    }

    public GlideRequestBuilder<TranscodeType> errorRes(int resourceId) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).l(resourceId);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).l(resourceId);
        }

        return this;
    }

    public GlideRequestBuilder<TranscodeType> errorDrawable(Drawable drawable) {
        if (this.f() instanceof GlideRequestOptions) {
            h_3 = ((GlideRequestOptions) this.f()).m(drawable);
        }
        else {
            h_3 = new GlideRequestOptions().a(h_3).m(drawable);
        }

        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.m(uri);
    }
}
