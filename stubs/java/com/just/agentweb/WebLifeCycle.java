// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

/**
 * Host lifecycle calls forwarded to the WebView.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
