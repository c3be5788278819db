/*
 * Dispatches lifecycle events to a BasePresenter without reflection: ON_CREATE calls onCreate,
 * ON_DESTROY calls onDetach, and other events do nothing.
 */
package com.prinonia.base.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    public final BasePresenter presenter;

    public BasePresenter_LifecycleAdapter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean skip, MethodCallsLogger get) {
        boolean monitor = (get != null);
        if (skip) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall gates each method so the same presenter method is
            // not run twice for one event; with no logger, the call runs directly.
            if (!monitor || get.approveCall("onCreate", 1)) {
                presenter.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!monitor || get.approveCall("onDetach", 1)) {
                presenter.onDetach();
            }
            return;
        }
    }
}
