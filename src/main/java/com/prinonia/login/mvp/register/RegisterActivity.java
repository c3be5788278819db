/*
 * Registration screen: the user enters a phone number, password and verification code, must tick
 * the agreement box, and the screen passes the input to RegisterPresenter. The presenter calls
 * back startCountDown once a code request succeeds, which runs a VerifyCodeTimer that locks the
 * get-code text for two minutes. The agreement text carries two clickable spans that open local
 * HTML pages in WebPageActivity. The timer and the bound views are shared state: onDestroy cancels
 * the timer, and the timer's callbacks tolerate the views having been cleared.
 */
package com.prinonia.login.mvp.register;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.login.R;
import com.prinonia.login.R2;

import app.base.channel.StatusBarUtils;
import app.module.base.util.PhoneUtils;
import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.core.base.text.SimpleTextWatcher;
import app.counsel.view.close.CloseView;

public class RegisterActivity extends BaseActivity<CloseView,RegisterPresenter> implements CloseView, Marker {

    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_pwd)
    public EditText etPwd;
    @BindView(R2.id.et_verify)
    public EditText etVerify;
    @BindView(R2.id.tv_get_verify)
    public TextView tvGetVerify;
    @BindView(R2.id.cb_protocol)
    public CheckBox cbProtocol;
    @BindView(R2.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R2.id.btn_register)
    public TextView btnRegister;

    /**
     * Null until the first successful code request, replaced by each startCountDown call, and
     * cancelled and nulled in onDestroy.
     */
    public VerifyCodeTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public void initView() {
        getToolbar().setTitleColor(Color.BLACK);
        getToolbar().setNavigationIcon(R.mipmap.login_navibar_back_black);
        getToolbar().setBackgroundColor(Color.WHITE);

        StatusBarUtils.setColor(this,Color.parseColor("#20000000"));
        // The protocol string must contain both bracketed titles. Each span ends at its start plus
        // the title length including brackets, 9 and 6 characters, so the brackets are clickable
        // too.
        String protocol = getString(R.string.login_ling_protocol);
        SpannableString spannableString = new SpannableString(protocol);
        spannableString.setSpan(new ProtocolLinkSpan(this, "医孕宝用户协议",
                        "file:///android_asset/protocol.html"), protocol.indexOf("《医孕宝用户协议》"),
                protocol.indexOf("《医孕宝用户协议》") + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ProtocolLinkSpan(this, "隐私政策",
                        "file:///android_asset/privacy_policy.html"), protocol.indexOf("《隐私政策》"),
                protocol.indexOf("《隐私政策》") + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView would draw the spans but would not pass taps to
        // their onClick.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // One watcher is shared by the phone and password fields. After either changes, the
        // register button is enabled only if the phone passes PhoneUtils.isPhone and the password
        // is non-empty; the verification code is left for the presenter to check.
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btnRegister.setEnabled(PhoneUtils.isPhone(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etPwd.getText().toString()));
            }
        };
        etPhone.addTextChangedListener(simpleTextWatcher);
        etPwd.addTextChangedListener(simpleTextWatcher);
    }

    @Override
    public void startCountDown() {
        countDownTimer = new VerifyCodeTimer();
        countDownTimer.start();
    }

    @OnClick({R2.id.tv_get_verify, R2.id.btn_register})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_verify) {
            presenter.sendVerifyCode(etPhone.getText().toString());

        } else if (view.getId() == R.id.btn_register) {
            // The agreement box is checked at click time rather than in the watcher, so an enabled
            // button with the box unticked shows a warning and sends nothing.
            if (!cbProtocol.isChecked()) {
                CustomToast.showWarning(this, "请阅读并同意用户协议和隐私政策");
                return;
            }
            etVerify.clearFocus();
            etPhone.clearFocus();
            presenter.register(etPhone.getText().toString(), etPwd.getText().toString(),
                    etVerify.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Static, so it holds only the activity passed in. Its title and URL are handed to
     * WebPageActivity as the first and second string arguments.
     */
    public static class ProtocolLinkSpan extends ClickableSpan {
        public final String title;
        public final String url;
        public final Activity activity;

        public ProtocolLinkSpan(Activity activity, String title, String url) {
            this.activity = activity;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            ActivityNavigator.startWithArgument(activity, WebPageActivity.class,
                    BaseArgument.getInstance().argStr(this.title)
                            .argStr1(this.url));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the primary colour and turns off the underline that ClickableSpan
            // draws by default.
            ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Non-static inner class, so it can reach tvGetVerify and use the activity as the colour
     * context.
     */
    public class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer() {
            // 120000 ms in total with a 1000 ms tick gives a two-minute countdown that updates
            // once per second.
            super(120000, 1000);
        }

        @Override
        public void onFinish() {
            // Callbacks can arrive after unbind has set tvGetVerify to null, and returning early
            // avoids a NullPointerException.
            if (tvGetVerify == null) {
                return;
            }
            // Restores the label, clickability and pink colour so that a new code can be
            // requested.
            tvGetVerify.setText(R.string.login_btn_get_verify);
            tvGetVerify.setClickable(true);
            tvGetVerify.setTextColor(ContextCompat.getColor(RegisterActivity.this,
                    R.color.colorPink));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetVerify == null) {
                return;
            }
            // Integer division floors the remaining time, so 119500 ms shows 119. The view stays
            // unclickable and hint-coloured while the countdown runs.
            tvGetVerify.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            tvGetVerify.setClickable(false);
            tvGetVerify.setTextColor(ContextCompat.getColor(RegisterActivity.this,
                    R.color.colorHint));
        }
    }
}
