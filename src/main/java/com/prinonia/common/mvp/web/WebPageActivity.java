/*
 * Displays a web page inside the activity's container using AgentWeb. initView prepares a
 * PreAgentWeb with title-tracking clients, an error page and strict security checks. The presenter
 * then calls onResult with a title and URL, and go loads the URL into agentWeb. agentWeb is
 * assigned only in onResult, and the destroy, pause and resume overrides forward to it.
 */
package com.prinonia.common.mvp.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.PreAgentWeb;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.common.R;

import app.base.Marker;
import app.web.WebSettingsImpl;
import app.web.CallbackView;

public class WebPageActivity extends BaseActivity<CallbackView, WebPagePresenter> implements CallbackView, Marker {
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    public AgentWeb agentWeb;
    public PreAgentWeb preAgentWeb;
    /**
     * Replaces the toolbar title whenever the page reports its own title, overriding the one set
     * in onResult.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            getToolbar().setTitle(title);
        }
    };
    /**
     * Sets the toolbar title again when loading finishes, using the WebView's current title.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            getToolbar().setTitle(view.getTitle());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.comm_activity_webview;
    }

    @Override
    public void initView() {
        // ready() prepares the web view before the URL is known; nothing loads until onResult
        // calls go.
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new WebSettingsImpl())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready();
    }

    @Override
    public void onResult(String title, String data) {
        setTitle(title);
        // go loads data as the URL and returns the AgentWeb instance that the lifecycle methods
        // use.
        agentWeb = preAgentWeb.go(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause and resumed before the activity's
        // own resume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
