/*
 * UrlRouting calls this after updating the loading indicator and before the agent's hooks.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

/**
 * A page started or finished loading.
 */
public interface PageLoadStateListener {
    void onPageStarted(String url);

    void onPageFinished(String url);
}
