/*
 * Collects a salutation and a mobile for a single invite and hands them to the presenter when
 * create is tapped. The presenter calls showNotice once with the salutation it received. That call
 * sets the screen title and decides whether the salutation field can be edited.
 */
package com.prinonia.dynamic.mvp.invite.someone;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

import app.base.Marker;
import app.notice.view.NoticeView;

public class InviteSomeOneActivity extends BaseActivity<NoticeView, InviteSomeOnePresenter> implements NoticeView, Marker {

    @BindView(R2.id.et_salutation)
    public EditText etSalutation;
    @BindView(R2.id.et_mobile)
    public EditText etMobile;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_invite_someone;
    }

    @Override
    public void initView() {

    }

    @OnClick({R2.id.tv_create})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_create) {
            String salutation = etSalutation.getText().toString();
            String mobile = etMobile.getText().toString();
            presenter.sendInvitation(salutation, mobile);
        }
    }

    @Override
    public void showNotice(String salutation) {
        // An empty salutation means none was supplied, so the user types one. A supplied
        // salutation is shown locked, so only the number can change.
        if (TextUtils.isEmpty(salutation)) {
            setTitle(R.string.dyna_title_invite_more);
            etSalutation.setEnabled(true);
        } else {
            setTitle(R.string.dyna_title_create_family_account);
            etSalutation.setEnabled(false);
            etSalutation.setText(salutation);
        }
    }
}
