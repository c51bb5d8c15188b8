/*
 * The constructor creates the web view, inserts it first in the builder's parent, and wires the
 * SDK's page and chrome setups. A controller the builder left null turns its loading, title or
 * progress display off. A JavaScript object named ValvoZaBridge gives the page two entry points,
 * and both hop to the main thread. One passes messages to the listener; the other looks up a JS
 * API handler by name and sends its answer back through evaluateJavascript. The owning activity
 * must forward onResume, onPause, onDestroy, onActivityResult and its back key to the matching
 * methods here.
 */
package com.valvoza.shop.webcore.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvoza.shop.webcore.core.bridge.JsCallbackResponse;
import com.valvoza.shop.webcore.core.bridge.WebViewJavascriptBridge;
import com.valvoza.shop.webcore.core.session.UserSession;
import com.valvoza.shop.webcore.core.uicontroller.ProgressController;
import com.valvoza.shop.webcore.core.uicontroller.UiController;
import com.valvoza.shop.webcore.core.webclient.WebChromeClientSetup;
import com.valvoza.shop.webcore.core.webclient.WebViewClientSetup;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.SystemChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.X5ChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webviewclient.SystemWebViewClientAgent;
import com.valvoza.shop.webcore.core.webclient.webviewclient.X5WebViewClientAgent;
import com.valvoza.shop.webcore.core.webview.ICustomWebView;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.image.handler.ChooseImageHandler;
import com.valvoza.shop.webcore.jssdk.image.handler.PreviewImageHandler;
import com.valvoza.shop.webcore.jssdk.image.handler.SaveImageHandler;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.voice2.ClearVoiceHandler;
import com.valvoza.shop.webcore.jssdk.voice2.PauseRecordHandler;
import com.valvoza.shop.webcore.jssdk.voice2.PauseVoiceHandler;
import com.valvoza.shop.webcore.jssdk.voice2.PlayVoiceHandler;
import com.valvoza.shop.webcore.jssdk.voice2.StartRecordHandler;
import com.valvoza.shop.webcore.jssdk.voice2.StopRecordHandler;
import com.valvoza.shop.webcore.jssdk.voice2.StopVoiceHandler;
import com.valvoza.shop.webcore.jssdk.voice2.UploadVoiceHandler;
import com.valvoza.shop.webcore.jssdk.voice2.VoicePlayEndHandler;
import com.valvoza.shop.webcore.jssdk.voice2.VoiceRecordEndHandler;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A shop page in an activity: a (system engine) web view added to the given parent, with the SDK's
 * page and browser agents, an optional loading UI and top progress bar, the shop login cookie, the
 * page's file inputs, back navigation, sharing, and the page's JS messages (window.ValvoZaBridge
 * .postMessage(type, data)) handed to the JS bridge listener; the page's API calls
 * (ValvoZaBridge.callHandler(name, params, callbackId)) go to the SDK's handlers, whose answers come
 * back as ValvoZaBridge.onCallback(callbackId, result), and events the app pushes to the page as
 * ValvoZaBridge.receive(name, data).
 */
public class ValvoZaWeb {
    /**
     * Request code of the page's file chooser, matched in onActivityResult; it is kept apart from
     * chooseImage's code 1002.
     */
    private static final int FILE_CHOOSER = 0x5a1;

    /**
     * Only SYSTEM is passed to the setups here, and SdkWebView installs only system agents.
     */
    public enum WebViewType {
        SYSTEM, X5
    }

    /**
     * A message the page sent: its type and text.
     */
    public interface JsBridgeListener {
        void onJsCallback(int type, JsCallbackResponse response);
    }

    private final Activity activity;
    private final SdkWebView webView;
    /**
     * Read at message time on the main thread, so a listener set after build still gets messages;
     * while it is null, messages are dropped.
     */
    private JsBridgeListener jsBridgeListener;
    /**
     * The pending file-input answer: set in onShowFileChooser and cleared once onActivityResult
     * delivers it.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * JS API name to handler, filled once in the constructor; a later handler with the same name
     * would replace an earlier one.
     */
    private final Map<String, JsApiHandler> handlers = new HashMap<>();

