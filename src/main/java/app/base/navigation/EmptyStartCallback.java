package app.base.navigation;

import android.content.Context;

/**
 * Does nothing. Use this where a start callback is required but no reaction is wanted.
 */
public class EmptyStartCallback implements d.a.a.a.b.e.d_2 {
    @Override
    public void a(Context context) {
        // do nothing
    }
}
