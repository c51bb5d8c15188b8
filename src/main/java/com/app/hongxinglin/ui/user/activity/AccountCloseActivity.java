/*
 * Lets the user close their account. The close button opens a dialog that collects the text to
 * submit, and that text goes to the presenter's closeUserAccount. When the close succeeds, stored
 * preferences are cleared and the app returns to the login screen, with every other activity
 * finished.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.login.LoginActivity;

import app.injection.component.UserComponent;
import app.injection.component.DaggerUserComponent;
import app.api.page.ActivityHostI;
import app.adapter.AppPrefs;
import app.dialog.usercreate.UserCreateCloseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import kotlin.Unit;

public class AccountCloseActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {

    /**
     * Created on the first close tap and reused for later taps.
     */
    public UserCreateCloseDialog dialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.account_close_title));
    }

    /**
     * Submits the close request with the reason typed in the dialog.
     */
    private Unit requestVerifyCode(String s) {
        mPresenter.closeUserAccount(s);
        // Returns Unit.INSTANCE so the method can serve as the Kotlin lambda the dialog expects.
        return Unit.INSTANCE;
    }


    @Override
    @OnClick({R.id.btn_account_close, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_account_close:
                if (dialog == null) {
                    dialog = new UserCreateCloseDialog(this,
                            s -> requestVerifyCode(s));
                }
                dialog.show();
                break;
            case R.id.btn_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onUserCreateCloseSuss() {
        AppPrefs.getInstance().clearKeepingSettings();
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishes every tracked activity except LoginActivity.
        AppManager.getAppManager().killAll(LoginActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for the base class to inflate.
        return R.layout.activity_account_close;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent activityComponent = DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(this)
                .build();
        activityComponent.injectAccountCloseActivity(this);
    }
}
