// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Applies settings to the WebView that AgentWeb creates.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
