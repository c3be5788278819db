/*
 * Validates one salutation and one mobile, sends a single bind request for the baby currently
 * selected in the cache, and on success returns a new relation record to the caller.
 * handleArguments tells the view which salutation, if any, was preset. sendInvitation uses the
 * presenter's activity for toasts, the result and finishing.
 */
package com.prinonia.dynamic.mvp.invite.someone;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.network.ServiceFactory;
import app.module.base.util.PhoneUtils;
import app.notice.view.NoticeView;
import app.cache.StringCache;

public class InviteSomeOnePresenter extends BaseNetPresenter<NoticeView> {

    @Override
    public void handleArguments(Object arguments) {
        // A null argument is treated as an empty salutation, which the view takes to mean free
        // entry.
        if (arguments == null) {
            view.showNotice("");
            return;
        }
        String salutation = (String) arguments;
        view.showNotice(salutation);
    }

    public void sendInvitation(String salutation, String mobile) {
        // validateInput returns true when the input is acceptable. This is the opposite sense of
        // validateMobiles on the family screen.
        if (!validateInput(salutation, mobile)) {
            return;
        }
        // Only the cached current baby id is sent, not every stored baby.
        String babyId = StringCache.getInstance().get("currentBabyId");
        String myMobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(DynamicApi.class).bindBabySocialRelation(babyId, mobile, salutation, myMobile),
                new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel model) {
                CustomToast.showSuccess(getHostActivity(InviteSomeOnePresenter.this), "邀请成功");
                // The returned bean carries status "1", the same marker the family screen sets on
                // invited relations.
                BabySocialRelationModel.BabySocialRelationBean bean = new BabySocialRelationModel.BabySocialRelationBean();
                bean.setMobile(mobile);
                bean.setTitle(salutation);
                bean.setStatus("1");
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                getResultActivity(InviteSomeOnePresenter.this).setResult(Activity.RESULT_OK, intent);
                getFinishActivity(InviteSomeOnePresenter.this).finish();
            }
        });
    }

    public final boolean validateInput(String salutation, String mobile) {
        // The salutation is checked only for emptiness, while the mobile must pass
        // PhoneUtils.isValid.
        if (TextUtils.isEmpty(salutation)) {
            CustomToast.showMessage(activity, "请输入称呼");
            return false;
        }
        if (!PhoneUtils.isValid(mobile)) {
            CustomToast.showMessage(activity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    //getter

    public static Activity getResultActivity(InviteSomeOnePresenter presenter) {
        // Each static accessor here returns the same presenter activity, and the success callback
        // reaches it only through them.
        return presenter.activity;
    }

    public static Activity getHostActivity(InviteSomeOnePresenter presenter) {
        return presenter.activity;
    }

    public static Activity getFinishActivity(InviteSomeOnePresenter presenter) {
        return presenter.activity;
    }
}
