/*
 * An RxJava observer for calls that return a BaseModel: it routes each item by its error code to
 * onSuccess or onFailure and shows a progress dialog while the call runs. It keeps its own
 * Disposable in the AtomicReference it extends. That reference is set once in onSubscribe and
 * disposed on completion or error, so later events are ignored. onSubscribe queues message 1 on a
 * main-looper handler to show the dialog. The other callbacks remove that message, and onComplete
 * and onError dismiss the dialog. Errors become a BaseModel with a user message and reach
 * onFailure on the main thread.
 */
package com.prinonia.base.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.dialog.CustomProgressDialog;

import app.base.channel.AppInfoUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseObserver<T extends BaseModel> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    /**
     * With the no-arg constructor, proDialog stays null, so no dialog ever shows even though this
     * defaults to true.
     */
    private boolean showProgress = true;
    // Shows the progress dialog once the subscription has started
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Checks that the dialog is still wanted, exists and is not yet visible, so a late or
            // repeated message does not call show twice.
            if (showProgress && proDialog != null && !proDialog.isShowing()) {
                proDialog.show();
            }
        }
    };
    public Context mContext;
    private Dialog proDialog;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this(context, true);
    }

    /**
     * The dialog is created only when showProgress is true, and it uses this context.
     */
    public BaseObserver(Context context, boolean showProgress) {
        this.mContext = context;
        this.showProgress = showProgress;
        if (showProgress)
            proDialog = initProgress();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public Dialog initProgress() {
        Dialog progress = new CustomProgressDialog(mContext);
        progress.setCanceledOnTouchOutside(false);
        return progress;
    }

    @Override
    public boolean isDisposed() {
        // True once dispose has swapped in the DISPOSED sentinel, whether from here or from
        // outside.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        // Cancels a dialog show that is still queued when the call ends before the main thread
        // handles message 1.
        mHandler.removeMessages(1);
        if (isDisposed()) return;
        dispose();
        try {
            if (showProgress && proDialog != null && proDialog.isShowing())
                proDialog.dismiss();
        } catch (Throwable ex) {
            // Failures while dismissing go to RxJavaPlugins instead of being thrown back upstream.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable error) {
        mHandler.removeMessages(1);
        error.printStackTrace();
        if (isDisposed()) return;
        if (showProgress) {
            if (proDialog != null && proDialog.isShowing())
                proDialog.dismiss();
        }
        dispose();
        try {
            final BaseModel baseModel = new BaseModel();
            // Order matters. A timeout gets the timeout text. A refused connection gets the
            // network text. A NullPointerException thrown from onSuccess falls into the
            // RuntimeException branch. Any other checked error gets the last message.
            if (error instanceof SocketTimeoutException) {
                baseModel.setMsg("网络连接超时，请稍后重试");
            } else if (error instanceof ConnectException) {
                baseModel.setMsg("网络异常，请检查您的网络");
            } else if (error instanceof RuntimeException) {
                baseModel.setMsg("系统异常");
            } else {
                baseModel.setMsg("未知错误");
            }
            // Posted because onError may run on any thread. The Activity check runs at delivery
            // time, and a non-Activity context never receives onFailure.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity && AppInfoUtils.isActivityAlive((Activity) mContext))
                        onFailure(baseModel);
                }
            });
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // CompositeException keeps both the original error and the failure that occurred while
            // handling it.
            RxJavaPlugins.onError(new CompositeException(error, ex));
        }
    }


    /**
     * Called only when the error code equals "0".
     */
    public abstract void onSuccess(T baseModel);

    /**
     * The default shows a warning toast. Server errors arrive on the thread that ran onNext, but
     * mapped errors arrive on the main thread.
     */
    public void onFailure(BaseModel baseModel) {
        CustomToast.showWarning(mContext, baseModel.getMsg());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce rejects a second Disposable, so the dialog is scheduled only once per observer.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                // Even with zero delay, the show goes through the main looper, so it runs on the
                // main thread when subscription happens elsewhere.
                mHandler.sendEmptyMessageDelayed(1, 0);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T model) {
        mHandler.removeMessages(1);
        if (isDisposed()) return;
        if (model == null)
            return;
        try {
            // Comparing from the literal side sends a null error code to onFailure instead of
            // throwing.
            if ("0".equals(model.getErrcode())) {
                onSuccess(model);
            } else {
                onFailure(model);
            }
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // An exception from onSuccess or onFailure becomes onError, which disposes this
            // observer and reports a mapped message.
            onError(ex);
        }
    }


}
