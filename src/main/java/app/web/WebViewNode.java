/*
 * Wraps a WebView with a history switch: canGoBack and goBack act only when a web view is set and
 * historyEnabled is true. Setters chain, and release just drops the child link.
 */
package app.web;

import android.webkit.WebView;

public class WebViewNode {
    public WebView webView;
    public boolean historyEnabled;
    public WebViewNode child;

    public boolean canGoBack() {
        return webView != null && historyEnabled ? webView.canGoBack() : false;
    }

    public void goBack() {
        if (webView != null && historyEnabled) webView.goBack();
    }

    public void release() {
        if (child != null) {
            child = null;
        }
    }

    public WebViewNode setHistoryEnabled(boolean historyEnabled) {
        this.historyEnabled = historyEnabled;
        return this;
    }

    public WebViewNode setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }
}
