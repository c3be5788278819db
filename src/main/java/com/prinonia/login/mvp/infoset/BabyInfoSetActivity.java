/*
 * Collects a baby's name, gender, birthday, birth hospital and exam hospital, and hands them to
 * BabyInfoSetPresenter for saving. Gender and birthday are picked on this screen, and each
 * picker's callback writes the choice straight into the presenter's public fields and shows it.
 * The two hospitals are chosen on a separate routed screen. That result comes back through the
 * presenter, which then calls showBirthHospital or showExamHospital. The save tap passes only the
 * typed name, because every other value already lives in the presenter.
 */
package com.prinonia.login.mvp.infoset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.login.R;
import com.prinonia.login.R2;

import app.base.Marker;
import app.base.navigation.RouteNavigator;
import app.base.channel.DateUtils;
import app.base.channel.KeyboardUtils;
import app.base.channel.StatusBarUtils;
import app.counsel.view.tag.TagView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Date;

public class BabyInfoSetActivity extends BaseActivity<TagView, BabyInfoSetPresenter> implements TagView, Marker {
    @BindView(R2.id.et_baby_name)
    public EditText etBabyName;
    @BindView(R2.id.tv_baby_sex)
    public TextView tvBabySex;
    @BindView(R2.id.tv_baby_birthday)
    public TextView tvBabyBirthday;
    @BindView(R2.id.tv_birth_hospital)
    public TextView tvBirthHospital;
    @BindView(R2.id.tv_exam_hospital)
    public TextView tvExamHospital;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_baby_info;
    }

    @Override
    public void initView() {
        // Color 0 is fully transparent, so the status bar and toolbar show the layout behind them;
        // the title colour and the back icon are set to dark variants so they stay visible on it.
        StatusBarUtils.setStatusBarColor(this,0);
        getToolbar().setBackgroundColor(0);
        getToolbar().setTitleColor(ContextCompat.getColor(this, R.color.colorTitle));
        getToolbar().setNavigationIcon(R.mipmap.login_navibar_back_black);
    }

    @OnClick({R2.id.tv_baby_sex, R2.id.tv_baby_birthday, R2.id.tv_birth_hospital, R2.id.tv_exam_hospital, R2.id.tv_save})
    public void onClick(View view) {
        // Runs first on every bound tap, so the keyboard opened from the name field does not cover
        // the picker or the next screen.
        KeyboardUtils.hideKeyboard(this,etBabyName);
        if(view.getId() == R.id.tv_baby_sex){
            OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is an index into genderOptions, so picking the second row (index 1)
                    // stores and shows the second entry; the stored string is what saveBaby sends.
                    presenter.gender = presenter.genderOptions.get(options1);
                    tvBabySex.setText(presenter.genderOptions.get(options1));
                }
            }).setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle)).setCancelColor(ContextCompat.getColor(this, R.color.colorTitle)).build();
            // A single list gives a one-column picker; the listener above reads only options1.
            pvOptions.setPicker(presenter.genderOptions);
            pvOptions.show();
        }
        else if(view.getId() == R.id.tv_baby_birthday){
            TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    presenter.birthday = date;
                    // This display pattern is only for the label; saveBaby formats the same Date
                    // again with its own pattern for the request.
                    tvBabyBirthday.setText(DateUtils.formatTime(date.getTime(),"yyyy年MM月dd日"));
                }
            }).setType(new boolean[]{true, true, true, false, false, false});
            pvTime.setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle)).setCancelColor(ContextCompat.getColor(this, R.color.colorTitle)).build().show();
        }
        else if(view.getId() == R.id.tv_birth_hospital){
            // Both hospital fields open the same chooser route; request codes 10 and 11 are what
            // BabyInfoSetPresenter.onActivityResult uses to tell the answers apart, so changing a
            // code here needs the same change there.
            RouteNavigator.navigateForResult(this,"/common/hospitalChoose",10);
        }
        else if(view.getId() == R.id.tv_exam_hospital){
            RouteNavigator.navigateForResult(this,"/common/hospitalChoose",11);
        }
        else if(view.getId() == R.id.tv_save){
            // The name is not checked here; saveBaby shows a message and stops when it is empty.
            presenter.saveBaby(etBabyName.getText().toString());
        }
    }

    @Override
    public void showBirthHospital(String name) {
        tvBirthHospital.setText(name);
    }

    @Override
    public void showExamHospital(String name) {
        tvExamHospital.setText(name);
    }
}
