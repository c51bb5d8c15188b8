/*
 * Connects the X5 engine to its own UrlRouting in the same way the system agent does, using X5's
 * WebView, WebViewClient and SSL types. The setters only store listeners in routing. A link goes
 * through the activity check, then routing, then the wrapped client, which is consulted only when
 * routing returns null. Page events run the engine default, the routing steps and then the wrapped
 * client. SSL errors go to the X5 side of the SDK-wide callback.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

import android.app.Activity;
import android.graphics.Bitmap;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.valvoza.shop.webcore.core.utils.ValvoZaWebExtensions;
import com.valvoza.shop.webcore.core.webclient.WebViewClientSetup;
import com.valvoza.shop.webcore.core.webview.ICustomWebView;

/**
 * The X5 web view's page events: links go through the SDK's routing (hooks, payment,
 * other apps, the shop's special pages), then to the SDK user's own client; page loads drive the
 * loading indicator and listeners; SSL errors go to the SDK's SSL callback (else the load stops).
 */
public class X5WebViewClientAgent extends WebViewClient {
    private final Activity activity;
    /**
     * This is a fresh UrlRouting per agent, so its listeners are separate from those of the system
     * agent and of any other X5 agent.
     */
    private final UrlRouting routing;
    private WebViewClient webViewClient;
    private ICustomWebView webView;

    public X5WebViewClientAgent(Activity activity, WebViewClientSetup.Builder builder) {
        this.activity = activity;
        this.routing = new UrlRouting(builder);
    }

    public void setOutLinkListener(OutLinkListener listener) {
        routing.outLinkListener = listener;
    }

    public void setUrlInterceptListener(UrlInterceptListener listener) {
        routing.urlInterceptListener = listener;
    }

    public void setPageLoadStateListener(PageLoadStateListener listener) {
        routing.pageLoadStateListener = listener;
    }

    public void setPayInterceptListener(PayInterceptListener listener) {
        routing.payInterceptListener = listener;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public void setAgentWebViewClient(AgentWebViewClient agent, ICustomWebView webView) {
        routing.agent = agent;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A missing or finishing activity makes every link count as handled, so no new page starts
        // while the screen closes.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // True or false from routing is final. For example, a payment link gives true and the
        // wrapped client never sees it, while an ordinary https page gives null and falls through.
        Boolean handled = routing.route(url);
        if (handled != null) {
            return handled;
        }
        // With no wrapped client this is false, and X5 loads the link itself.
        return webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Routing's indicator and listeners run before the wrapped client.
        routing.pageStarted(url);
        if (webViewClient != null) {
            webViewClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This pairs with pageStarted: the same showLoading flag hides the indicator that was
        // shown.
        routing.pageFinished(url);
        if (webViewClient != null) {
            webViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Uses onReceivedX5SslError because X5 has its own handler and error types, separate from
        // the system engine's.
        ValvoZaWebExtensions.SslErrorCallback callback = ValvoZaWebExtensions.getInstance().getSslErrorCallback();
        if (callback != null) {
            callback.onReceivedX5SslError(handler, error);
        } else {
            // Without a callback the load of the failing page is cancelled.
            handler.cancel();
        }
    }
}
