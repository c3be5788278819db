/*
 * Expects a String item id as its argument and closes the activity when none is given. Otherwise
 * it requests the point-read detail, using the cached "mobile" value as the token, and passes the
 * result to the view's showDetail.
 */
package com.prinonia.baby.mvp.read.detail;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.reading.detail.ReadingDetailView;
import app.cache.StringCache;
import app.network.ServiceFactory;

public class PointReadDetailPresenter extends BaseNetPresenter<ReadingDetailView> {
    @Override
    public void handleArguments(Object argument) {
        if (argument == null) {
            activity.finish();
            return;
        }
        // Any non-null argument that is not a String fails this cast with a ClassCastException.
        String id = (String) argument;
        String token = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(BabyApi.class).getPointRead(token, id), new BaseObserver<PointerReadDetailModel>(activity) {
            @Override
            public void onSuccess(PointerReadDetailModel detailModel) {
                view.showDetail(detailModel);
            }
        });
    }
}
