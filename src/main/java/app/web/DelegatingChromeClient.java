/*
 * Routes WebView chrome callbacks to attached helpers: file picking goes to a FileChooserDelegate,
 * custom-view and orientation calls go to a FullScreenDelegate, and the general delegate takes
 * anything they do not cover, with the base class as the last fallback. Helpers are attached
 * through chainable setters, while delegate has no setter and is assigned directly. Progress and
 * title updates reach the base class and then the delegate.
 */
package app.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.app.hongxinglin.view.jsbridge.ChromeClientDelegate;

public class DelegatingChromeClient extends ChromeClientDelegate {
    /**
     * Fallback for any callback that the specialised helpers do not handle.
     */
    public ChromeClientDelegate delegate;
    public FullScreenDelegate fullScreenDelegate;
    public FileChooserDelegate fileChooserDelegate;

    public DelegatingChromeClient() {
    }

    public DelegatingChromeClient setFileChooserDelegate(FileChooserDelegate fileChooserDelegate) {
        this.fileChooserDelegate = fileChooserDelegate;
        return this;
    }

    public DelegatingChromeClient setFullScreenDelegate(FullScreenDelegate fullScreenDelegate) {
        this.fullScreenDelegate = fullScreenDelegate;
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With a file chooser attached, it receives every activity result and filters by its own
        // request code.
        if (fileChooserDelegate != null) {
            fileChooserDelegate.onActivityResult(requestCode, resultCode, data);
        } else if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCheckHideCustomView() {
        // With a full-screen delegate, this is true only while a custom view sits in its
        // container; delegate is not consulted here.
        return fullScreenDelegate != null ? fullScreenDelegate.isFullScreen() : super.onCheckHideCustomView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Window window) {
        // Through the full-screen delegate, landscape sets the window's full-screen flag and
        // portrait clears it.
        if (fullScreenDelegate != null) {
            fullScreenDelegate.onConfigurationChanged(newConfig, window);
        } else if (delegate != null) {
            delegate.onConfigurationChanged(newConfig, window);
        } else {
            super.onConfigurationChanged(newConfig, window);
        }
    }

    @Override
    public void onHideCustomView() {

        if (fullScreenDelegate != null) {
            fullScreenDelegate.exitFullScreen();
        } else if (delegate != null) {
            delegate.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Unlike the other callbacks, these go to both the base class and the delegate rather than
        // to only one of them.
        super.onProgressChanged(view, newProgress);
        if (delegate != null) delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (delegate != null) delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (fullScreenDelegate != null) {
            fullScreenDelegate.enterFullScreen(view, callback);
        } else if (delegate != null) {
            delegate.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @RequiresApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The result tells WebView whether the chooser was taken over; FileChooserDelegate always
        // returns true and answers filePathCallback later from onActivityResult.
        if (fileChooserDelegate != null) {
            return fileChooserDelegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else if (delegate != null) {
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // Single-Uri variant, routed with the same priority as onShowFileChooser.
        if (fileChooserDelegate != null) {
            fileChooserDelegate.openFileChooser(valueCallback);
        } else if (delegate != null) {
            delegate.openFileChooser(valueCallback);
        } else {
            super.openFileChooser(valueCallback);
        }
    }

    @Override
    public void release() {
        // Only the references are cleared here; none of the helpers is called.
        if (fullScreenDelegate != null) {
            fullScreenDelegate = null;
        }
        if (fileChooserDelegate != null) {
            fileChooserDelegate = null;
        }
        if (delegate != null) {
            delegate = null;
        }
        super.release();
    }
}
