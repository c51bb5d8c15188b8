package com.app.hongxinglin.ui.user.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityAboutUsBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.presenter.LoginPresenter;

import app.injection.component.AccountComponent;
import app.injection.component.AccountComponentFactory;
import app.api.page.LoginView;
import app.adapter.LoginCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class AboutUsActivity extends BaseAppActivity<LoginPresenter> implements LoginView {

    public int clickCount;
    /**
     * Posted on the logo view after each tap, so the tap count goes back to zero once the taps
     * stop.
     */
    public Runnable resetClickRunnable = new Runnable() {
        @Override
        public void run() {
            AboutUsActivity.this.clickCount = 0;
        }
    };
    public ActivityAboutUsBinding mBinding;
    /**
     * Null until onGetData runs; callPhone does nothing while it is null.
     */
    public AgreementBean agreement;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.mPresenter.loadAgreement(6);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The binding sets the content view here, and 0 is returned in place of a layout id.
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        return 0;
    }

    @Override
    public void onGetData(Object obj, int type) {
        if (obj != null) {
            this.agreement = (AgreementBean) obj;
            mBinding.phoneText.setText(this.agreement.getPhone());
            // The description is loaded as an HTML string with utf-8 encoding.
            this.mBinding.descWebView.loadData(this.agreement.getDescs(), "text/html", "utf-8");
            this.mBinding.copyrightText.setText(this.agreement.getCopyright());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountComponent activityComponent = AccountComponentFactory.builder()
                .appComponent(appComponent)
                .accountModule(this)
                .build();
        activityComponent.injectAboutUsActivity(this);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setTitle(getString(R.string.about_us_title));
        this.mBinding.phoneText.setOnClickListener(v -> callPhone(v));
        // JavaScript is enabled before onGetData loads the description HTML.
        this.mBinding.descWebView.getSettings().setJavaScriptEnabled(true);
        this.mBinding.logoView.setOnClickListener(v -> onLogoClick(v));
    }

    private void callPhone(View v) {
        if (this.agreement != null) {
            this.mPresenter.requestCallPermission(new LoginCallback() {
                @Override
                public void onDismiss() {
                    // Opens the dialer with the number filled in, using a tel: URI built from the
                    // loaded phone field.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + AboutUsActivity.this.agreement.getPhone()));
                    AboutUsActivity.this.startActivity(intent);
                }
            });
        }
    }

    // Five quick taps open the URL configuration screen; the counter resets after five seconds.
    private void onLogoClick(View view) {
        int i = this.clickCount + 1;
        this.clickCount = i;
        if (i >= 5) {
            ArmsUtils.startActivity(ConfigUrlActivity.class);
            this.clickCount = 0;
            return;
        }
        // Removing the pending reset before posting a new one means each tap only needs to come
        // within 5000 ms of the one before it. For example, taps at 0, 4, 8, 12 and 16 seconds
        // still reach five.
        view.removeCallbacks(this.resetClickRunnable);
        view.postDelayed(this.resetClickRunnable, 5000);
    }
}
