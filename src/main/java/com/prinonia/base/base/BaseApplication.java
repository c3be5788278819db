/*
 * Initializes app-wide services when the process starts: ARouter routing, the database manager,
 * and an activity tracker registered for lifecycle callbacks. It also exposes the application as a
 * static context.
 */
package com.prinonia.base.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import app.base.ActivityTracker;
import app.database.DatabaseManager;

public class BaseApplication extends Application {
    public static Context appContext;
    public ActivityTracker activityLifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        DatabaseManager.init(this);
        activityLifecycleCallbacks = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // Set last, so appContext is still null while the initializers above run.
        appContext = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

}
