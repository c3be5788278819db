/*
 * Screen for entering a baby's name, birthday, sex, relation and two hospitals, used for both
 * adding and editing. Picker selections are shown in the item views and handed to the presenter,
 * which holds them until save. Hospital choices open another screen and come back through the
 * presenter's onActivityResult, which calls showBirthHospital or showExamHospital. The save click
 * passes only the typed name, because every other value is already stored on the presenter.
 */
package com.prinonia.baby.mvp.baby.add;

import android.view.View;

import app.baby.info.view.BabyInfoView;
import app.base.Marker;
import app.base.navigation.RouteNavigator;
import app.base.channel.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.base.widget.InputItemView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Date;

public class BabyAddOrModifyActivity extends BaseActivity<BabyInfoView, BabyAddOrModifyPresenter> implements
        BabyInfoView, Marker {
    @BindView(R2.id.item_name)
    public InputItemView itemName;
    @BindView(R2.id.item_birthday)
    public ClickItemView itemBirthday;
    @BindView(R2.id.item_sex)
    public ClickItemView itemSex;
    @BindView(R2.id.item_role)
    public ClickItemView itemRole;
    @BindView(R2.id.item_birth_hospital)
    public ClickItemView itemBirthHospital;
    @BindView(R2.id.item_exam_hospital)
    public ClickItemView itemExamHospital;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_baby_add_or_modify;
    }

    @Override
    public void initView() {

    }

    /**
     * The presenter calls this only when existing baby data was passed in, so switching the title
     * here marks the screen as editing rather than adding.
     */
    @Override
    public void showBabyInfo(String name, String birthday, String sex, String role,
                             String birthHospital, String examHospital) {
        setTitle(R.string.baby_title_modify_baby_information);
        itemName.setContent(name);
        itemBirthday.setContent(birthday);
        itemSex.setContent(sex);
        itemRole.setContent(role);
        itemBirthHospital.setContent(birthHospital);
        itemExamHospital.setContent(examHospital);
    }

    /**
     * Every clickable item shares this handler, which branches on the view id; the binding class
     * wires each id to it.
     */
    @OnClick({R2.id.item_birthday, R2.id.item_sex, R2.id.item_role, R2.id.item_birth_hospital, R2.id.item_exam_hospital,
            R2.id.tv_save})
    public void onClick(View view) {
        // Hide the soft keyboard from the name field first so it does not cover the picker that
        // may open next.
        itemName.hideKeyboard();
        if (view.getId() == R.id.item_birthday) {
            // The boolean array turns on the year, month and day columns and hides hour, minute
            // and second, so only a calendar date can be picked.
            TimePickerBuilder timePicker =
                    new TimePickerBuilder(this, (date, v) -> onBirthdayPicked(date, v)).setType(new boolean[]{true, true,
                            true, false, false, false});
            timePicker.setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle)).setCancelColor(ContextCompat.getColor(this,
                    R.color.colorTitle)).build().show();
        } else if (view.getId() == R.id.item_sex) {
            OptionsPickerView<String> optionPicker =
                    new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onSexPicked(option1, option2,
                            option3, v)).setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle))
                            .setCancelColor(ContextCompat.getColor(this, R.color.colorTitle)).build();
            optionPicker.setPicker(presenter.sexOptions);
            optionPicker.show();
        } else if (view.getId() == R.id.item_role) {
            OptionsPickerView<String> optionPicker =
                    new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onRolePicked(option1, option2,
                            option3, v)).setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle))
                            .setCancelColor(ContextCompat.getColor(this, R.color.colorTitle)).build();
            optionPicker.setPicker(presenter.roleOptions);
            optionPicker.show();
        } else if (view.getId() == R.id.item_birth_hospital) {
            // 10: birth hospital, 11: exam hospital
            RouteNavigator.navigateForResult(this, "/common/hospitalChoose", 10);
        } else if (view.getId() == R.id.item_exam_hospital) {
            // Same chooser route as above; only the request code differs, and the presenter uses
            // it to decide which hospital field receives the result.
            RouteNavigator.navigateForResult(this, "/common/hospitalChoose", 11);
        } else if (view.getId() == R.id.tv_save) {
            presenter.submit(itemName.getContent());
        }
    }

    /**
     * The presenter keeps its own full date-and-time string, while the item shows only year, month
     * and day with Chinese characters.
     */
    private void onBirthdayPicked(Date date, View v) {
        presenter.setBirthday(date);
        itemBirthday.setContent(DateUtils.formatTime(date.getTime(), "yyyy年MM月dd日"));
    }

    /**
     * Single-level picker, so only option1 matters: it indexes sexOptions, e.g. 1 gives the second
     * entry. That same text is both stored and shown.
     */
    private void onSexPicked(int option1, int option2, int option3, View v) {
        presenter.setGender(presenter.sexOptions.get(option1));
        itemSex.setContent(presenter.sexOptions.get(option1));
    }

    /**
     * Same index lookup as onSexPicked, against roleOptions; setting relation here is what lets
     * checkInput pass.
     */
    private void onRolePicked(int option1, int option2, int option3, View v) {
        presenter.setRelation(presenter.roleOptions.get(option1));
        itemRole.setContent(presenter.roleOptions.get(option1));
    }

    @Override
    public void showExamHospital(String name) {
        itemExamHospital.setContent(name);
    }

    @Override
    public void showBirthHospital(String name) {
        itemBirthHospital.setContent(name);
    }
}
