/*
 * Lets the user pick a mother or father role and opens BabyInfoSetActivity with that role's string
 * as its argument. Back is intercepted with a confirmation dialog, and confirming finishes every
 * other activity on the stack and then this one.
 */
package com.prinonia.login.mvp.role;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.login.R;
import com.prinonia.login.R2;
import com.prinonia.login.mvp.infoset.BabyInfoSetActivity;

import app.base.channel.StatusBarUtils;
import app.base.ActivityStack;
import app.base.navigation.ActivityNavigator;

public class RoleChooseActivity extends BaseActivity {

    @BindView(R2.id.tv_role_mummy)
    public TextView tvMummy;
    @BindView(R2.id.tv_role_daddy)
    public TextView tvDaddy;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_role_choose;
    }

    @Override
    public void initView() {

        StatusBarUtils.setTranslucent(this,0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows the dialog. The negative button has no listener
        // and simply dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAllExceptTop keeps the top activity, which is this one while its
                        // dialog is showing, so it is finished explicitly afterwards.
                        ActivityStack.getInstance().finishAllExceptTop();
                        RoleChooseActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    @OnClick({R2.id.tv_role_mummy, R2.id.tv_role_daddy})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_role_mummy) {
            // The two selection states are kept mutually exclusive, so only the chosen role is
            // highlighted if the user comes back to this screen.
            tvMummy.setSelected(true);
            tvDaddy.setSelected(false);
            ActivityNavigator.startWithArgument(this, BabyInfoSetActivity.class, "妈妈");
        } else if (view.getId() == R.id.tv_role_daddy) {
            tvDaddy.setSelected(true);
            tvMummy.setSelected(false);
            ActivityNavigator.startWithArgument(this, BabyInfoSetActivity.class, "爸爸");
        }
    }
}
