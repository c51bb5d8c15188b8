/*
 * Lets the user bind a phone number. The user enters a country code, a phone number and a
 * verification code. Sending the code and confirming both go through the injected presenter.
 * initView(Bundle) inflates the view binding first, so initView(View) and the click handlers can
 * reach its widgets. The countryCode field is shared by validation, the send and confirm calls,
 * and the result from CountryCodeActivity. The remaining PageView callbacks forward to
 * VerifyViewHelper, TabAdapterUtils and ActivityHelper.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityBindPhoneBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.presenter.BindPhonePresenter;
import com.app.hongxinglin.view.CountDownTextView;

import app.injection.component.BindComponent;
import app.injection.component.DaggerBindComponent;
import shared.app.core.ui.bind.PageView;
import app.api.page.VerifyViewHelper;
import app.tabs.TabAdapterUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;
import java.util.Map;

public class BindPhoneActivity extends BaseAppActivity<BindPhonePresenter> implements PageView {

    /**
     * Assigned in initView(Bundle); every other method reads its widgets through it, so none of
     * them may run before that call.
     */
    public ActivityBindPhoneBinding binding;

    //区域码
    public String countryCode = "86";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content view is set here from the binding, and 0 is returned in place of a layout
        // resource id, unlike BindedActivity, which returns its layout id.
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String titleTxt = getString(R.string.fouchain_bind_qmd);
        // A "title" extra replaces the default title resource; BindedActivity passes one when it
        // opens this screen to change the number.
        if (getIntent().hasExtra("title")) {
            titleTxt = getIntent().getStringExtra("title");
        }
        setTitle(titleTxt);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.tvCountryCode.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnSendCaptcha.setOnClickListener(this);
        // sendVerificationCode is called only from this start callback, so a code request is tied
        // to the countdown that onClick starts after validateInput(false) passes. The country code
        // and the raw phone text are read at that moment.
        binding.btnSendCaptcha.setCallback(new CountDownTextView.CountDownCallBack() {
            @Override
            public void onStart() {
                mPresenter.sendVerificationCode(countryCode, binding.editPhone.getText().toString());
            }
        });

        binding.btnSendCaptcha.setFormatter(new CountDownTextView.CountDownFormatter() {
            @Override
            public CharSequence format(int leftSeconds) {
                // While counting, 42 seconds left renders as "42S"; formatFinish supplies the
                // button text once the countdown ends.
                return leftSeconds+"S";
            }

            @Override
            public CharSequence formatFinish() {
                return getString(R.string.interest_reconfirmation);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the bind module and injects it, so
        // mPresenter is set before the click and countdown callbacks use it.
        BindComponent.Builder builder = DaggerBindComponent.builder();
        builder.appComponent(appComponent);
        builder.bindModule(this);
        builder.build().injectBindPhoneActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot start two
        // countdowns or send two bind requests.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_send_captcha:
                //发送验证码
                if (!validateInput(false)) {
                    return;
                }
                // 60000 ms is a 60 second countdown; the formatter shows "60S" down to "1S".
                binding.btnSendCaptcha.start(60000L);
                break;
            case R.id.btn_confirm:
                // Confirming runs the same checks as sending, plus a non-empty verification code.
                if (!validateInput(true)) {
                    return;
                }
                //验证验证码
                mPresenter.bindPhone(binding.editCode.getText().toString(), countryCode, binding.editPhone.getText().toString());
                break;
                //区域码
            case R.id.tv_country_code:
                // Request code 1 is the one onActivityResult matches when the picker returns.
                startActivityForResult(new Intent(this, CountryCodeActivity.class), 1);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 区域码选择页返回
        if (requestCode == 1 && resultCode == 3 && data != null) {
            countryCode = data.getStringExtra("Code");
            binding.tvCountryCode.setText("+" + data.getStringExtra("Code"));
        }
    }

    /**
     * 验证输入内容
     *
     * @param checkCode
     */
    private boolean validateInput(boolean checkCode) {
        // The checks stop at the first failure and show its message. The order is country code,
        // then a non-empty phone, then the phone format. Only code "86" is checked with
        // AdapterFactory.isPhoneNumber; other country codes accept any non-empty number. The code
        // field is checked only when checkCode is true.
        if (TextUtils.isEmpty(countryCode)) {
            showMessage(getString(R.string.fouchain_qxzqhm));
            return false;
        }
        if (TextUtils.isEmpty(binding.editPhone.getText().toString())) {
            showMessage(getString(R.string.fouchain_place_input_phone));
            return false;
        }
        if (countryCode.equals("86") && !AdapterFactory.isPhoneNumber(binding.editPhone.getText().toString())) {
            showMessage(getString(R.string.fouchain_error_phone));
            return false;
        }
        if (checkCode) {
            if (TextUtils.isEmpty(binding.editCode.getText().toString())) {
                showMessage(getString(R.string.fouchain_qsryzm));
                return false;
            }
        }
        return true;
    }

    public void onQuickBindSuccess() {
        VerifyViewHelper.startCountDown(this);
    }

    @Override
    public void resetCountDown() {
        // Stops this screen's own send-button countdown directly; BindedActivity delegates the
        // same callback to VerifyViewHelper.
        binding.btnSendCaptcha.stopCountDown();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    public void loadNext() {
        // List paging callbacks are forwarded to TabAdapterUtils with this screen as the view.
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onGetCode(List<CountryCodeBean> allCode, List<String> codes, Map<String, Integer> indexer) {
        // The country code lists and their index map are passed unchanged to VerifyViewHelper.
        VerifyViewHelper.showVerifyCodes(this, allCode, codes, indexer);
    }
}
