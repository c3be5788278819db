/*
 * Holds the form state for the add-or-edit baby screen and performs the save. Picker and chooser
 * results land in its public fields, and handleArguments switches it to edit mode by setting baby.
 * submit validates and then calls either addBaby or editBaby. On success, saveBaby writes the
 * record locally and finishes the activity with that record as the result.
 */
package com.prinonia.baby.mvp.baby.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.BabyAddModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.bean.HospitalModel;

import app.baby.info.view.BabyInfoView;
import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.base.channel.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BabyAddOrModifyPresenter extends BaseNetPresenter<BabyInfoView> {
    /**
     * The activity maps picker indices straight into these lists, so their order defines what each
     * index means.
     */
    public List<String> sexOptions;
    public List<String> roleOptions;
    public HospitalModel.HospitalBean birthHospital;
    public HospitalModel.HospitalBean examHospital;
    public BabyBean baby;
    public String relation;
    public String gender;
    /**
     * Sent as is if no date is ever picked; a picked date replaces it with a longer date-and-time
     * string.
     */
    public String birthday = "1970-01-01";

    public BabyAddOrModifyPresenter() {
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        roleOptions = new ArrayList<>();
        roleOptions.add("妈妈");
        roleOptions.add("爸爸");
        roleOptions.add("爷爷");
        roleOptions.add("奶奶");
        roleOptions.add("外公");
        roleOptions.add("外婆");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 10 and 11 match the ones the activity used for the birth and exam hospital
        // chooser; the chosen item comes back under the "data" extra.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            birthHospital =
                    (HospitalModel.HospitalBean) data.getSerializableExtra("data");
            view.showBirthHospital(birthHospital.getName());
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            examHospital =
                    (HospitalModel.HospitalBean) data.getSerializableExtra("data");
            view.showExamHospital(examHospital.getName());
        }
    }

    @Override
    public void handleArguments(Object params) {
        // A non-null argument means an existing baby is being edited; keeping it in baby makes
        // submit take the edit path and reuse its id.
        if (params != null) {
            baby = ((BabyBean) params);
            gender = baby.getGender();
            birthday = baby.getBirthday();
            view.showBabyInfo(baby.getName(), DateUtils.convertDateFormat(baby.getBirthday(),
                    "yyyy-MM-dd", "yyyy年MM月dd日"), baby.getGender(), "", "", "");

        }
    }

    /**
     * Checks name first, then relation; the first missing one shows a warning and stops the save.
     * Gender, birthday and hospitals are not required.
     */
    public final boolean checkInput(String name) {
        if (TextUtils.isEmpty(name)) {
            CustomToast.showWarning(activity, "请输入宝宝昵称");
            return false;
        }

        if (TextUtils.isEmpty(relation)) {
            CustomToast.showWarning(activity, "请选择您和宝宝的关系");
            return false;
        }
        return true;
    }

    /**
     * Reached only after a successful server call. insertOrReplace overwrites any stored row with
     * the same id, and the baby goes back to the caller in the "baby" extra.
     */
    public void saveBaby(String name, String babyId) {
        if (baby == null) {
            baby = new BabyBean();
        }
        baby.setId(babyId);
        baby.setName(name);
        baby.setBirthday(birthday);
        baby.setGender(gender);
        DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().insertOrReplace(baby);
        Intent intent = new Intent();
        intent.putExtra("baby", baby);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void submit(String name) {
        if (!checkInput(name)) {
            return;
        }

        // The account's mobile number is read from local storage and sent with either request.
        String mobile = DatabaseManager.getInstance().getValue("mobile");

        if (baby == null) {
            BabyApi api = ServiceFactory.createService(BabyApi.class);
            // Hospitals are optional: one that was never chosen is sent as an empty id.
            subscribe(api.addBaby(mobile, relation, name, gender, birthday,
                    birthHospital != null ? birthHospital.getId() : "",
                    examHospital != null ? examHospital.getId() : ""), new BaseObserver<BabyAddModel>(activity) {
                @Override
                public void onSuccess(BabyAddModel bean) {
                    // The server's id decides success; an empty id counts as a failed add and
                    // nothing is saved.
                    if (TextUtils.isEmpty(bean.getId())) {
                        CustomToast.showMessage(activity, "添加失败");
                    } else {
                        CustomToast.showMessage(activity, "添加成功");
                        saveBaby(name, bean.getId());
                    }
                }
            });
        } else {
            BabyApi api = ServiceFactory.createService(BabyApi.class);
            subscribe(api.editBaby(mobile, baby.getId(), relation, name, gender, birthday,
                    birthHospital != null ? birthHospital.getId() : "",
                    examHospital != null ? examHospital.getId() : ""), new BaseObserver<BaseModel>(activity) {
                @Override
                public void onSuccess(BaseModel bean) {
                    CustomToast.showMessage(activity, "修改成功");
                    // Editing keeps the existing id, so the local row is replaced rather than
                    // duplicated.
                    saveBaby(name, baby.getId());
                }
            });
        }
    }

    public void setBirthday(Date date) {
        birthday = DateUtils.formatTime(date.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
