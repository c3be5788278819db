/*
 * Publishes a text dynamic. publicText reads the mobile and current baby id from DatabaseManager
 * and sends them with the message. On success it shows a toast, posts a DynamicPublishedEvent for
 * EventBus subscribers, and closes the activity.
 */
package com.prinonia.dynamic.mvp.issue.text;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import app.database.DatabaseManager;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import app.network.ServiceFactory;
import app.base.FinishableView;
import app.core.common.event.DynamicPublishedEvent;
import com.prinonia.dynamic.api.DynamicApi;

import org.greenrobot.eventbus.EventBus;

public class PublicTextIssuePresenter extends BaseNetPresenter<FinishableView> {
    
    public void publicText(String msg) {
        String mobile = DatabaseManager.getInstance().getValue("mobile");
        String currentBabyId = DatabaseManager.getInstance().getValue("currentBabyId");
        subscribe(ServiceFactory.createService(DynamicApi.class)
                .publicText(currentBabyId, msg, mobile), new BaseObserver<BaseModel>
                (activity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Runs only on success, so a failed request leaves the screen open with the typed
                // text still in place.
                CustomToast.showSuccess(PublicTextIssuePresenter.this.activity, "发布成功");
                EventBus.getDefault().post(new DynamicPublishedEvent());
                PublicTextIssuePresenter.this.activity.finish();
            }
        });
    }
    
    /**
     * The text screen needs no launch argument, so whatever is passed is ignored.
     */
    @Override
    public void handleArguments(Object object) {
    
    }
}
