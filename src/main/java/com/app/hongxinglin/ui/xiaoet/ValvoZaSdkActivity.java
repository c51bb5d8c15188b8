/*
 * Opens a ValvoZaWeb page for one appId, with the URL, appId and sdkId taken from the launching
 * intent's extras. initArgs reads those extras and the token saved for that appId. initData
 * validates them, initialises the SDK and rewrites the URL host when needed. It then builds the
 * web view at once, or asks the presenter to log in first when no token is saved. onLoginSuccess
 * saves the returned token per appId and builds the web view if it is still missing; a login
 * requested by the page goes through the same presenter call. Lifecycle, back, key and
 * activity-result events reach the web view only once it exists.
 */
package com.app.hongxinglin.ui.xiaoet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityXiaoetSdkBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;
import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;
import com.valvoza.shop.webcore.core.XEToken;
import com.valvoza.shop.webcore.core.ValvoZaWeb;
import com.valvoza.shop.webcore.core.bridge.JsCallbackResponse;

import app.injection.component.XiaoetComponent2;
import app.injection.component.XiaoetComponent;
import app.api.page.ValvoZaLiveView;
import shared.framework.base.mvp.ActivityHelper;
import app.tabs.TabAdapterUtils;
import app.api.page.ValvoZaLiveViewHelper;
import app.valvoza.sdk.ValvoZaManager;
import app.adapter.AppPrefs;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Hosts the ValvoZaWeb page for one appId. The page opens with a token saved per appId, or after a
 * login through the presenter when none is stored.
 */
public class ValvoZaSdkActivity extends BaseAppActivity<ValvoZaSdkPresenter> implements ValvoZaLiveView, View.OnClickListener {
    public ActivityXiaoetSdkBinding binding;
    /**
     * Stays null until initWeb runs, which may be never if the extras are empty or login keeps
     * failing; every use below checks for null.
     */
    public ValvoZaWeb web;
    /**
     * May be rewritten in initData so that its host is derived from appId before the page loads.
     */
    public String url;
    public String appId;
    public String sdkId;

    /**
     * Token pair loaded per appId in initArgs and replaced in onLoginSuccess; an empty key or
     * value means there is no saved login.
     */
    public String tokenKey;
    public String tokenValue;
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Missing extras default to empty strings, so later checks use TextUtils.isEmpty and not
        // null checks.
        url = bundle.getString("url", "");
        appId = bundle.getString("appId", "");
        sdkId = bundle.getString("sdkId", "");
        LogUtils.debugInfo("ValvoZaSdk", url);
        LogUtils.debugInfo("ValvoZaSdk", appId);
        LogUtils.debugInfo("ValvoZaSdk", sdkId);
        // Tokens are keyed by appId, so each appId keeps its own saved login.
        tokenKey = AppPrefs.getInstance().getTokenKey(appId);
        tokenValue = AppPrefs.getInstance().getTokenValue(appId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityXiaoetSdkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        XiaoetComponent2.Builder builder = XiaoetComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().injectValvoZaSdkActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Setup stops here after a message if any extra is empty. web then stays null, so the
        // lifecycle and key forwarding below do nothing and back goes straight to the activity.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(sdkId)) {
            showMessage(getString(R.string.unknow));
            return;
        }

        // The SDK is set up for this appId before any login request or page load.
        ValvoZaManager.INSTANCE.initSdk(appId, sdkId);

        if (!url.contains("h5.xiaoeknow.com")){
            try {
                URL url1 = new URL(url);
                // String.replace swaps every occurrence of the host text for appId followed by the
                // fixed domain suffix. For appId "a1", a URL whose host is H becomes the same URL
                // with H replaced by "a1" plus that suffix; the path and query are kept.
                url = url.replace(url1.getHost(), appId + ".h5.xiaoeknow.com");
            } catch (MalformedURLException e) {
                // A URL that cannot be parsed is left unchanged, and loading later goes ahead with
                // it as given.
                e.printStackTrace();
            }
        }

