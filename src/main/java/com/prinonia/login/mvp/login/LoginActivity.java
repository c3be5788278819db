/*
 * Login screen that offers password login and SMS-code login on one form; a radio group shows
 * either the password field or the code row. Taps go to LoginPresenter. Getting a code checks the
 * phone, and on success the presenter calls startCountDown, which locks the get-code button for
 * 120 seconds. Logging in needs the agreement box checked, then goes through the phone-state
 * permission request, then reads the phone and the secret for the checked mode. Two clickable
 * spans in the agreement text open the documents in a web page, and leaving needs two back presses
 * within 2 seconds.
 */
package com.prinonia.login.mvp.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.login.R;
import com.prinonia.login.R2;
import com.prinonia.login.mvp.register.RegisterActivity;

import app.base.ActivityStack;
import app.base.navigation.ActivityNavigator;
import app.base.channel.PermissionUtils;
import app.base.channel.StatusBarUtils;
import app.counsel.view.reply.ReplyView;

import androidx.core.content.ContextCompat;

public class LoginActivity extends BaseActivity<ReplyView, LoginPresenter> implements ReplyView {
    @BindView(R2.id.rg_login_type)
    public RadioGroup rgLoginType;
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_pwd)
    public EditText etPwd;
    @BindView(R2.id.et_verify)
    public EditText etVerify;
    @BindView(R2.id.verify_layout)
    public LinearLayout verifyLayout;
    @BindView(R2.id.tv_get_verify)
    public TextView tvGetVerify;
    @BindView(R2.id.cb_protocol)
    public CheckBox cbProtocol;
    @BindView(R2.id.tv_protocol)
    public TextView tvProtocol;
    /**
     * Starting at 0 means the first back press always shows the hint, because the current time
     * minus 0 is far more than 2000.
     */
    public long lastBackPressMillis = 0L;
    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been sent.
     */
    public VerifyCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void initView() {
        // Tints the status bar with translucent black.
        StatusBarUtils.setStatusBarTint(this, Color.parseColor("#20000000"));
        String protocolText = getString(R.string.login_ling_protocol);
        SpannableString builder = new SpannableString(protocolText);
        // Each span starts where the bracketed title is found in the string resource and ends that
        // many characters later (9 and 6, the title plus its two brackets), so the brackets are
        // part of the link.
        builder.setSpan(new AgreementSpan(this, "医孕宝用户协议", "file:///android_asset/protocol.html"),
                protocolText.indexOf("《医孕宝用户协议》"), protocolText.indexOf("《医孕宝用户协议》") + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AgreementSpan(this,  "隐私政策", "file:///android_asset/privacy_policy.html"),
                protocolText.indexOf("《隐私政策》"), protocolText.indexOf("《隐私政策》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(builder);
        // LinkMovementMethod is what makes ClickableSpans in a TextView respond to taps; without
        // it the spans only change how the text is drawn.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //设置单选改变监听
        rgLoginType.setOnCheckedChangeListener((group, checkedId) -> switchLoginType(group, checkedId));
        //默认密码类型
        rgLoginType.check(R.id.rb_type_pwd);
    }

    @OnClick({R2.id.tv_get_verify, R2.id.tv_login, R2.id.btn_register})
    public void onClick(View view) {
        if(view.getId() == R.id.tv_get_verify){
            presenter.sendVerifyCode(etPhone.getText().toString());
        }
        else if(view.getId() == R.id.tv_login){
            // The agreement is checked before the permission request, so no permission dialog
            // appears for a login that would be refused anyway.
            if(!cbProtocol.isChecked()){
                CustomToast.showMessage(this,"请阅读并同意用户协议和隐私政策");
                return ;
            }
            // Login is started from the callback PermissionUtils invokes, not called directly, so
            // it runs after the permission request; the presenter reads the device id during
            // login.
            PermissionUtils.requestPermissions(this,
                    PermissionUtils.PermissionGroups.phoneStatePermissions,
                    "医孕宝将需要手机设备信息的访问权限，以便医孕宝能够识别并标识您的设备", pwd -> doLogin(pwd));
        }
        else if(view.getId() == R.id.btn_register){
            ActivityNavigator.start(this, RegisterActivity.class);
        }
    }

    @Override
    public void startCountDown() {
        // A fresh timer is created for each successful send, so the countdown starts again at 120
        // seconds.
        countDownTimer = new VerifyCountDownTimer();
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // For example, presses at 5000 ms and 6500 ms are 1500 apart, which is within 2000, so the
        // app exits. Presses at 5000 ms and 7500 ms are 2500 apart, so the hint shows again and
        // the window restarts from the second press.
        if(System.currentTimeMillis() - lastBackPressMillis > 2000){
            CustomToast.showMessage(this, "再次点击退出");
            lastBackPressMillis = System.currentTimeMillis();
        } else {
            // Closes every other activity in the stack and then this one, so the whole app exits
            // rather than going back to an earlier screen.
            ActivityStack.getInstance().finishAllExceptTop();
            finish();
        }
    }

    private void switchLoginType(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_type_pwd) {
            etPwd.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_type_verify) {
            etPwd.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void doLogin(boolean pwd) {
        etVerify.clearFocus();
        etPwd.clearFocus();
        etPhone.clearFocus();
        String result;
        // The mode is read from the radio group at the moment of login, so the secret sent always
        // comes from the field that is currently shown.
        boolean password = rgLoginType.getCheckedRadioButtonId() == R.id.rb_type_pwd;
        if (password) {
            result = etPwd.getText().toString();
        } else {
            result = etVerify.getText().toString();
        }
        presenter.login(etPhone.getText().toString(), result, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the screen is destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Link span that opens WebPageActivity with the given title and url. It is static, so it
     * refers only to the activity passed in.
     */
    public static class AgreementSpan extends ClickableSpan {
        public final Activity activity;
        public final String title;
        public final String url;

        public AgreementSpan(Activity activity, String title, String url) {
            super();
            this.activity = activity;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            ActivityNavigator.startWithArgument(activity, WebPageActivity.class, BaseArgument.getInstance().argStr(title).argStr1(url));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look with the primary colour and no underline.
            ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    }

    /**
     * An inner class rather than static, so its callbacks can reach tvGetVerify on the owning
     * activity.
     */
    public class VerifyCountDownTimer extends CountDownTimer {
        public VerifyCountDownTimer() {
            // Runs for 120 000 ms in total and ticks every 1000 ms.
            super(1000 * 120, 1000);
        }

        @Override
        public void onFinish() {
            // After unbind the field is null, so a late callback returns instead of touching a
            // released view.
            if(tvGetVerify == null){
                return ;
            }
            tvGetVerify.setText(R.string.login_btn_get_verify);
            tvGetVerify.setClickable(true);
            tvGetVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPink));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tvGetVerify == null){
                return ;
            }
            // Integer division drops the fraction, so 119 500 ms left shows 119; the button stays
            // unclickable in hint colour until onFinish restores it.
            tvGetVerify.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            tvGetVerify.setClickable(false);
            tvGetVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorHint));
        }
    }
}
