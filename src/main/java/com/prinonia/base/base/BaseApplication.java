package com.prinonia.base.base;

import android.app.Application;
import android.content.Context;

import d.a.a.a.c.a_2;
import app.base.ActivityTracker;

public class BaseApplication extends Application {
    public static Context appContext;
    public ActivityTracker activityLifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        a_2.d(this);
        activityLifecycleCallbacks = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // appContext is null until this line runs, so nothing called above it may read appContext.
        appContext = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

}
