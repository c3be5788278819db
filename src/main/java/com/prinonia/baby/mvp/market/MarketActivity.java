/*
 * Lists market products in a ListView and opens a product's detail screen when a row is tapped.
 * The presenter delivers the list through showMarkets. The first call creates the adapter and
 * attaches it, and later calls only replace its items. A tap reads the id of the item at the
 * tapped position from the adapter and passes it as the argument of the detail screen.
 */
package com.prinonia.baby.mvp.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.baby.mvp.market.MarketView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.baby.mvp.market.adapter.MarketAdapter;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.base.base.BaseActivity;

import java.util.List;

public class MarketActivity extends BaseActivity<MarketView, MarketPresenter> implements MarketView, Marker {
    @BindView(R.id.lv_market)
    public ListView lvMarket;
    public com.prinonia.baby.mvp.market.adapter.MarketAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_market;
    }

    @Override
    public void initView() {

    }

    @OnItemClick(R.id.lv_market)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityNavigator.startWithArgument(this, MarketDetailActivity.class, adapter.getItem(position).getId());
    }

    @Override
    public void showMarkets(List<MarketModel.MarketBean> items) {
        // Only the first delivered list creates and attaches the adapter, so onItemClick can use
        // adapter once rows exist; later lists reuse the same adapter.
        if (adapter == null) {
            adapter = new MarketAdapter(this, items);
            lvMarket.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }
}