        // Without a saved token, the web view is built only after onLoginSuccess; with one, it is
        // built now and initWeb syncs the saved pair.
        if (TextUtils.isEmpty(tokenKey) || TextUtils.isEmpty(tokenValue)) {
            // 登录
            mPresenter.login(appId, sdkId);
        } else {
            initWeb();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle("示例学堂");
        binding.tvTitle.setText("示例学堂");
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this::onBackClick);
        // The share button is shown and wired only when getAppEnv() returns 2; otherwise it keeps
        // its layout visibility.
        if (AppPrefs.getInstance().getAppEnv() == 2){
            binding.ivShare.setVisibility(View.VISIBLE);
            binding.ivShare.setOnClickListener(this::onShareClick);
        }
    }

    private void initWeb(){
        RelativeLayout webParent = findViewById(R.id.rlWebParent);
        // The web view fills rlWebParent and loads url as rewritten in initData. The JS bridge
        // listener and token are attached after this, since both need web to be non-null.
        web = ValvoZaWeb.with(this)
                .setWebParent(webParent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultUI()
                .useDefaultTopIndicator(getResources().getColor(R.color.colorPrimary))
                .buildWeb()
                .loadUrl(url);
        registerJsBridgeListener();
        // Both paths reach this sync. With a saved login the fields come from initArgs; after a
        // first login, onLoginSuccess sets the fields before calling initWeb.
        if (!TextUtils.isEmpty(tokenKey) && !TextUtils.isEmpty(tokenValue)){
            syncToken(tokenKey, tokenValue);
        }
    }

    // 同步 token
    private void syncToken(String key, String value) {
        // Does nothing before initWeb has run. That is why onLoginSuccess also stores the token in
        // the fields, so initWeb can sync it afterwards.
        if (web != null) {
            web.sync(new XEToken(key, value));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (web != null) {
            web.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (web != null) {
            web.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) {
            web.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (web != null) {
            web.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The web view gets the first chance to handle back, and the activity closes only when it
        // declines or does not exist yet.
        if (web == null || !web.handlerBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key event counts as handled only if the web view exists and consumes it; otherwise the
        // default activity handling applies.
        if (web != null && web.handlerKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void registerJsBridgeListener() {
        web.setJsBridgeListener((type, jsCallbackResponse) -> {
            handleJsCallback(type, jsCallbackResponse);
        });
    }

    //处理 jsBridgeListener 的回调
    private void handleJsCallback(int type, JsCallbackResponse response){
        // Only callback types 1 and 2 are acted on; any other type is ignored.
        switch (type) {
            case 1:              //复制
                showMessage(response.getResponseData());
                ValvoZaManager.INSTANCE.copyToClipboard(response.getResponseData());
                break;

            case 2:             //登录
                // The progress message is skipped when getAppEnv() returns 1, but the login
                // request itself is still made.
                if (AppPrefs.getInstance().getAppEnv() != 1){
                    showMessage("登录中...");
                }
                ValvoZaManager.INSTANCE.syncNotification();
                // 去登录
                if (mPresenter != null) {
                    mPresenter.login(appId, sdkId);
                }
                break;
        }
    }

/********************************************
                    Click
********************************************/

    private void onBackClick(View view){
        // The back icon finishes directly and skips web.handlerBack(), unlike the system back key
        // in onBackPressed.
        finish();
    }

    private void onShareClick(View view){
        if (web != null){
            web.share();
        }
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    public void onLogoutSuccess() {
        ValvoZaManager.INSTANCE.syncNotification();
        ValvoZaManager.INSTANCE.logout();
    }

    @Override
    public void onLoginFail() {
        // Confirm closes the activity. Cancel repeats the same presenter login with the same appId
        // and sdkId, so the dialog can come back on every failed attempt.
        IssueDialog dialog = new IssueDialog(this);
        dialog.setMessage("登录失败请重试");
        dialog.setConfirmText("退出");
        dialog.setCancelText("重新登录");
        dialog.setConfirmListener(this::onLoginCancel);
        dialog.setCancelListener(this::onRetryLogin);
        dialog.show();
    }

    private void onLoginCancel(View view) {
        finish();
    }

    private void onRetryLogin(View view) {
        if (mPresenter != null) {
            mPresenter.login(appId, sdkId);
        }
    }

    @Override
    public void onLoginSuccess(ValvoZaLoginBean liveInfoListBean) {
        // On the first login from initData, web is still null, so this sync does nothing and
        // initWeb syncs the fields set below instead. On a login requested by the page, web exists
        // and receives the token here.
        syncToken(liveInfoListBean.token_key, liveInfoListBean.token_value);
        // Saved per appId, so the next launch for this appId finds the token in initArgs and skips
        // the login.
        AppPrefs.getInstance().setTokenKey(appId, liveInfoListBean.token_key);
        AppPrefs.getInstance().setTokenValue(appId, liveInfoListBean.token_value);
        this.tokenKey = liveInfoListBean.token_key;
        this.tokenValue = liveInfoListBean.token_value;
        // The null check keeps a page-requested login from building a second web view over the one
        // already loaded.
        if (web == null){
            initWeb();
        }
    }

    @Override
    public void onLoadList(List resources) {
        // The raw list is passed through unchanged to TabAdapterUtils; this activity keeps no list
        // of its own.
        TabAdapterUtils.updateList(this, resources);
    }

    @Override
    public void onGetLiveDetail(ValvoZaLiveBean liveContent, int type) {
        ValvoZaLiveViewHelper.showLiveDetail(this, liveContent, type);
    }
}
