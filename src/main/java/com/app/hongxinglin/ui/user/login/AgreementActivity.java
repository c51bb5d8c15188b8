/*
 * Hosts a WebView built in code and fills it from one of two sources chosen in initData: a direct
 * URL, or HTML text the presenter fetches and delivers back through onGetData. The list-related
 * LoginView callbacks stay empty.
 */
package com.app.hongxinglin.ui.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import app.api.page.LoginView;
import app.injection.component.AccountComponentFactory;

/**
 * Shows an agreement: the page of the "url" extra, or the agreement of the "type" extra
 * (0 user agreement, 1 privacy policy, ...) loaded through LoginPresenter.loadAgreement.
 */
public class AgreementActivity extends BaseAppActivity<LoginPresenter> implements LoginView {

    /**
     * Must be created by initView before initData or onGetData touches it.
     */
    public WebView webView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountComponentFactory.builder()
                .appComponent(appComponent)
                .accountModule(this)
                .build()
                .injectAgreementActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The WebView is the whole content view, and 0 is returned in place of a layout id.
        webView = new WebView(this);
        setContentView(webView);
        // A missing or empty title leaves the activity's default title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // A non-empty url always wins; the type extra is read only when there is no url, and
        // defaults to 0.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            mPresenter.loadAgreement(getIntent().getIntExtra("type", 0));
        }
    }

    @Override
    public void onGetData(Object data, int requestType) {
        // Other result types are ignored; the bean's descs is rendered as HTML with no base URL,
        // so relative links in it have nothing to resolve against.
        if (data instanceof AgreementBean) {
            webView.loadDataWithBaseURL(null, ((AgreementBean) data).getDescs(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoadList(List list) {
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
