/*
 * Configures the WebView settings used by AgentWeb. toSetting applies the superclass defaults
 * first, then enables JavaScript, zoom gestures, DOM, database and cache storage, and geolocation.
 * It also turns on wide viewport layout and media playback without a gesture. It turns off file
 * access and the saving of passwords and form data. setDownloader swaps the given download
 * listener for AgentWeb's DefaultDownloadImpl.
 */
package app.web;

import android.app.Activity;
import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.download.DefaultDownloadImpl;

public class WebSettingsImpl extends AbsAgentWebSettings {

    /**
     * Left empty, so binding an AgentWeb adds no extra setup here.
     */
    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {

        // Downloads go through DefaultDownloadImpl, which uses the AgentWeb permission
        // interceptor; the WebView's context must be an Activity or the cast throws
        // ClassCastException.
        return super.setDownloader(webView,
            DefaultDownloadImpl.create((Activity) webView.getContext(),
                webView,
                null,
                null,
                mAgentWeb.getPermissionInterceptor()));
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Superclass defaults are applied first so each setter below overrides them.
        super.toSetting(webView);
        getWebSettings().setJavaScriptEnabled(true);//设置是否支持JavaScript
        getWebSettings().setBuiltInZoomControls(true);//告知webview，这些按钮和手势会被使用

        // Zoom still works through pinch gestures, but the on-screen zoom buttons stay hidden.
        getWebSettings().setDisplayZoomControls(false);//隐藏WebView内建缩放工具栏

        getWebSettings().setAllowContentAccess(true);
        getWebSettings().setDatabaseEnabled(true);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setAppCacheEnabled(true);
        getWebSettings().setSavePassword(false);
        getWebSettings().setSaveFormData(false);

        // Together these two settings lay a page out at its viewport width and zoom out so the
        // whole width fits the screen.
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);

        getWebSettings().setBlockNetworkImage(false);
        getWebSettings().setAllowFileAccess(false);
        // The two file-URL access setters only exist from API 16, so older releases skip them.
        if (Build.VERSION.SDK_INT >= 16) {
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        getWebSettings().setNeedInitialFocus(true);

        //设置文本编码
        getWebSettings().setDefaultTextEncodingName("gb2312");
        // Text defaults to size 16, and no font is drawn smaller than 12.
        getWebSettings().setDefaultFontSize(16);
        getWebSettings().setMinimumFontSize(12);

        getWebSettings().setGeolocationEnabled(true);
        //设置在用户自定义的引用环境下，WebView不需要用户手势就可以播放音频
        getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        // Returns itself, as the IAgentWebSettings contract expects.
        return this;
    }
}
