/*
 * Holds the state of the baby-info form and sends it to the server. handleArguments stores the
 * pregnancy id the screen was opened with. The activity writes gender and birthday into the public
 * fields, and onActivityResult fills the two hospital beans from the chooser screen's result.
 * saveBaby reads all of these with the typed name and calls addBaby. On success it stores the baby
 * locally, posts a count-changed event, opens the main tab, and closes this screen and the
 * role-choice screens.
 */
package com.prinonia.login.mvp.infoset;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.bean.HospitalModel;
import com.prinonia.common.eventbus.BabyCountChangedEvent;
import com.prinonia.login.bean.BabyAddModel;
import com.prinonia.login.mvp.role.RoleChooseActivity;

import app.base.ActivityStack;
import app.base.channel.DateUtils;
import app.database.DatabaseManager;
import app.base.navigation.RouteNavigator;
import app.network.ServiceFactory;
import app.login.api.LoginApi;
import app.counsel.view.tag.TagView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BabyInfoSetPresenter extends BaseNetPresenter<TagView> {
    public String pregnancyId;
    /**
     * Starts as an empty string, so an unpicked gender is sent and stored as "" rather than null.
     */
    public String gender = "";
    public Date birthday;
    public HospitalModel.HospitalBean birthHospital;
    public HospitalModel.HospitalBean examHospital;
    /**
     * The constructor puts exactly two entries here, and the gender picker's row index maps into
     * this list.
     */
    public List<String> genderOptions = new ArrayList<>();

    public BabyInfoSetPresenter(){
        genderOptions.add("男");
        genderOptions.add("女");
    }

    @Override
    public void handleArguments(Object data) {
        // A null argument leaves pregnancyId null, and that value is passed as-is to addBaby.
        if(data != null){
            pregnancyId = (String) data;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a missing Intent matches neither branch, so an earlier hospital
        // choice stays in place.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK && data != null){
            birthHospital = (HospitalModel.HospitalBean) data.getSerializableExtra("data");
            view.showBirthHospital(birthHospital.getName());
        }
        else if(requestCode == 11 && resultCode == Activity.RESULT_OK && data != null){
            examHospital = (HospitalModel.HospitalBean) data.getSerializableExtra("data");
            view.showExamHospital(examHospital.getName());
        }
    }

    public void saveBaby(String babyName) {
        // TextUtils.isEmpty is true for null and "" only, so a name of just spaces passes this
        // check.
        if(TextUtils.isEmpty(babyName)){
            CustomToast.showMessage(activity,"请输入宝宝昵称");
            return;
        }
        String mobile = DatabaseManager.getInstance().getValue("mobile");
        // An unpicked birthday is sent as the fixed fallback date with no time part; a picked one
        // is formatted with both date and time fields.
        String day = birthday == null ? "1970-01-01" : DateUtils.formatTime(birthday.getTime(), "yyyy-MM-dd HH:mm:ss");
        // A hospital that was never chosen is sent as an empty id rather than being left out.
        subscribe(ServiceFactory.createService(LoginApi.class).addBaby(mobile
                ,pregnancyId
                ,babyName
                ,gender
                ,day
                ,birthHospital == null ? "" : birthHospital.getId()
                ,examHospital == null ? "" : examHospital.getId())
                , new BaseObserver<BabyAddModel>(activity) {
                    @Override
                    public void onSuccess(BabyAddModel data) {
                        BabyBean babyBean = new BabyBean();
                        babyBean.setId(data.getId());
                        babyBean.setName(babyName);
                        // The local record gets the same day string that was sent, including the
                        // fallback when no birthday was picked.
                        babyBean.setBirthday(day);
                        babyBean.setGender(gender);
                        // insertOrReplace overwrites an existing row with the same key instead of
                        // adding a second one.
                        DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().insertOrReplace(babyBean);
                        EventBus.getDefault().post(new BabyCountChangedEvent());
                        // Opens the main tab with a fade first, then asks the view to finish after
                        // 1000 ms, then closes every RoleChooseActivity, so back from the main tab
                        // does not return to this setup flow.
                        RouteNavigator.navigateWithAnimation(activity,"/main/mainTab",null, android.R.anim.fade_in,android.R.anim.fade_out);
                        view.finishDelayed(1000);
                        ActivityStack.getInstance().finishAllOfClass(RoleChooseActivity.class);
                    }
                });
    }
}
