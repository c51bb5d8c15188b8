/*
 * Shows a WebView's full-screen custom view inside the container given through setContainer,
 * switches the current activity to landscape, and restores the portrait layout when the view is
 * hidden. enterFullScreen adds the view and then, after a 500 ms delay, looks up the current
 * activity's toolbar and web view. It hides the toolbar and zeroes the web view's top margin,
 * remembering the old margin. exitFullScreen reverses those steps and tells WebView the custom
 * view is hidden. Both methods use isFullScreen to decide whether to act.
 */
package app.web;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.hongxinglin.R;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;

public class FullScreenDelegate {
    public View customView;
    public WebView webView;
    public View topBar;
    /**
     * Top margin saved on entering, so that exitFullScreen can restore it.
     */
    public int webViewTopMargin;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ViewGroup contentContainer;

    public boolean isFullScreen() {
        // Full screen means a custom view is held and a container exists to hold it.
        return customView != null ? contentContainer != null : false;
    }

    public void onConfigurationChanged(Configuration newConfig, Window window) {
        if (window != null && newConfig != null) {
            // Only the window flags change here: portrait forces not-fullscreen, landscape forces
            // fullscreen, and other orientations are left alone.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    break;
                default:
                    break;

            }

        }
    }


    public void exitFullScreen() {
        LogUtils.debugInfo("FullScreenDelegate", "onHideCustomView ====> ");
        if (!isFullScreen()) {
            return;
        }

        customView.setVisibility(View.GONE);
        contentContainer.removeView(customView);
        // Clearing customView ends the full-screen state, so a repeated exit returns early.
        customView = null;
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        // The toolbar and the web view's top margin come back as they were before entering.
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
        if (webView != null) {
            ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin = webViewTopMargin;
            webView.requestLayout();
        }
        // The requested orientation is set to portrait rather than restored to whatever it was
        // before entering.
        AppManager.getAppManager().getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    public void enterFullScreen(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        LogUtils.debugInfo("FullScreenDelegate", "onShowCustomView ====> ");
        // A second show while a view is already up is refused by telling WebView the new view is
        // hidden.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // Without a container there is nowhere to attach the view, so the request is ignored and
        // the callback is not stored.
        if (contentContainer == null) return;
        customView = view;
        customView.setVisibility(View.VISIBLE);
        this.customViewCallback = customViewCallback;

        contentContainer.addView(customView);
        AppManager.getAppManager().getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (contentContainer != null) {
            // Hide the toolbar and drop the web view's top margin once the layout has switched
            contentContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topBar = AppManager.getAppManager().getCurrentActivity().findViewById(R.id.tool_bar);
                    if (topBar != null) {
                        topBar.setVisibility(View.GONE);
                    }
                    webView = (WebView) AppManager.getAppManager().getCurrentActivity().findViewById(R.id.web_view);
                    if (webView != null) {
                        // Example: a top margin of 56px is remembered here and replaced by 0;
                        // exitFullScreen writes 56 back.
                        webViewTopMargin = ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin;
                        ((ViewGroup.MarginLayoutParams) webView.getLayoutParams()).topMargin = 0;
                    }
                }
            }, 500);
        }
    }

    public FullScreenDelegate setContainer(ViewGroup contentContainer) {
        this.contentContainer = contentContainer;
        return this;
    }
}
