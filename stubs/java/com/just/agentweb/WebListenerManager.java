// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Installs listeners on the WebView that AgentWeb creates.
 */
public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
