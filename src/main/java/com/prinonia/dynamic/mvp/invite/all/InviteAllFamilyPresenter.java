/*
 * Turns the relation list passed into the screen into input visibility, checks the six entered
 * numbers, and sends one combined bind request that covers every baby stored locally.
 * handleArguments must run before sendInvitations, because both it and the success callback read
 * the shared relations list. On success, the pending relations are marked with status "1" in
 * place. The same list is then returned to the caller as the activity result, and the screen
 * closes.
 */
package com.prinonia.dynamic.mvp.invite.all;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.relation.action.RelationActionView;
import app.cache.StringCache;

import java.util.ArrayList;
import java.util.List;

public class InviteAllFamilyPresenter extends BaseNetPresenter<RelationActionView> {

    /**
     * Set in handleArguments. sendInvitations writes mobiles into its entries and onSuccess
     * changes their status, so the caller receives these modified objects.
     */
    public ArrayList<BabySocialRelationModel.BabySocialRelationBean> relations;

    @Override
    public void handleArguments(Object arguments) {
        //接收关系数据
        relations = (ArrayList<BabySocialRelationModel.BabySocialRelationBean>) arguments;
        // Status "0" marks a relation still waiting for an invite. Each entry drives one view
        // callback, keyed by its title.
        for (BabySocialRelationModel.BabySocialRelationBean model : relations) {
            view.onRelationChanged(model.getTitle(), "0".equals(model.getStatus()), model);
        }
    }

    public void sendInvitations(String mammy, String daddy, String grandpa, String grandma, String grandpaS, String grandmaS) {
        //验证手机号
        if (validateMobiles(mammy, daddy, grandpa, grandma, grandpaS, grandmaS)) {
            return;
        }
        StringBuilder salutes = new StringBuilder();
        StringBuilder mobiles = new StringBuilder();
        String mobile;
        String salute;
        for (BabySocialRelationModel.BabySocialRelationBean model : relations) {
            // Relations whose status is anything other than "0" are left out of both lists.
            if (!"0".equals(model.getStatus())) {
                continue;
            }
            salute = model.getTitle();
            // A title outside the six known ones is sent with an empty mobile. This keeps salutes
            // and mobiles at the same number of entries.
            switch (salute) {
                case "妈妈":
                    mobile = mammy;
                    break;
                case "爸爸":
                    mobile = daddy;
                    break;
                case "爷爷":
                    mobile = grandpa;
                    break;
                case "奶奶":
                    mobile = grandma;
                    break;
                case "外公":
                    mobile = grandpaS;
                    break;
                case "外婆":
                    mobile = grandmaS;
                    break;
                default:
                    mobile = "";
                    break;
            }
            // Each value is prefixed with a comma, and the leading comma is removed below. For
            // pending titles 妈妈 and 爸爸 with numbers 111 and 222, salutes becomes "妈妈,爸爸" and
            // mobiles becomes "111,222".
            salutes.append(",").append(salute);
            mobiles.append(",").append(mobile);
            model.setMobile(mobile);
        }
        // Both builders grow together, so checking salutes decides for both. When no relation is
        // pending, both stay empty and are sent as empty strings.
        if (!TextUtils.isEmpty(salutes)) {
            salutes.deleteCharAt(0);
            mobiles.deleteCharAt(0);
        }
        // Every baby in the local database is included, joined as comma-separated ids such as
        // "3,7".
        List<BabyBean> babies = DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll();
        StringBuilder babyIds = new StringBuilder();
        for (BabyBean baby : babies) {
            babyIds.append(",").append(baby.getId());
        }
        babyIds.deleteCharAt(0);
        // The request also carries the user's own mobile, read from the string cache.
        String myMobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(DynamicApi.class).bindBabySocialRelation(babyIds.toString(),
                mobiles.toString(), salutes.toString(), myMobile), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel model) {
                CustomToast.showSuccess(getHostActivity(InviteAllFamilyPresenter.this), "邀请成功");
                for (BabySocialRelationModel.BabySocialRelationBean bean : (ArrayList<BabySocialRelationModel.BabySocialRelationBean>) getRelations(InviteAllFamilyPresenter.this)) {
                    // Only relations that were pending when the request was built switch to "1".
                    // These are the same objects held in relations.
                    if (!"0".equals(bean.getStatus())) {
                        continue;
                    }
                    bean.setStatus("1");
                }
                Intent intent = new Intent();
                // The whole list is returned under "data", including relations that were already
                // invited.
                intent.putExtra("data", getRelations(InviteAllFamilyPresenter.this));
                getResultActivity(InviteAllFamilyPresenter.this).setResult(Activity.RESULT_OK, intent);
                getFinishActivity(InviteAllFamilyPresenter.this).finish();
            }
        });
    }

    /**
     * Returns true on the first empty value and shows a toast naming that relation. The checks run
     * in parameter order, so each tap reports only the first missing number.
     */
    public final boolean validateMobiles(String mammy, String daddy, String grandpa, String grandma, String grandpaS, String grandmaS) {
        if (TextUtils.isEmpty(mammy)) {
            CustomToast.showMessage(activity, "请输入妈妈的手机号码");
            return true;
        }
        if (TextUtils.isEmpty(daddy)) {
            CustomToast.showMessage(activity, "请输入爸爸的手机号码");
            return true;
        }
        if (TextUtils.isEmpty(grandpa)) {
            CustomToast.showMessage(activity, "请输入爷爷的手机号码");
            return true;
        }
        if (TextUtils.isEmpty(grandma)) {
            CustomToast.showMessage(activity, "请输入奶奶的手机号码");
            return true;
        }
        if (TextUtils.isEmpty(grandpaS)) {
            CustomToast.showMessage(activity, "请输入外公的手机号码");
            return true;
        }
        if (TextUtils.isEmpty(grandmaS)) {
            CustomToast.showMessage(activity, "请输入外婆的手机号码");
            return true;
        }
        return false;
    }

    //getter

    public static Activity getResultActivity(InviteAllFamilyPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Like the other static accessors, this returns the presenter's activity. The success callback
     * reaches the outer presenter's state only through these accessors.
     */
    public static Activity getHostActivity(InviteAllFamilyPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Returns the raw list, so the caller must cast it back to the relation type, as onSuccess
     * does.
     */
    public static ArrayList getRelations(InviteAllFamilyPresenter presenter) {
        return presenter.relations;
    }

    public static Activity getFinishActivity(InviteAllFamilyPresenter presenter) {
        return presenter.activity;
    }
}
