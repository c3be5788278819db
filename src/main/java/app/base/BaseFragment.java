/*
 * Base fragment that inflates a layout, binds its views, creates a presenter from its second type
 * argument and attaches it, and reports page views to the analytics agent. Subclasses supply the
 * layout id and initViews, which runs before the presenter exists. A visible hint from a pager is
 * stored in userVisible and replayed once the presenter is ready, so onUserVisible fires only
 * after onActivityCreated. Page tracking starts in onResume when the fragment is visible and not
 * hidden and ends in onPause, and hiding or showing goes through those same two methods.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.base.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import app.base.channel.LogUtils;

public abstract class BaseFragment<V extends FinishableView, T extends BasePresenter<V>> extends Fragment implements FinishableView {
    public Activity activity;
    public T presenter;
    public String pageName;
    public View rootView;
    /**
     * Set at the end of onActivityCreated and cleared in onDestroyView; onUserVisible runs only
     * between those two points.
     */
    public boolean presenterReady = false;
    public boolean userVisible = false;
    /**
     * True only between an onPageStart and its onPageEnd, so a pause without a matching start
     * sends nothing.
     */
    public boolean pageTracked = false;
    public final String logTag = this.getClass().getSimpleName();
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.logDebug(logTag, "onAttach");
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebug(logTag, "onCreateView");
        this.rootView = inflater.inflate(getLayoutId(), null);
        // 屏蔽fragment触摸穿透
        rootView.setClickable(true);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.logDebug(logTag, "onActivityCreated");
        initViews();
        // 根据第二个泛型参数创建 presenter
        BasePresenter basePresenter = (BasePresenter) GenericTypeUtils.newInstance(this, 1);
        presenter = (T) basePresenter;
        if (basePresenter != null) {
            basePresenter.attach(this, activity);
            // Observes the view lifecycle rather than the fragment's, so the presenter sees the
            // view being destroyed and recreated.
            getViewLifecycleOwner().getLifecycle().addObserver(presenter);
        }
        presenterReady = true;
        // Replays a visible hint that arrived before the presenter was ready.
        if (userVisible)
            onUserVisible();
    }

    public void onUserVisible() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(logTag, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug(logTag, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(logTag, "onResume");
        // Both checks matter: a pager page can be resumed while not the current page, and a hidden
        // fragment stays resumed.
        if (getUserVisibleHint() && !isHidden()) {
            if (!TextUtils.isEmpty(pageName)) {
                pageTracked = true;
                MobclickAgent.onPageStart(pageName);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug(logTag, "onPause");
        if (pageTracked) {
            pageTracked = false;
            MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null)
            presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logDebug(logTag, "hidden   hidden=" + hidden);
        // Showing or hiding starts or ends the analytics page by reusing onResume and onPause.
        if (!hidden)
            onResume();
        else
            onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logDebug(logTag, "setUserVisibleHint   isVisibleToUser=" + isVisibleToUser);
        if (!isVisibleToUser) {
            this.userVisible = false;
        } else {
            this.userVisible = true;
        }
        // Before onActivityCreated only the flag is stored; onActivityCreated replays it.
        if (!presenterReady)
            return;

        if (isVisibleToUser) {
            onUserVisible();
        }

    }

    @Override
    public void onDestroyView() {
        LogUtils.logDebug(logTag, "onDestroyView");
        if (unbinder != null)
            unbinder.unbind();
        presenterReady = false;
        super.onDestroyView();
    }

    public View findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setPageTitle(@StringRes int title) {
        pageName = getString(title);
    }

    @Override
    public void finishDelayed(long delayedTime) {
        // Posts to the main thread so finish runs there after delayedTime milliseconds, even when
        // called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, delayedTime);

    }
}
