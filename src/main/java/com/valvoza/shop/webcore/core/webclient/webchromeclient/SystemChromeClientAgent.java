/*
 * Fans each progress and title event out in a fixed order. The builder's controller goes first,
 * only when its show flag is on and it exists. The listener, the hooks and the wrapped client
 * follow, each skipped while null. The show flags and controllers are read from the builder at
 * event time, so builder changes made after construction still apply. File-chooser calls go
 * entirely to the wrapped client, or to the base method when none is set.
 */
package com.valvoza.shop.webcore.core.webclient.webchromeclient;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valvoza.shop.webcore.core.webclient.WebChromeClientSetup;
import com.valvoza.shop.webcore.core.webview.ICustomWebView;

/**
 * The system web view's browser events: load progress drives the progress bar (when shown) and
 * the page title the UI title (when shown); both also go to the listener, the SDK user's hooks and
 * the SDK user's own client. A file input's chooser is the SDK user's client's.
 */
public class SystemChromeClientAgent extends WebChromeClient {
    private final WebChromeClientSetup.Builder builder;
    private ChromeClientListener listener;
    private WebChromeClient webChromeClient;
    private AgentChromeClient agent;
    private ICustomWebView webView;

    public SystemChromeClientAgent(WebChromeClientSetup.Builder builder) {
        this.builder = builder;
    }

    public void setChromeClientListener(ChromeClientListener listener) {
        this.listener = listener;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public void setAgentChromeClient(AgentChromeClient agent, ICustomWebView webView) {
        this.agent = agent;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // E.g. with showProgress false the bar never moves, but the listener, the hooks and the
        // client still get every value.
        if (builder.showProgress && builder.progressController != null) {
            builder.progressController.setProgress(progress);
        }
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        if (agent != null) {
            agent.onProgressChanged(progress);
        }
        // The wrapped client comes last, so it sees each value only after the SDK's own displays
        // are updated.
        if (webChromeClient != null) {
            webChromeClient.onProgressChanged(view, progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (builder.showTitle && builder.uiController != null) {
            builder.uiController.setTitle(title);
        }
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
        if (agent != null) {
            agent.onReceivedTitle(title);
        }
        if (webChromeClient != null) {
            webChromeClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // The wrapped client's answer is returned as it is. With no client, the base method
        // returns false, so the page's file request is not taken.
        return webChromeClient != null ? webChromeClient.onShowFileChooser(view, callback, params)
                : super.onShowFileChooser(view, callback, params);
    }
}
