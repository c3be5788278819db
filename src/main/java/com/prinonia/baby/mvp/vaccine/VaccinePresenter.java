/*
 * Loads the current baby's vaccination periods and records a vaccine as done. handleArguments
 * reads the baby id from the string cache, requests the list, keeps the periods for signVaccine to
 * index and passes them to the view. signVaccine can run only after that load succeeded, because
 * before then the stored list is null.
 */
package com.prinonia.baby.mvp.vaccine;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.VaccineModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;

import app.lib.baby.contract.vaccine.VaccineView;
import app.network.ServiceFactory;
import app.cache.StringCache;

import java.util.List;

public class VaccinePresenter extends BaseNetPresenter<VaccineView> {
    /**
     * The same list reference is handed to the view, so the flags changed in signVaccine belong to
     * the data the screen was built from.
     */
    private List<VaccineModel.PeriodBean> periods;

    @Override
    public void handleArguments(Object bundle) {
        String babyId = StringCache.getInstance().get("currentBabyId");
        subscribe(ServiceFactory.createService(BabyApi.class).getInjection(babyId),
                new BaseObserver<VaccineModel>(activity) {
            @Override
            public void onSuccess(VaccineModel data) {
                periods = data.getList();
                view.showPeriods(periods);
            }
        });
    }

    public void signVaccine(final int periodPosition, final int itemPosition) {
        String sid = periods.get(periodPosition).getItems().get(itemPosition).getId();
        // A vaccine whose exists flag is already "1" sends no request, so tapping a completed
        // vaccine again does nothing.
        if ("1".equals(periods.get(periodPosition).getItems().get(itemPosition).getExists())) {
            return;
        }
        String babyId = StringCache.getInstance().get("currentBabyId");
        subscribe(ServiceFactory.createService(BabyApi.class).signInjection(babyId, sid),
                new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel data) {
                // The flag is set before the view is told, so the redrawn row shows the selected
                // icon.
                periods.get(periodPosition).getItems().get(itemPosition).setExists("1");
                view.onVaccineSigned(periodPosition);
            }
        });
    }
}
