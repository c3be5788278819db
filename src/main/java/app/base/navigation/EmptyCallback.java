/*
 * Implements ARouter's DegradeService with no-op methods, so a route that cannot be found gets no
 * fallback handling.
 */
package app.base.navigation;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

public class EmptyCallback implements DegradeService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void onLost(Context context, Postcard postcard) {

    }
}
