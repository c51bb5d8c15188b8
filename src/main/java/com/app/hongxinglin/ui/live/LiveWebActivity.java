/*
 * Runs a live session page on top of the shared web activity. prepareUrl settles the page address,
 * either tagging an existing "/jump" URL or building one from the intent's "param" map. A web
 * client delegate watches every request and, once one carries the encoded home address, returns to
 * MainActivity and closes this screen. Closing through finish saves a study record with the course
 * fields from "param" and the token made for this instance.
 */
package com.app.hongxinglin.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;
import com.app.hongxinglin.view.jsbridge.WebClientDelegate;

import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.LogUtils;
import app.api.ApiConfig;
import app.adapter.PlayIdGenerator;
import app.adapter.PlayRecordReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述：直播流程
 */

public class LiveWebActivity extends CommWebActivity {
    public String token;
    /**
     * Built once per instance: the H5 host with "http:" swapped for "https:", plus "/home",
     * URL-encoded as a "p=" query value.
     */
    public final String homeParam = "p=" + URLEncoder.encode(ApiConfig.getH5Host().replace("http:", "https:") + "/home");

    public LiveWebActivity() {
        // A fresh token is made for each instance, so each visit's study record carries its own
        // value.
        token = PlayIdGenerator.generate();
    }

    @Override
    public void initWebDelegates() {
        super.initWebDelegates();
        getWebClient().setDelegate(new WebClientDelegate() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Matching by substring catches the home address wherever it appears in a request
                // URL, including inside another URL's query.
                if (url.contains(homeParam)) {
                    LogUtils.debugInfo(TAG, "shouldInterceptRequest === >" + url);
                    Intent it = new Intent(LiveWebActivity.this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity below this one,
                    // closing the screens above it and delivering the intent to its onNewIntent.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(it);
                    finish();
                    // Returning null leaves this request to the WebView's normal loading.
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.debugInfo(TAG, "shouldOverrideUrlLoading === >" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent it) {
        ActivityHelper.launchActivity(this, it);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void finish() {
        try {
            // Missing extras or a missing "param" entry throw here; the catch skips the record so
            // super.finish still runs.
            HashMap<String, String> map = (HashMap<String, String>) getIntent().getExtras().getSerializable("param");
            PlayRecordReporter.INSTANCE.saveStudyRecord(map.get("contentCode"), map.get("curriculumCode"), map.get("contentName"), token, 0);
        } catch (Exception e) {
        }
        super.finish();
    }

    @Override
    public void prepareUrl() {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if ("/jump".equals(uri.getPath())) {
                String contentType = uri.getQueryParameter("contentType");
                // Only a "/jump" URL whose contentType is exactly "4" gets the common params
                // appended; any other given URL is kept unchanged.
                if ("4".equals(contentType)) {
                    url = appendQueryParams(new StringBuilder(url), buildCommonParams());
                }
            }
        } else {
            HashMap<String, String> param = (HashMap<String, String>) getIntent().getSerializableExtra("param");
            Map map = new HashMap<>();
            url = ApiConfig.getBaseUrl() + "/jump";
            if (param != null) {
                map.putAll(param);
            }
            // Later puts win: common params replace intent params with the same key, and
            // contentType is always 4, stored as an Integer.
            map.putAll(buildCommonParams());
            map.put("contentType", 4);
            url = appendQueryParams(new StringBuilder(url), map);
        }
    }
}
