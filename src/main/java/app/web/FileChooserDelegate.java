/*
 * Lets a web page pick an image. It stores the WebView's pending callback, starts a GET_CONTENT
 * picker for image types from a weakly held activity, and answers the callback when the activity
 * result with its request code comes back. setActivity has to be called before a chooser opens,
 * because launchPicker reads activityRef directly. Each callback is cleared after it is answered.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class FileChooserDelegate {
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filesCallback;
    public WeakReference<Activity> activityRef;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; it defaults
     * to 1.
     */
    public int requestCode = 1;

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != this.requestCode || fileCallback == null && filesCallback == null) {
            return;
        }
        // When both callbacks are set, neither branch runs and both stay pending.
        if (fileCallback != null && filesCallback == null) {
            // A cancelled pick or a missing intent yields null.
            Uri result =
                    intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }
        if (fileCallback == null && filesCallback != null) {
            Uri result =
                    intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // On cancel the multi-file callback gets null so the page is always answered.
            filesCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filesCallback = null;
        }
    }

    public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        this.filesCallback = filePathCallback;
        launchPicker();
        // Returning true tells WebView the chooser is handled, so it waits for filesCallback to be
        // answered.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        this.fileCallback = valueCallback;
        launchPicker();
    }

    public void launchPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");//选择图片

        if (activityRef.get() != null) {
            activityRef.get().startActivityForResult(intent, requestCode);
        }

    }

    public FileChooserDelegate setActivity(Activity activity) {
        if (activity != null) {
            // A null activity keeps any earlier reference.
            activityRef = new WeakReference<>(activity);
        }
        return this;
    }
}
