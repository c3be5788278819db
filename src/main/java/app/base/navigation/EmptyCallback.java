package app.base.navigation;

import android.content.Context;

/**
 * Both methods do nothing. Use this where a callback object is required but no reaction is wanted.
 */
public class EmptyCallback implements d.a.a.a.b.d.a_2 {
    @Override
    public void a(Context context) {

    }

    @Override
    public void c(Context context, d.a.a.a.b.a_2 postcard) {

    }
}
