/*
 * Gives BridgeWebView's browser handler empty hooks for activity results, configuration changes
 * and release, so a subclass overrides only the ones it needs. The old file-chooser entry always
 * answers at once.
 */
package com.app.hongxinglin.view.jsbridge;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * A browser-event handler of BridgeWebView: a WebChromeClient that also hears the host activity's
 * results and configuration changes, the old single-file chooser, and can be released.
 */
public class ChromeClientDelegate extends WebChromeClient {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Whether a full-screen (custom) view is showing, which back should close first.
     */
    public boolean onCheckHideCustomView() {
        // Back is never taken in this class.
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig, Window window) {
    }

    /**
     * A page's file input on old web views; nothing is picked here.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // Answering null ends the page's pending file request as nothing chosen.
        valueCallback.onReceiveValue(null);
    }

    public void release() {
    }
}
