/*
 * Registers every created activity in ActivityStack and drops it on destruction, and reports
 * resume and pause to the analytics agent with the activity title as the page name. Creation also
 * fills the API base URL from the stored "service" value whenever that URL is still empty.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import app.base.channel.LogUtils;
import app.database.DatabaseManager;
import app.network.ApiConfig;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
        // Runs on each creation but reads the database only while baseUrl is empty; it relies on
        // DatabaseManager.init having run earlier, because getInstance opens the database with the
        // stored application context.
        if (TextUtils.isEmpty(ApiConfig.baseUrl))
            ApiConfig.baseUrl = DatabaseManager.getInstance().getValue("service") + "/";
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MobclickAgent.onResume(activity);
        CharSequence title = activity.getTitle();
        // Page start is sent only for a non-empty title, and the same check in onActivityPaused
        // keeps each page end paired with its start.
        if (!TextUtils.isEmpty(title)) {
            LogUtils.logInfo("pageTitle", "onActivityResumed title=" + title);
            MobclickAgent.onPageStart(title.toString());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
        CharSequence title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            LogUtils.logInfo("pageTitle", "onActivityPaused title=" + title);
            MobclickAgent.onPageEnd(title.toString());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }


}
