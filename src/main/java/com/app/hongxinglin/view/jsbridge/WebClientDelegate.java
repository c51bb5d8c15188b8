package com.app.hongxinglin.view.jsbridge;

import android.webkit.WebViewClient;

/**
 * A page-event handler of BridgeWebView: a WebViewClient that can be released with its page.
 */
public class WebClientDelegate extends WebViewClient {

    /**
     * Drops what the handler holds when its web view goes away.
     */
    public void release() {
    }
}
