// Small stand-in for ConvenientBanner (com.bigkoo.convenientbanner; not served by any reachable registry).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Fills one banner page. initView is called from the constructor, before the subclass's own
 * fields are assigned; updateUI is called with the page's item afterwards.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
