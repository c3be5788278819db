// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

/**
 * An AgentWeb whose WebView is in place but has no page yet.
 */
public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Applies the settings and clients to the WebView (once). */
    public PreAgentWeb ready() {
        if (!ready) {
            ready = true;
            agentWeb.setUp();
        }
        return this;
    }

    /** Loads url and returns the AgentWeb. */
    public AgentWeb go(String url) {
        ready();
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
