/*
 * Starts the audio detail screen from a card argument and closes the activity when none is given.
 * When the card has a non-empty name, it is trimmed and shown as the title. The point-read detail
 * is then requested for the card's id, using the cached "mobile" value as the token. The returned
 * contents go to showContents, which starts playback.
 */
package com.prinonia.baby.mvp.read.detail.audio;

import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.bean.PointerReadModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.reading.detail.content.ContentView;
import app.cache.StringCache;
import app.network.ServiceFactory;

public class AudioDetailPresenter extends BaseNetPresenter<ContentView> {
    @Override
    public void handleArguments(Object argument) {
        if (argument == null) {
            activity.finish();
            return;
        }
        PointerReadModel.CardBean cardBean = (PointerReadModel.CardBean) argument;
        // TextUtils.isEmpty rejects null and "". A name such as "  Song " passes and is shown as
        // "Song", while a name of only spaces becomes an empty title.
        if (!TextUtils.isEmpty(cardBean.getName())) {
            view.showTitle(cardBean.getName().trim());
        }
        String token = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(BabyApi.class).getPointRead(token, cardBean.getId()), new BaseObserver<PointerReadDetailModel>(activity) {
            @Override
            public void onSuccess(PointerReadDetailModel pointerReadDetailModel) {
                view.showContents(pointerReadDetailModel.getContents());
            }
        });
    }
}
