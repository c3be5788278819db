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

import d.c.b.g.a_2;
import d.c.b.i.e_2;
import d.c.b.i.g_2;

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
        StatusBarUtils.setStatusBarColor(this,0);
        getToolbar().setBackgroundColor(0);
        getToolbar().setTitleColor(b.g.f.b_2.b(this, R.color.colorTitle));
        getToolbar().setNavigationIcon(R.mipmap.login_navibar_back_black);
    }

    @OnClick({R2.id.tv_baby_sex, R2.id.tv_baby_birthday, R2.id.tv_birth_hospital, R2.id.tv_exam_hospital, R2.id.tv_save})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this,etBabyName);
        if(view.getId() == R.id.tv_baby_sex){
            d.c.b.k.b_2 pvOptions = new a_2(this, new e_2() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    presenter.gender = presenter.genderOptions.get(options1);
                    tvBabySex.setText(presenter.genderOptions.get(options1));
                }
            }).b(b.g.f.b_2.b(this, R.color.colorTitle)).e(b.g.f.b_2.b(this, R.color.colorTitle)).a();
            pvOptions.z(presenter.genderOptions);
            pvOptions.u();
        }
        else if(view.getId() == R.id.tv_baby_birthday){
            d.c.b.g.b_2 pvTime = new d.c.b.g.b_2(this, new g_2() {
                @Override
                public void a(Date date, View v) {
                    presenter.birthday = date;
                    tvBabyBirthday.setText(DateUtils.formatTime(date.getTime(),"yyyy年MM月dd日"));
                }
            }).d(new boolean[]{true, true, true, false, false, false});
            pvTime.b(b.g.f.b_2.b(this, R.color.colorTitle)).c(b.g.f.b_2.b(this, R.color.colorTitle)).a().u();
        }
        else if(view.getId() == R.id.tv_birth_hospital){
            RouteNavigator.navigateForResult(this,"/common/hospitalChoose",10);
        }
        else if(view.getId() == R.id.tv_exam_hospital){
            RouteNavigator.navigateForResult(this,"/common/hospitalChoose",11);
        }
        else if(view.getId() == R.id.tv_save){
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
