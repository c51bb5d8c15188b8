/*
 * Base class with no-op defaults, so a subclass overrides only the hooks it needs; UrlRouting asks
 * it before any of its own link checks.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

/**
 * The SDK user's own page hooks, heard by the web view agents of either engine; each does nothing
 * unless overridden.
 */
public abstract class AgentWebViewClient {

    /**
     * True when the link was handled here and the web view must not open it.
     */
    public boolean shouldOverrideUrlLoading(String url) {
        // The default of false lets UrlRouting go on to the payment, other-app and special-page
        // checks.
        return false;
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }
}