    private ValvoZaWeb(Builder builder) {
        this.activity = builder.activity;
        webView = new SdkWebView(activity);
        // Index 0 puts the web view beneath views the builder already added to the parent, such as
        // the spinner and the top bar.
        builder.parent.addView(webView, 0, builder.layoutParams);
        // Loading is shown only when a UI controller exists; payment links and outside links both
        // go to openOutside.
        new WebViewClientSetup.Builder().setActivity(activity).setWebView(webView).setWebViewType(WebViewType.SYSTEM)
                .setUiController(builder.uiController).setShowLoading(builder.uiController != null)
                .setPayInterceptListener(this::openOutside).setOutLinkListener(this::openOutside).build();
        // The title and progress flags follow whether each controller exists. The anonymous client
        // below is handed to the setup as its chrome client.
        new WebChromeClientSetup.Builder().setActivity(activity).setWebView(webView).setWebViewType(WebViewType.SYSTEM)
                .setUiController(builder.uiController).setShowTitle(builder.uiController != null)
                .setProgressController(builder.progressController).setShowProgress(builder.progressController != null)
                .setChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                        // Kept until onActivityResult answers it. Returning true tells the web
                        // view the app will call the callback itself.
                        fileCallback = callback;
                        // createIntent builds a picker intent from the file input's own settings.
                        activity.startActivityForResult(params.createIntent(), FILE_CHOOSER);
                        return true;
                    }
                }).build();
        // JavaScript interface methods run on a background thread, so every call below is posted
        // to the main thread, where the web view and the handlers are touched.
        Handler main = new Handler(Looper.getMainLooper());
        // Only @JavascriptInterface methods are visible to the page, as ValvoZaBridge.postMessage
        // and ValvoZaBridge.callHandler.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(int type, String data) {
                main.post(() -> {
                    if (jsBridgeListener != null) {
                        jsBridgeListener.onJsCallback(type, new JsCallbackResponse(data));
                    }
                });
            }

            @JavascriptInterface
            public void callHandler(String name, String params, String callbackId) {
                main.post(() -> {
                    // An unknown API name is dropped, and the page's callback for that id is never
                    // called.
                    JsApiHandler handler = handlers.get(name);
                    if (handler != null) {
                        // The answer is posted back to the main thread in case the handler answers
                        // from another one. JSONObject.quote wraps each string in escaped double
                        // quotes, so it reaches the page as one JS string literal: id "7" and
                        // result {"a":1} become ValvoZaBridge.onCallback("7","{\"a\":1}").
                        handler.handle(params, result -> main.post(() -> webView.evaluateJavascript(
                                "ValvoZaBridge.onCallback(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")", null)));
                    }
                });
            }
        }, "ValvoZaBridge");
        // Pushes app events into the page as ValvoZaBridge.receive(name, data) and passes the
        // page's return value to the callback; the two voice end handlers get this bridge.
        WebViewJavascriptBridge bridge = (name, data, callback) -> main.post(() -> webView.evaluateJavascript(
                "ValvoZaBridge.receive(" + JSONObject.quote(name) + "," + JSONObject.quote(data) + ")", callback::onCallBack));
        // Each handler is stored under its own getApiName(); onActivityResult looks one up as
        // "chooseImage".
        for (JsApiHandler handler : new JsApiHandler[]{new ChooseImageHandler(activity), new PreviewImageHandler(activity),
                new SaveImageHandler(activity), new StartRecordHandler(activity), new PauseRecordHandler(activity),
                new StopRecordHandler(activity), new PlayVoiceHandler(activity), new PauseVoiceHandler(activity),
                new StopVoiceHandler(activity), new UploadVoiceHandler(activity), new ClearVoiceHandler(activity),
                new VoicePlayEndHandler(activity, bridge), new VoiceRecordEndHandler(activity, bridge)}) {
            handlers.put(handler.getApiName(), handler);
        }
    }

    /**
     * A payment app's or another app's link opens in the app that handles it.
     */
    private void openOutside(String url) {
        // Any failure to start, such as no app for the link's scheme, shows a toast instead of
        // throwing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.show("未找到可打开此链接的应用", activity);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public ValvoZaWeb loadUrl(String url) {
        // Returns this so a load can be chained straight after buildWeb().
        webView.loadUrl(url);
        return this;
    }

    /**
     * Logs the page in: the token becomes a cookie of the page's site (and of the SDK's uploads).
     */
    public void sync(XEToken token) {
        // E.g. key "k" and value "v" give the cookie k=v.
        String cookie = token.getTokenKey() + "=" + token.getTokenValue();
        // Stored before the page check, so the SDK's uploads have the login even when no page is
        // loaded yet.
        UserSession.getInstance().setCookie(cookie);
        String url = webView.getUrl();
        // With no page loaded there is no site to set the cookie on, so only the session keeps it.
        // Otherwise the reload lets the page read the new login.
        if (url != null) {
            CookieManager.getInstance().setCookie(url, cookie);
            webView.reload();
        }
    }

    public void setJsBridgeListener(JsBridgeListener listener) {
        this.jsBridgeListener = listener;
    }

    public void onResume() {
        // The activity forwards its onResume and onPause here, so the web view resumes and pauses
        // its work along with the screen.
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        // destroy runs only after the line above has taken the view out of its parent, since a
        // WebView should leave the view tree before it is destroyed.
        webView.destroy();
    }

    /**
     * Hands the files picked for the page's file input back to the page, and the images picked for
     * chooseImage (ImageSelector, request code 1002) to its handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks run, not else-if. The data, which may be null, goes to the chooseImage
        // handler whatever the result code.
        if (requestCode == 1002) {
            ((ChooseImageHandler) handlers.get("chooseImage")).onActivityResult(data);
        }
        if (requestCode == FILE_CHOOSER && fileCallback != null) {
            // parseResult gives null for a cancel or missing data, which still answers the page so
            // its file input works again. Clearing the field makes any later result with this code
            // do nothing.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    /**
     * Goes one page back in the page history; false when there is none.
     */
    public boolean handlerBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        // Only the key-down of back counts, so the key-up doesn't go back a second page. With no
        // history it returns false and the activity handles back.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && handlerBack();
    }

    /**
     * Shares the page shown (its title and address) through the system share sheet.
     */
    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, webView.getTitle() + " " + webView.getUrl());
        // A null chooser title leaves the system's default title.
        activity.startActivity(Intent.createChooser(send, null));
    }

    /**
     * setWebParent must come before useDefaultUI and useDefaultTopIndicator, because both add
     * their views to the parent; buildWeb needs the parent too.
     */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private UiController uiController;
        private ProgressController progressController;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * A spinner in the middle of the page while it loads, and the page title as the activity
         * title.
         */
        public Builder useDefaultUI() {
            // The spinner starts hidden and stays above the web view, which is inserted at index 0
            // later.
            ProgressBar spinner = new ProgressBar(activity);
            spinner.setVisibility(ProgressBar.GONE);
            parent.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            uiController = new UiController() {
                @Override
                public void showLoading() {
                    spinner.setVisibility(ProgressBar.VISIBLE);
                }

                @Override
                public void hideLoading() {
                    spinner.setVisibility(ProgressBar.GONE);
                }

                @Override
                public void setTitle(String title) {
                    activity.setTitle(title);
                }
            };
            return this;
        }

        /**
         * A thin progress bar of this colour along the top while the page loads.
         */
        public Builder useDefaultTopIndicator(int color) {
            // The horizontal style gives a bar running from 0 to 100 by default.
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // SRC_IN paints the drawable's shapes in the given colour and keeps their outline.
            bar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // 6 raw pixels high across the full width.
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            progressController = progress -> {
                bar.setProgress(progress);
                // A value of 40 shows a 40% bar and 100 hides it; the first value below 100 on the
                // next load shows it again.
                bar.setVisibility(progress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            };
            return this;
        }

        public ValvoZaWeb buildWeb() {
            // The constructor does all the wiring, so the builder's settings take effect only
            // here.
            return new ValvoZaWeb(this);
        }
    }

    /**
     * The system engine's web view, taking the system agents.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
    private static final class SdkWebView extends WebView implements ICustomWebView {

        // JavaScript is needed for the bridge and the shop pages; DOM storage lets pages use
        // localStorage.
        SdkWebView(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
        }

        @Override
        public void setAgentWebViewClient(SystemWebViewClientAgent agent) {
            // Agents are WebViewClient and WebChromeClient subclasses, so they are installed
            // directly.
            setWebViewClient(agent);
        }

        @Override
        public void setAgentWebViewClient(X5WebViewClientAgent agent) {
            // Only the X5 engine's views take X5 agents; the setups match agents to the engine.
        }

        @Override
        public void setAgentWebChromeClient(SystemChromeClientAgent agent) {
            setWebChromeClient(agent);
        }

        @Override
        public void setAgentWebChromeClient(X5ChromeClientAgent agent) {
            // Only the X5 engine's views take X5 agents; the setups match agents to the engine.
        }
    }
}
