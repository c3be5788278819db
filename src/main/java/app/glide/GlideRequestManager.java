package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.d.a.i;
import d.d.a.n.h;
import d.d.a.n.l;

import java.io.File;

public class GlideRequestManager extends i {
    public GlideRequestManager(d.d.a.e_2 glide, h lifecycle, l treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(d_4, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<Bitmap> l() {
        return (GlideRequestBuilder<Bitmap>) super.l();
    }

    @Override
    public GlideRequestBuilder<Drawable> m() {
        return (GlideRequestBuilder<Drawable>) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> q(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.q(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> r(File file) {
        return (GlideRequestBuilder<Drawable>) super.r(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> s(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.s(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(String string) {
        return (GlideRequestBuilder<Drawable>) super.t(string);
    }

    @Override
    public void w(d.d.a.q.e_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.w(options);
        }
        else {
            super.w(new GlideRequestOptions().a(options));
        }
    }
}
