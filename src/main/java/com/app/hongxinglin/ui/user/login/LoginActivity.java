/*
 * Inflates its layout through view binding, sends the single WeChat button to the presenter, and
 * moves to MainActivity when the presenter reports onLoginSuccess. The static current lets the
 * WeChat callback screen reach the live presenter; it is set in initData and cleared in onDestroy.
 */
package com.app.hongxinglin.ui.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityLoginBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import app.api.page.LoginView;
import app.injection.component.AccountComponentFactory;

/**
 * Login screen: WeChat is the only way in. The button asks WeChat for an auth code
 * (LoginPresenter.wechatLogin); WXEntryActivity hands the code to LoginPresenter.loginByCode.
 */
public class LoginActivity extends BaseAppActivity<LoginPresenter> implements LoginView {

    /**
     * The presenter of the login screen on show, for the WeChat callback activity.
     */
    public static LoginPresenter current;

    /**
     * Set in initView; onClick compares against its button, so it must exist before any click
     * arrives.
     */
    public ActivityLoginBinding binding;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountComponentFactory.builder()
                .appComponent(appComponent)
                .accountModule(this)
                .build()
                .injectLoginActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity itself is the listener, and the click is handled in onClick.
        binding.btnWechatLogin.setOnClickListener(this);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Published only after injection has supplied mPresenter; until then current may be null
        // or still hold an older screen's presenter.
        current = mPresenter;
    }

    @Override
    public void onClick(View v) {
        // An identity check against the bound button; any other view that reaches onClick does
        // nothing.
        if (v == binding.btnWechatLogin) {
            mPresenter.wechatLogin();
        }
    }

    @Override
    public void onGetData(Object data, int requestType) {
    }

    @Override
    public void onLoginSuccess() {
        // The login screen finishes right after MainActivity starts, so back from the main screen
        // does not return here.
        ArmsUtils.startActivity(MainActivity.class);
        finish();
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

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this screen's presenter, so destroying an older
        // login screen does not wipe the reference a newer one set.
        if (current == mPresenter) {
            current = null;
        }
        super.onDestroy();
    }
}
