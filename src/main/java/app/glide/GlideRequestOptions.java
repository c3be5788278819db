package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.d.a.m.h;

/**
 * Every override only casts the superclass result to GlideRequestOptions, so chained calls keep
 * this type and reach the other overrides here. The methods are final, so subclasses cannot change
 * this. If the superclass returns another type, the cast throws ClassCastException.
 */
public final class GlideRequestOptions extends d.d.a.q.e_2 implements Cloneable {

    @Override
    public final GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public final GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public final GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public final GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public final GlideRequestOptions V(int width, int height) {
        return (GlideRequestOptions) super.V(width, height);
    }

    @Override
    public final GlideRequestOptions Y(Priority priority) {
        return (GlideRequestOptions) super.Y(priority);
    }

    /**
     * GlideRequestBuilder and GlideRequestManager call this on a new instance to turn any
     * d.d.a.q.e_2 into a GlideRequestOptions.
     */
    @Override
    public final GlideRequestOptions a(d.d.a.q.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * The cast holds only if the superclass copy keeps the runtime class, as Object.clone does.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions e(Class<?> resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final GlideRequestOptions e0(float value) {
        return (GlideRequestOptions) super.e0(value);
    }

    @Override
    public final GlideRequestOptions f0(boolean enabled) {
        return (GlideRequestOptions) super.f0(enabled);
    }

    @Override
    public final GlideRequestOptions g(d.d.a.m.j.h strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final GlideRequestOptions g0(h<Bitmap> transformation) {
        return (GlideRequestOptions) super.g0(transformation);
    }

    @Override
    public final GlideRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public final GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final GlideRequestOptions k(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.k(strategy);
    }

    @Override
    public final GlideRequestOptions k0(boolean enabled) {
        return (GlideRequestOptions) super.k0(enabled);
    }

    @Override
    public final GlideRequestOptions l(int resourceId) {
        return (GlideRequestOptions) super.l(resourceId);
    }

    @Override
    public final GlideRequestOptions m(Drawable drawable) {
        return (GlideRequestOptions) super.m(drawable);
    }

    @Override
    public final <T> GlideRequestOptions b0(d.d.a.m.d_2<T> option, T value) {
        return (GlideRequestOptions) super.b0(option, value);
    }

    @Override
    public final GlideRequestOptions c0(d.d.a.m.c_2 key) {
        return (GlideRequestOptions) super.c0(key);
    }

    @Override
    public final GlideRequestOptions W(int resourceId) {
        return (GlideRequestOptions) super.W(resourceId);
    }

    @Override
    public final GlideRequestOptions X(Drawable drawable) {
        return (GlideRequestOptions) super.X(drawable);
    }
}
