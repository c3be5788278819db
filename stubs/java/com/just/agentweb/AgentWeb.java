// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.just.agentweb.download.DefaultDownloadImpl;

import java.net.URISyntaxException;

/**
 * A WebView hosted in a given parent. Built with AgentWeb.with(...)...createAgentWeb().ready(),
 * then PreAgentWeb.go(url) loads the page and returns this.
 */
public class AgentWeb {
    private static final String TAG = "AgentWeb";

    /**
     * The real AgentWeb also has DEFAULT_CHECK, which is its default. This stub has only
     * STRICT_CHECK, so a builder without setSecurityType applies none of the security steps in
     * setUp.
     */
    public enum SecurityType {
        /** Removes the JavaScript bridges that old system WebViews export by themselves. */
        STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final IAgentWebSettings settings;
    private final WebChromeClient chromeClient;
    private final WebViewClient viewClient;
    private final int errorLayoutId;
    private final int errorClickId;
    private final SecurityType securityType;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private final PermissionInterceptor permissionInterceptor;
    private View errorView;
    private boolean mainFrameError;
    private boolean destroyed;

    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            if (!destroyed) {
                webView.onResume();
            }
        }

        @Override
        public void onPause() {
            if (!destroyed) {
                webView.onPause();
            }
        }

        @Override
        public void onDestroy() {
            if (destroyed) {
                return;
            }
            destroyed = true;
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(new WebViewClient());
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            container.removeAllViews();
            webView.destroy();
        }
    };

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        settings = builder.settings;
        chromeClient = builder.chromeClient;
        viewClient = builder.viewClient;
        errorLayoutId = builder.errorLayoutId;
        errorClickId = builder.errorClickId;
        securityType = builder.securityType;
        openOtherPageWays = builder.openOtherPageWays;
        interceptUnknownUrl = builder.interceptUnknownUrl;
        permissionInterceptor = null;

        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        ViewGroup.LayoutParams lp = builder.parentLayoutParams != null
                ? builder.parentLayoutParams : new ViewGroup.LayoutParams(-1, -1);
        builder.parent.addView(container, lp);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        // This is always null in this stub because the constructor fixes the field to null. The
        // real AgentWeb returns the interceptor given to its builder.
        return permissionInterceptor;
    }

    /** Applies settings, clients and the download listener; called once by PreAgentWeb.ready(). */
    void setUp() {
        if (securityType == SecurityType.STRICT_CHECK) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        IAgentWebSettings s = settings;
        if (s == null) {
            s = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        if (s instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) s).bindAgentWeb(this);
        }
        s.toSetting(webView);
        if (securityType == SecurityType.STRICT_CHECK) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (s instanceof WebListenerManager) {
            ((WebListenerManager) s).setDownloader(webView,
                    DefaultDownloadImpl.create(activity, webView, null, null, permissionInterceptor));
        }
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new ViewClient());
    }

    void loadUrl(String url) {
        if (!destroyed && url != null) {
            webView.loadUrl(url);
        }
    }

    private void showErrorView(boolean show) {
        if (show) {
            if (errorView == null) {
                // Without setMainFrameErrorView this stub shows no error view at all. The real
                // AgentWeb falls back to its own built-in error page, which reloads on a tap.
                if (errorLayoutId == 0 || errorLayoutId == -1) {
                    return;
                }
                errorView = LayoutInflater.from(activity).inflate(errorLayoutId, container, false);
                View clickView = errorClickId != -1 && errorClickId != 0
                        ? errorView.findViewById(errorClickId) : null;
                if (clickView == null) {
                    clickView = errorView;
                }
                clickView.setOnClickListener(v -> {
                    showErrorView(false);
                    webView.reload();
                });
                container.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
            }
            errorView.setVisibility(View.VISIBLE);
        } else if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a link with a scheme the WebView can't load (tel:, weixin:, intent: ...) in another
     * app, after asking. Returns true when the WebView must not load it.
     */
    private boolean handleOtherScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("file") || scheme.equals("javascript")) {
            return false;
        }
        Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK && !activity.isFinishing()) {
            final Intent target = intent;
            new AlertDialog.Builder(activity)
                    .setMessage("是否打开其他应用?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (dialog, which) -> startOther(target))
                    .show();
        } else {
            startOther(intent);
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "cannot open " + intent, e);
        }
    }

    /** Drives the progress indicator; forwards onProgressChanged and onReceivedTitle. */
    private class ChromeClient extends WebChromeClient {
        /**
         * Of the client given to setWebChromeClient, this stub calls nothing beyond these two
         * callbacks. The real AgentWeb passes the other WebChromeClient callbacks through as well,
         * such as file choosers and JavaScript dialogs.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (chromeClient != null) {
                chromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (chromeClient != null) {
                chromeClient.onReceivedTitle(view, title);
            }
        }
    }

    /** Shows the error view and opens other schemes; forwards the page callbacks. */
    private class ViewClient extends WebViewClient {
        /**
         * Of the client given to setWebViewClient, this stub calls only the four callbacks
         * overridden here. The real AgentWeb delegates the other WebViewClient callbacks to it as
         * well.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (handleOtherScheme(request.getUrl().toString())) {
                return true;
            }
            return viewClient != null && viewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mainFrameError = false;
            if (viewClient != null) {
                viewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showErrorView(mainFrameError);
            if (viewClient != null) {
                viewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mainFrameError = true;
                showErrorView(true);
            }
            if (viewClient != null) {
                viewClient.onReceivedError(view, request, error);
            }
        }
    }

    /**
     * Collects the options, then createAgentWeb() adds the WebView to the parent.
     */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams parentLayoutParams;
        private boolean useIndicator = true;
        private IAgentWebSettings settings;
        private WebChromeClient chromeClient;
        private WebViewClient viewClient;
        private int errorLayoutId = -1;
        private int errorClickId = -1;
        private SecurityType securityType;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.parentLayoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar at the top while a page loads (the default). */
        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public AgentBuilder closeIndicator() {
            useIndicator = false;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.chromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.viewClient = webViewClient;
            return this;
        }

        /**
         * @param layoutRes shown over the page when the main frame fails to load
         * @param clickViewId the view in it that reloads the page; -1 for the whole layout
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutId = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Links with a scheme no installed app handles are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("setAgentWebParent was not called");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
