/*
 * Wires MarketActivity's views. The constructor finds the required lv_market ListView, stores it
 * in the activity's lvMarket field and forwards item clicks to the activity's onItemClick. unbind
 * reverses this once, clearing the field and the click listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.prinonia.baby.mvp.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class MarketActivity_ViewBinding implements Unbinder {
    public MarketActivity target;
    /**
     * Kept apart from target.lvMarket so that unbind can still remove the click listener after the
     * activity's field has been cleared.
     */
    public View lvMarketView;

    public MarketActivity_ViewBinding(final MarketActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_market, "field 'lvMarket' and method 'onItemClick'");
        target.lvMarket = Utils.castView(view, R.id.lv_market, "field 'lvMarket'", ListView.class);
        lvMarketView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        MarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMarket = null;

        ((AdapterView<?>) lvMarketView).setOnItemClickListener(null);
        lvMarketView = null;
    }
}
