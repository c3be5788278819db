/*
 * Loads the baby's social relations, derives joined and invited counts and pushes them to the
 * view; it also applies relations returned by invite screens. handleArguments queries the service
 * with the cached baby id and counts statuses inside flatMap. On success it reports the counts,
 * stores the list in relationBeans and calls showRelation for each entry. onActivityResult takes
 * results with request code 10 that carry either one relation or a list under the extra named
 * data.
 */
package com.prinonia.dynamic.mvp.invite;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.network.ServiceFactory;
import app.relation.view.SocialRelationView;
import app.cache.StringCache;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteFamilyPresenter extends BaseNetPresenter<SocialRelationView> {

    /**
     * Read by the activity when opening the invite-all screen; null until onSuccess runs, and
     * replaced on each later load.
     */
    public ArrayList<BabySocialRelationModel.BabySocialRelationBean> relationBeans;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, and so is a data extra that is
        // neither a single relation nor a List.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Serializable serializable = data.getSerializableExtra("data");
                if (serializable instanceof BabySocialRelationModel.BabySocialRelationBean) {
                    view.showRelation((BabySocialRelationModel.BabySocialRelationBean) serializable);
                } else if (serializable instanceof List) {
                    List<BabySocialRelationModel.BabySocialRelationBean> relationBeans = (List<BabySocialRelationModel.BabySocialRelationBean>) serializable;
                    for (BabySocialRelationModel.BabySocialRelationBean relationBean : relationBeans) {
                        view.showRelation(relationBean);
                    }
                }
            }
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        // The baby id comes from the shared cache under currentBabyId, so it must be stored before
        // this screen loads.
        String placeId = StringCache.getInstance().get("currentBabyId");
        subscribe(ServiceFactory.createService(DynamicApi.class).queryBabySocialRelations(placeId)
                        .flatMap(babySocialRelationModel -> {
                            // A null response becomes an empty model, so the getters below and in
                            // onSuccess run on an object.
                            if (babySocialRelationModel == null) {
                                babySocialRelationModel = new BabySocialRelationModel();
                            }

                            List<BabySocialRelationModel.BabySocialRelationBean> sns = babySocialRelationModel.getSns();
                            /**
                             *             状态，0：未添加；1：已添加；2：已加入
                             */
                            if (sns != null && !sns.isEmpty()) {
                                // Example: statuses 2, 2, 1, 0 give joinCount 2 and inviteCount 1,
                                // and joined is stored as the text 2; with a null or empty list
                                // neither count is set.
                                int joinCount = 0;
                                int inviteCount = 0;
                                for (BabySocialRelationModel.BabySocialRelationBean bean : sns) {
                                    if ("2".equals(bean.getStatus())) {
                                        joinCount++;
                                    } else if ("1".equals(bean.getStatus())) {
                                        inviteCount++;
                                    }
                                }
                                babySocialRelationModel.setJoinedCount(joinCount + "");
                                babySocialRelationModel.setInvitedCount(inviteCount);
                            }
                            BabySocialRelationModel finalBabySocialRelationModel = babySocialRelationModel;
                            // Emits the adjusted model once and completes.
                            return Observable.<BabySocialRelationModel>create(emitter -> {
                                emitter.onNext(finalBabySocialRelationModel);
                                emitter.onComplete();
                            });
                        }),

                new BaseObserver<BabySocialRelationModel>(activity) {
                    @Override
                    public void onSuccess(BabySocialRelationModel babySocialRelationModel) {
                        // True when a list exists and either no relation has status 1 or fewer
                        // than all of them do; with six relations and two at status 1, 2 < 6 gives
                        // true, while all six at status 1 gives false.
                        boolean hasInvited = babySocialRelationModel.getSns() != null && (babySocialRelationModel.getInvitedCount() == 0 || babySocialRelationModel.getInvitedCount() < babySocialRelationModel.getSns().size());
                        InviteFamilyPresenter.this.view.showStatus(babySocialRelationModel.getJoinedCount(), hasInvited);
                        relationBeans = babySocialRelationModel.getSns();
                        if (relationBeans != null && !relationBeans.isEmpty()) {
                            for (BabySocialRelationModel.BabySocialRelationBean bean : relationBeans) {
                                InviteFamilyPresenter.this.view.showRelation(bean);
                            }
                        }
                    }
                });

    }
}
