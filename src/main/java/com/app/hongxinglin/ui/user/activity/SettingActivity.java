/*
 * Settings screen: it inflates its own view binding, shows the current cache size and routes taps
 * on a fixed set of rows to other screens or actions. The ids in the onClick annotation are bound
 * through HxlOnClickBinder after the base initView runs. Most rows open another activity. Quitting
 * clears preferences through clearKeepingSettings, finishes all activities and opens login.
 * Clear-cache empties the image cache, and the agreement and privacy rows open the same
 * AgreementActivity with different extras.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySettingBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.setting.activity.FontSizeSettingActivity;
import com.app.hongxinglin.ui.user.login.AgreementActivity;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.app.hongxinglin.view.HxlOnClick;
import com.app.hongxinglin.view.HxlOnClickBinder;

import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.api.page.ActivityHostI;
import app.adapter.AppPrefs;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.core.update.UpdateChecker;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.adapter.AppInfoUtils;

public class SettingActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {

    /**
     * Filled in by initView(Bundle), and read by initData and the rest of the class.
     */
    public ActivitySettingBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getString(R.string.setting_title));
        // The cache size from AppInfoUtils is formatted into the setting_cache_size string.
        binding.tvCacheSize.setText(getString(R.string.setting_cache_size, AppInfoUtils.getCacheSize(this)));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectSettingActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returns 0 instead of a layout id, since the content view has already been set from the
        // binding.
        return 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Hooks the ids listed on onClick's annotation up to this activity.
        HxlOnClickBinder.INSTANCE.bind(this);
    }

    @Override
    @HxlOnClick(ids = {R.id.btn_quit, R.id.rl_account_safe, R.id.rl_notice, R.id.rl_update, R.id.rl_font, R.id.rl_about_us, R.id.rl_clear_cache, R.id.rl_user_agreement, R.id.rl_account_cancellation, R.id.rl_paper, R.id.rl_address, R.id.rl_privacy_policy})
    public void onClick(View v) {
        // Ignores a tap when isFastClick reports it as a quick repeat.
        if (AdapterFactory.isFastClick()) return;
        switch (v.getId()) {
            case R.id.rl_address:
                ArmsUtils.startActivity(MyAddressActivity.class);
                break;
            case R.id.btn_quit:
                // Steps run in order: preferences are cleared, every open activity is finished,
                // then login is started as the only screen left.
                AppPrefs.getInstance().clearKeepingSettings();
                ArmsUtils.killAll();
                ArmsUtils.startActivity(LoginActivity.class);
                break;
            case R.id.rl_account_safe:
                ArmsUtils.startActivity(AccountSafeActivity.class);
                break;
            case R.id.rl_notice:
                ArmsUtils.startActivity(NoticeSettingActivity.class);
                break;
            case R.id.rl_update:
                // The check uses the application context rather than this activity.
                UpdateChecker.getInstance().checkUpdate(getApplicationContext(), false);
                break;
            case R.id.rl_font:
                ArmsUtils.startActivity(FontSizeSettingActivity.class);
                break;
            case R.id.rl_about_us:
                ArmsUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_clear_cache:
                ImageLoader.clearCache(getApplicationContext());
                // The message is shown straight after the clear call, without waiting for any
                // result.
                showMessage(getString(R.string.setting_cache_cleared));
                break;
            case R.id.rl_user_agreement:
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                // type 0 with the user-agreement title; the privacy-policy row sends type 1 to the
                // same activity.
                intent.putExtra("type", 0);
                intent.putExtra("title", getString(R.string.setting_user_agreement));
                startActivity(intent);
                break;
            case R.id.rl_account_cancellation:
                // Account cancellation opens the system app-details page for this app's own
                // package.
                startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)));
                break;
            case R.id.rl_paper:
                ArmsUtils.startActivity(PaperActivity.class);
                break;
            case R.id.rl_privacy_policy:
                Intent intent2 = new Intent(getActivity(), AgreementActivity.class);
                // type 1 marks the privacy policy; type 0 is the user agreement.
                intent2.putExtra("type", 1);
                intent2.putExtra("title", getString(R.string.setting_privacy_policy));
                startActivity(intent2);
                break;
        }
    }

}
