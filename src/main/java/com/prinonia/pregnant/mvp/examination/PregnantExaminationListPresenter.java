/*
 * Loads the current user's examination list from the server when arguments arrive, ignoring the
 * argument itself, and pushes the result to the view. Each call to handleArguments starts a new
 * request.
 */
package com.prinonia.pregnant.mvp.examination;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.PregnantExaminationModel;

import app.network.ServiceFactory;
import app.cache.StringCache;
import app.exam.list.ExaminationListView;

import java.util.List;

public class PregnantExaminationListPresenter extends BaseNetPresenter<ExaminationListView> {

    private List<PregnantExaminationModel.PregnantExaminationBean> examinations;

    @Override
    public void handleArguments(Object argument) {
        // The cache key "mobile" supplies the user id sent to the server.
        String userId = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).getBodyCheckList(userId),
                new BaseObserver<PregnantExaminationModel>(activity) {
                    @Override
                    public void onSuccess(PregnantExaminationModel value) {
                        // The list is stored before being shown, so the field holds the latest
                        // server result.
                        examinations = value.getList();
                        view.showExaminations(examinations);
                    }
                });
    }
}
