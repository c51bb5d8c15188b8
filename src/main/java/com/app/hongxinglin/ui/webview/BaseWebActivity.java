/*
 * Hosts a WebView screen with a title bar and back, close and share buttons, configured from
 * intent extras. The constructor builds the page and chrome callbacks before any view exists, and
 * initWebDelegates later attaches them, with file-chooser and full-screen helpers, to the inflated
 * binding. initArgs reads url, title and history flags, initData sets the title and lets
 * subclasses rewrite the url in prepareUrl, and onPostCreate loads it. Back presses first leave
 * landscape full-screen video, then walk the WebViewNode history, and only then close the
 * activity. If the renderer dies, the layout is inflated again and the page reloaded.
 */
package com.app.hongxinglin.ui.webview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityCommWebBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.ShareDialog;

import app.tabs.TabHostView;
import app.web.DelegatingChromeClient;
import app.web.DelegatingWebClient;
import app.web.FileChooserDelegate;
import app.web.FullScreenDelegate;
import app.web.WebViewNode;
import app.adapter.AppPrefs;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebActivity<P extends IPresenter> extends BaseAppActivity<P> implements TabHostView {
    /**
     * Replaced with a new binding when the render process dies, so callbacks read views through
     * this field each time instead of keeping references.
     */
    public ActivityCommWebBinding binding;
    public DelegatingChromeClient chromeClient;
    public DelegatingWebClient webClient;
    /**
     * Drives back navigation, and its canGoBack also decides whether the page callbacks touch the
     * close button at all.
     */
    public WebViewNode backForward;
    public String title;
    public String url;
    /**
     * Read from the showShare extra in initArgs and applied to the share button in onStart.
     */
    public boolean showShare;

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        finish();
    }

    public BaseWebActivity() {
        backForward = new WebViewNode();
        // Built before binding exists; these callbacks only touch binding once pages load, after
        // initView has inflated it.
        webClient = new DelegatingWebClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button is only toggled while backForward can go back; it then shows
                // once the WebView itself has history, for example after one link from the first
                // page.
                if (backForward.canGoBack()) {
                    binding.closeButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.debugInfo(TAG, "pageStart " + "url ===> " + stripQuery(url));
                // Shows the WebView whenever a page begins loading, including the first load after
                // the binding is rebuilt.
                binding.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // The render process has crashed.
                LogUtils.debugInfo(TAG, "web content rendering process killed - resetting WebView: " + view.hashCode());
                // Only a crash of this activity's own WebView is handled; returning false for any
                // other view leaves the platform default, which ends the app process.
                if (binding.webView.equals(view)) {
                    // 销毁WebView后更新接收到的BridgeWebView到视图中
                    ViewGroup parent = (ViewGroup) binding.contentLayout.getParent();
                    // The parent's layout params are kept so the new root can be set with the same
                    // params.
                    ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                    parent.removeView(binding.getRoot());
                    // binding is cleared before the old WebView is destroyed, and a fresh binding
                    // replaces it right after.
                    binding = null;
                    view.destroy();

                    // initView reattaches the same client objects to the new WebView before the
                    // url is loaded again; returning true tells the platform the app has
                    // recovered.
                    binding = ActivityCommWebBinding.inflate(getLayoutInflater(), parent, false);
                    initView(binding.getRoot());
                    getActivity().setContentView(binding.getRoot(), layoutParams);
                    loadPageUrl();
                    return true;
                }
                return false;
            }
        };
        chromeClient = new DelegatingChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress of 95 or more hides the bar, so the last few percent are never drawn;
                // below that the bar is shown and updated.
                if (newProgress >= 95) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //没有获取到网页标题或者是地址
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.equalsIgnoreCase("about:blank")) {
                    binding.titleText.setText(title);
                }
                if (backForward.canGoBack()) {
                    binding.closeButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }
        };

    }

    /**
     * Needs binding to be inflated; it runs from initView and again after a render-process crash
     * so the new WebView gets the same clients. Full-screen custom views use contentLayout as
     * their container.
     */
    public void initWebDelegates() {
        binding.webView.setWebClientDelegate(webClient);
        backForward.setWebView(binding.webView);

        //handle file uploads from the web view
        FileChooserDelegate fileChooserDelegate = new FileChooserDelegate();
        fileChooserDelegate.setActivity(this);
        chromeClient.setFileChooserDelegate(fileChooserDelegate);
        binding.webView.setChromeClientDelegate(chromeClient);

        FullScreenDelegate fullScreenDelegate = new FullScreenDelegate();
        fullScreenDelegate.setContainer(binding.contentLayout);
        chromeClient.setFullScreenDelegate(fullScreenDelegate);
    }

    public WebViewNode getBackForward() {
        return backForward;
    }


    public DelegatingChromeClient getChromeClient() {
        return chromeClient;
    }

    public DelegatingWebClient getWebClient() {
        return webClient;
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // url is only overwritten when the extra exists, so without it the field keeps whatever
        // value it already had.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        title = getIntent().getStringExtra("title");

        //记录页面历史
        backForward.setHistoryEnabled(getIntent().getBooleanExtra("openBackForward", false));
        showShare = getIntent().getBooleanExtra("showShare", false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(title);
        prepareUrl();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initWebDelegates();
    }

    /**
     * A null or empty url loads nothing and leaves the WebView blank.
     */
    public void loadPageUrl() {
        if (!TextUtils.isEmpty(url)) {
            LogUtils.debugInfo("url", stripQuery(url));
            binding.webView.loadUrl(url);
        }
    }

    // Drops the query so the user token appended to the url stays out of the log.
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int queryStart = url.indexOf('?');
        return queryStart >= 0 ? url.substring(0, queryStart) : url;
    }

    public void prepareUrl() {

    }

    public String appendQueryParams(StringBuilder url, @Nullable Map<String, Object> queryParams){
        if (queryParams != null) {
            for (Map.Entry<String, Object> param : queryParams.entrySet()) {
                if (Uri.parse(url.toString()).getQueryParameter(param.getKey()) != null) {
                    //已经存在的参数跳过
                    continue;
                }
                String firstParam = "?";
                // The url is checked again on every loop, so once the first parameter adds ?,
                // later ones use &.
                if (url.indexOf(firstParam) > 0) {
                    firstParam = "&";
                }
                url.append(firstParam)
                        .append(param.getKey())
                        .append("=")
                        .append(param.getValue());
            }
        }
        return url.toString();
    }

    /**
     * Read from AppPrefs at call time, so the token and huid are current when the url is prepared.
     */
    public Map<String, Object> buildCommonParams(){
        Map<String,Object> params = new HashMap<>();
        params.put("userOrigin", "app");
        params.put("userToken", AppPrefs.getInstance().getToken());
        params.put("huid", AppPrefs.getInstance().getHuid());
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the chrome client, which holds the file-chooser delegate that this
        // activity opened.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A custom view is hidden only while the activity is locked to landscape; otherwise the
        // press falls through to history navigation.
        if (chromeClient.onCheckHideCustomView() && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            chromeClient.onHideCustomView();
            return;
        }
        if (backForward.canGoBack()) {
            backForward.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        chromeClient.onConfigurationChanged(newConfig, getWindow());
    }

    /**
     * Clients and history are released and nulled after super; binding stays set, so the WebView
     * is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chromeClient != null) {
            chromeClient.release();
            chromeClient = null;
        }
        if (webClient != null) {
            webClient.release();
            webClient = null;
        }
        if (backForward != null) {
            backForward.release();
            backForward = null;
        }
        if (binding.webView != null){
            binding.webView.destroy();
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // prepareUrl must have run before this point for the rewritten url to be the one loaded.
        loadPageUrl();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set again on every onStart; the share dialog reads url and the current
        // title text only when clicked.
        binding.shareButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.shareButton.setOnClickListener(v -> new ShareDialog(this).setShareUrl(url).setShareTitle(binding.titleText.getText().toString()).show());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The binding check lets setTitle be called before the layout exists or while it is being
        // rebuilt.
        if (!TextUtils.isEmpty(title) && binding != null) {
            binding.titleText.setText(title);
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The binding must exist before initView(View) runs initWebDelegates.
        binding = ActivityCommWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }
}
