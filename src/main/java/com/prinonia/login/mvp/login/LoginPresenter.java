/*
 * Checks login input, calls the login API, then stores the session and chooses the next screen.
 * sendVerifyCode checks the phone format, requests a code and tells the view to start its
 * countdown on success. login chooses the password or code endpoint by isPwd, and both reach
 * saveLoginInfo on success. That method stores the mobile, token, passport and service address,
 * points ApiConfig.baseUrl at the service address, opens role choice on a first login or the main
 * tab otherwise, and finishes the login screen.
 */
package com.prinonia.login.mvp.login;

import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.login.bean.LoginModel;
import com.prinonia.login.bean.VerifyCodeModel;
import com.prinonia.login.mvp.role.RoleChooseActivity;

import app.database.DatabaseManager;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.network.ApiConfig;
import app.network.ServiceFactory;
import app.base.channel.AppInfo;
import app.module.base.util.PhoneUtils;
import app.base.channel.SignUtils;
import app.login.api.LoginApi;
import app.counsel.view.reply.ReplyView;

public class LoginPresenter extends BaseNetPresenter<ReplyView> {

    @Override
    public void handleArguments(Object data) {

    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String mobile) {
        // Only numbers that pass this format check reach the network; login itself checks only
        // that the fields are non-empty.
        if (!PhoneUtils.isPhoneNumber(mobile)) {
            CustomToast.showMessage(activity,"请输入正确的手机号！");
            return;
        }
        // Uses a fixed address rather than ApiConfig.baseUrl, which is set only after a login
        // succeeds; the mobile is passed as both arguments.
        subscribe(ServiceFactory.createServiceForUrl(LoginApi.class,"http://api.host.example/so/czapi.ashx/").sendVerifyCode(mobile, mobile),
                new BaseObserver<VerifyCodeModel>(activity) {
                    @Override
                    public void onSuccess(VerifyCodeModel data) {
                        view.startCountDown();
                    }
                });
    }

    /**
     * 登录
     */
    public void login(final String mobile, String pwdOrCode, boolean isPwd) {
        if (TextUtils.isEmpty(mobile)) {
            CustomToast.showMessage(activity,"请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(pwdOrCode)) {
            // Both checks stop before any request, and the second message depends on which mode is
            // active.
            CustomToast.showMessage(activity,isPwd ? "请输入密码！" : "请输入验证码！");
            return;
        }
        if (isPwd) {
            // The password goes through SignUtils.encrypt and is never sent as typed; the
            // grant-type string, an empty field and the device id go with it.
            subscribe(ServiceFactory.createServiceForUrl(LoginApi.class,"http://api.host.example/so/czapi.ashx/").login(mobile,
                    "password",
                    SignUtils.encrypt(pwdOrCode),
                    "",AppInfo.getDeviceId(activity)),
                    new BaseObserver<LoginModel>(activity) {
                        @Override
                        public void onSuccess(LoginModel loginModel) {
                            saveLoginInfo(mobile, loginModel);
                        }
                    });
        } else {
            // The code is sent as typed, with the mobile passed again in third position; both
            // branches share the same success handling.
            subscribe(ServiceFactory.createServiceForUrl(LoginApi.class,"http://api.host.example/so/czapi.ashx/").fastLogin(mobile, pwdOrCode,
                    mobile,"",AppInfo.getDeviceId(activity)),
                    new BaseObserver<LoginModel>(activity) {
                        @Override
                        public void onSuccess(LoginModel loginModel) {
                            saveLoginInfo(mobile, loginModel);
                        }
                    });
        }
    }

    /**
     * 保存用户信息
     */
    private void saveLoginInfo(String mobile, LoginModel loginModel) {
        //保存用户名
        DatabaseManager.getInstance().putValue("mobile", mobile);
        //保存token
        DatabaseManager.getInstance().putValue("token", loginModel.getToken());
        //保存passport
        DatabaseManager.getInstance().putValue("passport", loginModel.getPassport());
        //更新baseUrl
        String baseUrl = loginModel.getService();
        // Retrofit base URLs must end in a slash, so a service value ending in "api" becomes
        // "api/" before it is given to ApiConfig.
        if(!baseUrl.endsWith("/")){
            baseUrl += "/";
        }
        // The stored "service" value is the unmodified getService() result; only ApiConfig.baseUrl
        // gets the added slash.
        DatabaseManager.getInstance().putValue("service", loginModel.getService());
        ApiConfig.baseUrl = baseUrl;
        //首次登录跳转角色选择，否则跳转主页
        if("true".equals(loginModel.getFirstlogin())){
            // The first-login flag is compared with the string "true", so any other value,
            // including null, goes to the main tab.
            ActivityNavigator.start(activity,RoleChooseActivity.class);
        }
        else {
            RouteNavigator.navigate(activity,"/main/mainTab");
        }
        // The login screen is finished on both routes, so back from the next screen does not
        // return here.
        activity.finish();
    }
}
