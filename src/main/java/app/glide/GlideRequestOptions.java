package app.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The override only casts the superclass result to GlideRequestOptions. The method is final, so
 * subclasses cannot change this. If the superclass returns another type, the cast throws
 * ClassCastException.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * GlideRequestManager calls this on a new instance to turn any RequestOptions into a
     * GlideRequestOptions.
     */
    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
