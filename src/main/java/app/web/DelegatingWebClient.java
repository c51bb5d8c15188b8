/*
 * Forwards WebView client callbacks to one optional WebClientDelegate and falls back to the base
 * WebClientDelegate behaviour when none is set. Page start and finish reach the base class first
 * and then the delegate as well. URL overriding, request interception and SSL errors go to exactly
 * one of them. release drops the delegate before the base release.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.app.hongxinglin.view.jsbridge.WebClientDelegate;

public class DelegatingWebClient extends WebClientDelegate {
    public WebClientDelegate delegate;

    public DelegatingWebClient() {
    }

    public void setDelegate(WebClientDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (delegate != null) delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (delegate != null) delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Without a delegate the SSL error is cancelled, so the load over that connection stops
        // instead of proceeding.
        if (delegate != null) delegate.onReceivedSslError(view, handler, error);
        else handler.cancel();
    }

    @Override
    public void release() {
        if (delegate != null) delegate = null;
        super.release();
    }

    @Override
    public @Nullable
    WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null result from either path lets WebView load the URL normally.
        return this.delegate != null ? delegate.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result stops WebView from loading the URL itself.
        return this.delegate != null ? delegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @RequiresApi(21)
    @Override
    public @Nullable
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return this.delegate != null ? delegate.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }
}
