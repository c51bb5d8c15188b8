package com.app.hongxinglin.adapter;

import android.webkit.WebViewClient;

/**
 * WebViewClient for pages that show inline HTML (e.g. an exam's description): with it set, links
 * tapped in the text open inside the same WebView rather than in an outside browser.
 */
public class CustomWebViewClient extends WebViewClient {
}
