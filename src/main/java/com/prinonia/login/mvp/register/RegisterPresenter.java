/*
 * Checks registration input, calls the login API through subscribe, and reports back to the view.
 * A successful code request starts the view's countdown. A successful registration shows a success
 * toast and closes the activity. Input that fails a check shows a warning and sends no request.
 */
package com.prinonia.login.mvp.register;

import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.login.bean.LoginModel;
import com.prinonia.login.bean.VerifyCodeModel;

import app.base.channel.SignUtils;
import app.module.base.util.PhoneUtils;
import app.network.ServiceFactory;
import app.login.api.LoginApi;
import app.counsel.view.close.CloseView;

public class RegisterPresenter extends BaseNetPresenter<CloseView> {

    @Override
    public void handleArguments(Object o) {

    }

    /**
     * An invalid phone number stops here, so the countdown starts only after the server has
     * accepted a request.
     */
    public void sendVerifyCode(final String phone) {
        if (!PhoneUtils.isPhone(phone)) {
            CustomToast.showWarning(activity, "请输入正确的手机号！");
            return;
        }
        subscribe(ServiceFactory.createService(LoginApi.class,
                "http://api.service.example/so/czapi.ashx/").sendVerifyCode(phone, phone), new BaseObserver<VerifyCodeModel>(activity) {
            @Override
            public void onSuccess(VerifyCodeModel result) {
                view.startCountDown();
            }
        });
    }

    /**
     * Only the code's presence is checked here, because the phone and password were already gated
     * by the activity's watcher. The password passes through SignUtils.encrypt before it is sent.
     */
    public void register(String phone, String password, String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            CustomToast.showWarning(activity, "请输入验证码！");
            return;
        }
        subscribe(ServiceFactory.createService(LoginApi.class,
                "http://api.service.example/so/czapi.ashx/").regist(phone, SignUtils.encrypt(password),
                verifyCode), new BaseObserver<LoginModel>(activity) {
            @Override
            public void onSuccess(LoginModel loginModel) {
                CustomToast.showSuccess(activity, "注册成功");
                activity.finish();
            }
        });
    }
}
