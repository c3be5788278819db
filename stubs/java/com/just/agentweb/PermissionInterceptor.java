// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb;

/**
 * Asked before AgentWeb does something that needs permissions (here: starting a download).
 */
public interface PermissionInterceptor {

    /**
     * @return true to block the action
     */
    boolean intercept(String url, String[] permissions, String action);
}
