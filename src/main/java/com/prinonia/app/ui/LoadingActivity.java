/*
 * Runs at app launch: if the stored "protocolFlag" is "3" it continues after a one-second delay,
 * otherwise it shows the privacy dialog first. Accepting stores "3", starts analytics and
 * continues, while refusing ends the process. Continuing sets the network base URL from the stored
 * "service" value and picks the next screen from the stored version and token. It then finishes
 * itself a second later.
 */
package com.prinonia.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.prinonia.app.home.MainActivity;
import com.umeng.commonsdk.UMConfigure;

import app.privacy.PrivacyDialog;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.base.channel.AppInfo;
import app.base.channel.StatusBarUtils;
import app.analytics.AnalyticsConfig;
import app.database.DatabaseManager;
import app.network.ApiConfig;
import app.cache.StringCache;

/**
 * 功能描述：程序启动Activity
 */
public class LoadingActivity extends AppCompatActivity {

    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, 0);
        String value = DatabaseManager.getInstance().getValue("protocolFlag");
        // A flag of "3" is written only by handlePolicyResult on acceptance, so the dialog appears
        // until the policy has been accepted once.
        if (!TextUtils.isEmpty(value) && value.equals("3")) {
            handler.postDelayed(this::prepareAppData, 1000);
        } else {
            PrivacyDialog dialog = new PrivacyDialog(this, this::handlePolicyResult);
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onBackPressed() {

    }

    private void handlePolicyResult(Dialog dialog, Boolean result) {
        // The grant result is reported to the Umeng SDK before branching, so it is sent for both
        // accept and refuse.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), result);
        if (result) {
            //初始化数据
            DatabaseManager.getInstance().putValue("protocolFlag", "3");
            AnalyticsConfig config = new AnalyticsConfig();
            config.initUmeng(getApplicationContext());
            handler.postDelayed(this::prepareAppData, 1000);
        } else {
            finish();
            // Kills the whole process, not just this activity, so nothing keeps running after the
            // policy is refused.
            Process.killProcess(Process.myPid());
        }
    }

    public final void prepareAppData() {
        String baseUrl = DatabaseManager.getInstance().getValue("service");
        ApiConfig.baseUrl = baseUrl + "/";
        StringCache.getInstance().get("currentBabyId");
        navigateToNextPage();
    }

    public final void navigateToNextPage() {
        String version = DatabaseManager.getInstance().getValue("version");
        int lastVersionCode = 0;
        if (!TextUtils.isEmpty(version)) {
            lastVersionCode = Integer.parseInt(version);
        }
        int versionCode = AppInfo.getVersionCode(this);
        // No stored version gives 0 and opens the guide. Example: stored 2005 and current 2010
        // give 5, which is at most 1000, so the guide is skipped; a jump above 1000 shows it
        // again.
        if (lastVersionCode != 0 && (versionCode - lastVersionCode) <= 1000) {
            // 已安装，判断是否是登录状态
            String token = DatabaseManager.getInstance().getValue("token");
            if (TextUtils.isEmpty(token)) {
                // 没有登录
                RouteNavigator.navigate(this, "/login/login");
            } else {
                ActivityNavigator.startWithAnimation(this, MainActivity.class, null,
                        android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            ActivityNavigator.start(this, GuiderActivity.class);
        }
        handler.postDelayed(this::finishSplash, 1000);
    }

    private void finishSplash() {
        super.finish();
    }
}
