/*
 * Gives every screen a common setup: portrait lock, status and navigation bar colors, content
 * layout, optional toolbar, ButterKnife binding, and a presenter built from the second type
 * argument. The activity drives its own LifecycleRegistry from each lifecycle callback. The
 * presenter is added as an observer and runs its onCreate on ON_CREATE and its onDetach on
 * ON_DESTROY. onCreate binds views and calls initView before dispatching ON_CREATE, so the
 * presenter reads its arguments only after the views exist. Activity results and new intents are
 * passed on to the presenter.
 */
package com.prinonia.base.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinonia.base.R;
import com.prinonia.base.toolbar.ToolbarLayout;

import app.base.FinishableView;
import app.base.Marker;
import app.base.GenericTypeUtils;
import app.base.channel.StatusBarUtils;

public abstract class BaseActivity<V extends FinishableView, T extends BasePresenter<V>>
        extends AppCompatActivity implements FinishableView, LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry;
    public Unbinder unbinder;
    public T presenter;
    public ToolbarLayout toolbar;

    @Override
    public Lifecycle getLifecycle() {
        // Created on first use: the androidx base classes already call this from their
        // constructors, before any field of this class is set.
        if (lifecycleRegistry == null)
            lifecycleRegistry = new LifecycleRegistry(this);
        return lifecycleRegistry;
    }

    /**
     * {@inheritDoc } <br/> 延迟销毁 Activity
     *
     * @param duration 销毁时长
     */
    @Override
    public void finishDelayed(long duration) {
        // A Handler made this way uses the calling thread's Looper, so this must be called on a
        // thread that has one; the activity stays referenced until the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, duration);
    }

    public ToolbarLayout getToolbar() {
        return toolbar;
    }

    /**
     * 在 {@link #onDestroy()} 之前调用，结束页面时是否屏蔽退场动画 <br/>
     * 注意：在调用 {@link #startActivity(Intent)}时设置
     *
     * @param skipExitAnimation true-屏蔽退场动画，false-不屏蔽
     */
    public void setSkipExitAnimation(boolean skipExitAnimation) {
        this.skipExitAnimation = skipExitAnimation;
    }

    /**
     * Read by finish; false means each finish plays the slide-out exit animation.
     */
    public boolean skipExitAnimation = false;

    @Override
    public void finish() {
        super.finish();
        if (!skipExitAnimation) {
            // An enter animation of 0 means none for the screen underneath, so only the exit
            // animation runs; it is set right after super.finish so it applies to this closing.
            overridePendingTransition(0, R.anim.push_right_out);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset to defaults puts font scale back to 1, so on each call text
        // sizes ignore the system font-size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is null when none was created from the type arguments, so results go
        // nowhere then.
        if (null != presenter) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //setup window bar
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        StatusBarUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // ButterKnife.bind below needs this layout in place, and for Marker screens the layout
        // must contain nav_bar or the toolbar calls fail.
        setContentView(getLayoutId());
        if (this instanceof Marker) {
            toolbar = findViewById(R.id.nav_bar);
            //1. 设置 自定义 Toolbar 背景
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            //2. 设置 Toolbar 返回键
            toolbar.setNavigation(R.mipmap.nav_back_white, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            //3. 设置标题
            toolbar.setTitle(getTitle());
        }

        unbinder = ButterKnife.bind(this);
        //按第二个泛型参数创建 Presenter
        presenter = (T) GenericTypeUtils.newInstance(this, 1);
        if (null != presenter) {
            // The observer is added while the registry is still at its initial state, so nothing
            // reaches the presenter until ON_CREATE is dispatched below.
            getLifecycle().addObserver(presenter);
            presenter.attach((V) this, this);
        }
        initView();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * 得到当前界面的布局文件id(由子类实现)
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();


    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ON_DESTROY makes the presenter drop its view and activity before ButterKnife releases
        // the bound views.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first makes the presenter's onCreate read the argument extra from
        // the new intent rather than the original one.
        setIntent(intent);
        if (null != presenter) {
            presenter.onCreate();
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null on screens that are not Marker, which have no toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
