/*
 * Web screen that appends the common userOrigin, userToken and huid query parameters to the intent
 * url before it is loaded, skipping any the url already carries.
 */
package com.app.hongxinglin.ui.webview;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.presenter.CommWebViewPresenter;

import shared.framework.base.mvp.ActivityHelper;

public class CommWebActivity extends BaseWebActivity<CommWebViewPresenter> {
    @Override
    public void prepareUrl() {
        // An empty url stays as it is, so nothing loads.
        if (!TextUtils.isEmpty(url)) {
            url = appendQueryParams(new StringBuilder(url), buildCommonParams());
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

}
