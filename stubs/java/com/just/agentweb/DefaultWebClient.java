// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

/**
 * Holds the option for links that leave the web page for another app.
 */
public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Ask the user before opening a link in another app. */
        ASK
    }
}
