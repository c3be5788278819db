/*
 * ARouter IProvider whose init does nothing when ARouter initialises it.
 */
package app.base.navigation;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class EmptyStartCallback implements IProvider {
    @Override
    public void init(Context context) {
        // do nothing
    }
}
