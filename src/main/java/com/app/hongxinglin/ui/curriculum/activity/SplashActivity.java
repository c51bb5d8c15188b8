/*
 * Startup screen that loads remote configuration and then routes the user onward. When the config
 * request finishes, whether it succeeded or failed, the status text is updated and jumpToNextPage
 * picks the next screen. That is the privacy dialog if the protocol was not agreed, otherwise
 * login or main depending on whether a token is stored. For channel code 55, the stored
 * preferences are reset once, marked by the "xxpt_user" key.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySplashBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;

import app.config.ConfigCallback;
import app.config.remote.ConfigManager;
import app.ui.dialog.PrivacyDialog;
import app.adapter.AppPrefs;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;
import app.adapter.AppInfoUtils;

public class SplashActivity extends BaseAppActivity {

    public ActivitySplashBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        int channelCode = AppInfoUtils.getChannelCode(this);
        if (channelCode == 55) {
            // The marker is written right after the reset, so the clear runs only on the first
            // launch that finds the key missing.
            if (TextUtils.isEmpty(AppPrefs.getInstance().getString("xxpt_user", ""))) {
                AppPrefs.getInstance().clearKeepingSettings();
                AppPrefs.getInstance().putString("xxpt_user", "xxpt_user");
            }
        }
        // Both callbacks go on to the next page, so a config failure does not block startup.
        ConfigManager.getInstance().load(this, new ConfigCallback() {
            @Override
            public void onSuccess(String msg) {
                binding.txtStatus.setText(R.string.get_config_success);
                jumpToNextPage();
            }
            @Override
            public void onError(String msg) {
                binding.txtStatus.setText(R.string.get_config_error);
                jumpToNextPage();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout comes from view binding and is set here directly, which is why the method
        // returns 0 rather than a layout id.
        this.binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    public final void jumpToNextPage(){
        boolean agreeProtocol = AppPrefs.getInstance().getBoolean("agreeProtocol", false);
        // Without agreement, the splash stays open behind the privacy dialog and no other screen
        // is launched.
        if (!agreeProtocol) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.show();
            return;
        }

        String token = AppPrefs.getInstance().getToken();
        if (token.isEmpty()) {
            ArmsUtils.startActivity(LoginActivity.class);
        } else {
            ArmsUtils.startActivity(MainActivity.class);
        }
        // Finishing after starting the next activity takes the splash off the back stack.
        finish();
    }
}
