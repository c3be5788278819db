/*
 * Loads the market product list when the screen hands over its arguments, whose value is not used.
 * It subscribes to the product-list request and, on success, passes the model's items to the
 * view's showMarkets; only onSuccess is overridden here.
 */
package com.prinonia.baby.mvp.market;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.market.MarketView;
import app.network.ServiceFactory;

public class MarketPresenter extends BaseNetPresenter<MarketView> {

    @Override
    public void handleArguments(Object arguments) {
        subscribe(ServiceFactory.createService(BabyApi.class).queryProductList(), new
                BaseObserver<MarketModel>(activity) {
                    @Override
                    public void onSuccess(MarketModel model) {
                        view.showMarkets(model.getItems());
                    }
                });
    }

}
