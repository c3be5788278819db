// Small stand-in for ConvenientBanner (com.bigkoo.convenientbanner; not served by any reachable registry).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Gives the layout of one banner page and the holder that fills it.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
