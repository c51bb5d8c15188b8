package com.app.hongxinglin.view.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, page and browser events handled by the
 * delegates set on it.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setWebClientDelegate(WebClientDelegate delegate) {
        setWebViewClient(delegate);
    }

    public void setChromeClientDelegate(ChromeClientDelegate delegate) {
        setWebChromeClient(delegate);
    }
}
