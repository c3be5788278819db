/*
 * HospitalIntroductionPresenter calls onResult with the page address, which builds the web view
 * inside flContainer and loads that address. Until then agentWeb stays null, so each lifecycle
 * override checks for it before forwarding.
 */
package com.prinonia.hospital.mvp.detail.hospital;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.prinonia.hospital.R;
import com.prinonia.hospital.R2;

import app.base.BaseFragment;
import app.web.CallbackView;

/**
 * Loads the hospital's introduction page into an embedded web view and passes host lifecycle
 * calls on to it when one exists.
 */
public class HospitalIntroductionFragment extends BaseFragment<CallbackView, HospitalIntroductionPresenter> implements CallbackView {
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

    @Override
    public void onResult(String title, String pageUrl) {
        // Fills the container in both directions, shows the default progress indicator, uses
        // strict security checking, asks before opening other pages and intercepts unknown URLs.
        // The title argument is ignored, and each call replaces agentWeb with a new instance.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(pageUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded before the super call, while destroy is forwarded after
        // it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
