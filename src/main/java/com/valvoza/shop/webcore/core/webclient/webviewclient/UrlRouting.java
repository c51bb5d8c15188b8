/*
 * Holds the listeners and agent for one web view agent: the agent's setters write them, and each
 * event reads them. route tries its checks in a fixed order and the first match decides.
 * pageStarted and pageFinished show and hide the loading indicator as a pair, then notify the
 * listener and the agent.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

import com.valvoza.shop.webcore.core.uicontroller.UiController;
import com.valvoza.shop.webcore.core.utils.UrlKeywordMatcher;
import com.valvoza.shop.webcore.core.webclient.WebViewClientSetup;

/**
 * What both engines' web view agents do with a link and with page loads: the SDK user's hooks
 * first, then payment links, other apps' links and the shop's special pages go to their listeners.
 */
final class UrlRouting {
    OutLinkListener outLinkListener;
    UrlInterceptListener urlInterceptListener;
    PageLoadStateListener pageLoadStateListener;
    PayInterceptListener payInterceptListener;
    AgentWebViewClient agent;
    private final WebViewClientSetup.Builder builder;

    UrlRouting(WebViewClientSetup.Builder builder) {
        this.builder = builder;
    }

    /**
     * True when the link was handled; null when the engine's own client decides.
     */
    Boolean route(String url) {
        // The agent's true outranks every other check, payment links included.
        if (agent != null && agent.shouldOverrideUrlLoading(url)) {
            return true;
        }
        // Payment-scheme links are never loaded by the web view, whether or not a listener is set.
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            if (payInterceptListener != null) {
                payInterceptListener.onPayIntercept(url);
            }
            return true;
        }
        // Any link that does not start with "http", for example "tel:...", ends here; "https"
        // links pass because they also start with "http".
        if (!url.startsWith("http")) {
            if (outLinkListener != null) {
                outLinkListener.onOutLink(url);
            }
            return true;
        }
        // The keyword check runs only when a listener is set; the listener's false lets the web
        // view load the page.
        if (urlInterceptListener != null && UrlKeywordMatcher.containsKeyword(url)) {
            return urlInterceptListener.onUrlIntercept(url);
        }
        // A null result hands the decision to the engine agent's wrapped client.
        return null;
    }

    void pageStarted(String url) {
        UiController ui = builder.uiController;
        // Both show and hide are gated by the same flag and controller, so every shown indicator
        // has a matching hide on finish.
        if (builder.showLoading && ui != null) {
            ui.showLoading();
        }
        if (pageLoadStateListener != null) {
            pageLoadStateListener.onPageStarted(url);
        }
        if (agent != null) {
            agent.onPageStarted(url);
        }
    }

    void pageFinished(String url) {
        UiController ui = builder.uiController;
        if (builder.showLoading && ui != null) {
            ui.hideLoading();
        }
        if (pageLoadStateListener != null) {
            pageLoadStateListener.onPageFinished(url);
        }
        if (agent != null) {
            agent.onPageFinished(url);
        }
    }
}
