package com.prinonia.hospital.mvp.detail.hospital;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.prinonia.hospital.R;
import com.prinonia.hospital.R2;

import app.base.BaseFragment;
import app.base.FinishableView;

/**
 * Passes host lifecycle calls on to the embedded web view when one exists.
 */
public class HospitalIntroductionFragment extends BaseFragment implements FinishableView {
    @BindView(R2.id.fl_container)
    public FrameLayout flContainer;

    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.hospital_fragment_introduction_hospital;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void initViews() {

    }

    /**
     * The web lifecycle is destroyed only after the super call has run.
     */
    @Override
    public void c2() {
        super.c2();
        // agentWeb may be null, so every forward checks it first.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * The web view is paused before the super call. On resume it is also forwarded before the
     * super call.
     */
    @Override
    public void n2() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.n2();
    }

    @Override
    public void r2() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.r2();
    }
}
