/*
 * Turns the card passed in as arguments into a title and a request for its video contents, and the
 * result goes to the view's showContents.
 */
package com.prinonia.baby.mvp.read.detail.video;

import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.bean.PointerReadModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import app.baby.mvp.reading.detail.content.ContentView;
import app.network.ServiceFactory;
import app.cache.StringCache;

public class VideoDetailPresenter extends BaseNetPresenter<ContentView> {
    @Override
    public void handleArguments(Object args) {
        // Without a card there is nothing to load, so the activity is closed.
        if (args == null) {
            activity.finish();
            return;
        }
        // The arguments must be a PointerReadModel.CardBean; any other type throws
        // ClassCastException.
        PointerReadModel.CardBean item = (PointerReadModel.CardBean) args;
        // A null or empty name leaves the title unchanged; any other name is shown with
        // surrounding whitespace trimmed.
        if (!TextUtils.isEmpty(item.getName())) {
            view.showTitle(item.getName().trim());
        }
        String mobile = StringCache.getInstance().get("mobile");
        // The contents are requested with the cached mobile value and the item's id. On success
        // showContents receives the list and starts its first video.
        subscribe(ServiceFactory.get(BabyApi.class).getPointRead(mobile, item.getId()), new BaseObserver<PointerReadDetailModel>(activity) {
            @Override
            public void onSuccess(PointerReadDetailModel model) {
                view.showContents(model.getContents());
            }
        });
    }
}
