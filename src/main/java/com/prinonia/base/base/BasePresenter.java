package com.prinonia.base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.FinishableView;

public abstract class BasePresenter<T extends FinishableView> implements LifecycleObserver {

    public T view;

    public Activity activity;

    /**
     * This must run before ON_CREATE, since onCreate reads the view and the activity.
     */
    public void attach(T view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 创建时触发一次，子类可以复写此方法
     * 获取 当前 View 的 Intent
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Arguments live under the key "argument" and must be Serializable. handleArguments gets
        // null when they are absent, and is not called at all when the view is neither an Activity
        // nor a Fragment. This runs again after onNewIntent.
        if (view instanceof Activity) {
            handleArguments(activity.getIntent().getSerializableExtra("argument"));
        } else if (view instanceof Fragment) {
            Bundle arg = ((Fragment) view).getArguments();
            handleArguments(null != arg ? arg.getSerializable("argument") : null);
        }
    }

    /**
     * 销毁时触发一次，子类可以复写此方法
     * 用于释放资源，如 View，Activity
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        // After ON_DESTROY both fields are null, so any later callback must check them.
        view = null;
        activity = null;
    }

    /**
     * 用于 {@link Activity#onActivityResult(int, int, Intent)} 或 {@link Fragment#onActivityResult(int, int, Intent)}
     * {@link FragmentActivity#onActivityResult(int, int, Intent)}
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 获取参数
     */
    public abstract void handleArguments(Object arguments);

}
