/*
 * Loads one product and handles its purchase check. handleArguments treats the screen argument as
 * a product id string, requests that product, keeps the result in detail and passes its name,
 * price, slides and content URL to the view. purchase sends the current baby id from the string
 * cache, together with the stored product id, to the can-pay request. Depending on the answer, it
 * either shows a dialog or opens the purchase screen with the stored detail.
 */
package com.prinonia.baby.mvp.market.detail;

import androidx.appcompat.app.AlertDialog;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.CanPayModel;
import com.prinonia.baby.bean.MarketDetailModel;
import com.prinonia.baby.mvp.market.purchase.GoodPurchaseActivity;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;

import app.base.navigation.ActivityNavigator;
import app.baby.mvp.order.OrderView;
import app.cache.StringCache;
import app.network.ServiceFactory;

public class MarketDetailPresenter extends BaseNetPresenter<OrderView> {
    /**
     * Set only when the product loads successfully. purchase reads it, so it must run after that;
     * the view ensures this by showing the buy button only then.
     */
    public MarketDetailModel detail;

    @Override
    public void handleArguments(Object arguments) {
        String productId = (String) arguments;
        subscribe(ServiceFactory.createService(BabyApi.class).queryProduct(productId), new
                BaseObserver<MarketDetailModel>(activity) {
                    @Override
                    public void onSuccess(MarketDetailModel model) {
                        detail = model;
                        view.submitOrder(model.getName(), model.getPrice_now(), model.getSlide(), model
                                .getContent_url());
                    }
                });
    }

    public void purchase() {
        String currentBabyId = StringCache.getInstance().get("currentBabyId");
        subscribe(ServiceFactory.createService(BabyApi.class).canPay(currentBabyId, detail.getId()),
                new BaseObserver<CanPayModel>(activity) {
                    @Override
                    public void onSuccess(CanPayModel model) {
                        // A can-pay value of "0" shows the server's message in a dialog with a
                        // confirm button. Any other value, including null, opens the purchase
                        // screen.
                        if ("0".equals(model.getCanpay())) {
                            new AlertDialog.Builder(activity)
                                    .setMessage(model.getMsg())
                                    .setPositiveButton("确定", null)
                                    .create().show();
                        } else {
                            ActivityNavigator.startWithArgument(activity, GoodPurchaseActivity.class, detail);
                        }
                    }
                });
    }
}
