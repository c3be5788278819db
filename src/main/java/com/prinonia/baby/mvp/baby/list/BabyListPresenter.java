/*
 * Keeps the in-memory list of babies, loads it from the local database when arguments arrive, and
 * pushes it to the view after every change. New babies come back from the add screen through
 * onActivityResult. A delete first asks the server to unbind the baby for the cached mobile
 * number; only on success does it update memory, the view and the database, in that order. Both
 * kinds of change post a BabyCountChangedEvent on the default EventBus.
 */
package com.prinonia.baby.mvp.baby.list;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.eventbus.BabyCountChangedEvent;

import app.baby.list.view.BabyListView;
import app.database.DatabaseManager;
import app.cache.StringCache;
import app.network.ServiceFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BabyListPresenter extends BaseNetPresenter<BabyListView> {
    /**
     * Created in handleArguments; onActivityResult and deleteBaby both expect it to exist already.
     */
    public List<BabyBean> babies;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on additions (request code 1) that end with RESULT_OK; the new baby is read
        // from the "baby" extra and appended to the end of the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            BabyBean babyBean = (BabyBean) data.getSerializableExtra("baby");
            babies.add(babyBean);
            view.showBabies(babies);
            EventBus.getDefault().post(new BabyCountChangedEvent());
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        babies = new ArrayList<>();
        babies.addAll(DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll());
        view.showBabies(babies);
    }

    public void deleteBaby(int position) {
        String phone = StringCache.getInstance().get("mobile");
        // The bean is captured before the request, and the success callback removes it by object
        // rather than by position, so a change to the list while the request runs does not delete
        // the wrong baby.
        final BabyBean target = babies.get(position);
        subscribe(ServiceFactory.createService(BabyApi.class).unbindBaby(phone, target.getId()),
                new BaseObserver<BaseModel>(activity) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // Uses the baby captured when the request was made. The order is memory
                        // list, then view, then database.
                        BabyBean babyBean = target;
                        babies.remove(babyBean);
                        view.showBabies(babies);

                        DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().delete(babyBean);
                        EventBus.getDefault().post(new BabyCountChangedEvent());
                    }
                });
    }
}
