/*
 * Debug settings screen for a mock user, the live mode, a crash-report switch and an H5 address.
 * Both initData, from the "token", "huid" and "h5url" extras, and initView, from the static
 * ApiConfig.MockUser values, fill the token and huid fields. Whichever of the two runs later
 * decides what is shown. Choices are written to shared state: ApiConfig.MockUser, the AppPrefs
 * singleton and AnalyticsHolder.INSTANCE. The open button starts CommWebActivity with the typed
 * address and closes this screen.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.app.tinker.bugly.BuglyManager;
import com.app.hongxinglin.app.tinker.hxl.HxlTinkerConstants;
import com.app.hongxinglin.databinding.ActivityConfigSettingBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.webview.CommWebActivity;

import app.api.ApiConfig;
import app.adapter.AnalyticsHolder;
import app.adapter.AppPrefs;
import app.adapter.ChannelUtils;
import shared.app.core.util.ClipboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import shared.framework.base.mvp.ActivityHelper;

public class ConfigSettingActivity extends BaseAppActivity {

    /**
     * Assigned in initView(Bundle), which inflates it and sets it as the content view.
     */
    public ActivityConfigSettingBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityConfigSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // ConfigUrlActivity.openSettings forwards its own extras here. Each extra fills its field
        // only when non-empty, otherwise the layout text stays.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String token = bundle.getString("token");
            if (!TextUtils.isEmpty(token)) {
                binding.editToken.setText(token);
            }

            String huid = bundle.getString("huid");
            if (!TextUtils.isEmpty(huid)) {
                binding.editHuid.setText(huid);
            }

            String localUrl = bundle.getString("h5url");
            if (!TextUtils.isEmpty(localUrl)) {
                binding.editH5Url.setText(localUrl);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("其他配置");
        // The tinker tag and channel are display only; a long press on the tag copies it through
        // copyTag.
        binding.tvTinkerTag.setText(HxlTinkerConstants.tag);
        binding.tvChannel.setText(ChannelUtils.getChannel(this));
        binding.tvTinkerTag.setOnLongClickListener(v -> copyTag(v));

        // The listener is registered before check() below, so the programmatic check also reaches
        // onModeChecked. That method returns early because the button is not pressed, so nothing
        // is written back to AppPrefs.
        binding.groupLiveMode.setOnCheckedChangeListener((group, checkedId) -> onModeChecked(group, checkedId));
        // A stored channel of 2 selects release and turns analytics on; 3 selects debug and turns
        // it off. Any other value, including 1, shows auto and leaves analytics as it is.
        switch (AppPrefs.getInstance().getLiveChannel()) {
            default:
                binding.groupLiveMode.check(R.id.bt_mode_auto);
                break;
            case 2:
                binding.groupLiveMode.check(R.id.bt_mode_release);
                AnalyticsHolder.INSTANCE.setEnabled(true);
                break;
            case 3:
                binding.groupLiveMode.check(R.id.bt_mode_debug);
                AnalyticsHolder.INSTANCE.setEnabled(false);
                break;
        }

        // The static mock values replace the fields only when both are non-empty; one alone
        // changes nothing.
        if (!TextUtils.isEmpty(ApiConfig.MockUser.TOKEN) && !TextUtils.isEmpty(ApiConfig.MockUser.HUID)) {
            binding.editToken.setText(ApiConfig.MockUser.TOKEN);
            binding.editHuid.setText(ApiConfig.MockUser.HUID);
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before anything is stored, and the stored values
                // are trimmed.
                if (TextUtils.isEmpty(binding.editToken.getText())) {
                    ArmsUtils.makeText(ConfigSettingActivity.this, "请输入模拟用户的token");
                    return;
                }
                if (TextUtils.isEmpty(binding.editHuid.getText())) {
                    ArmsUtils.makeText(ConfigSettingActivity.this, "请输入模拟用户的huid");
                    return;
                }

                // This button only sets the static ApiConfig.MockUser fields. The button below
                // also persists them through AppPrefs.setToken and setHuid.
                ApiConfig.MockUser.TOKEN = binding.editToken.getText().toString().trim();
                ApiConfig.MockUser.HUID = binding.editHuid.getText().toString().trim();
                showMessage("已保存");
            }
        });
        binding.btnSaveToPrefs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.editToken.getText())) {
                    ArmsUtils.makeText(ConfigSettingActivity.this, "请输入模拟用户的token");
                    return;
                }
                if (TextUtils.isEmpty(binding.editHuid.getText())) {
                    ArmsUtils.makeText(ConfigSettingActivity.this, "请输入模拟用户的huid");
                    return;
                }

                ApiConfig.MockUser.TOKEN = binding.editToken.getText().toString().trim();
                ApiConfig.MockUser.HUID = binding.editHuid.getText().toString().trim();
                AppPrefs.getInstance().setToken(ApiConfig.MockUser.TOKEN);
                AppPrefs.getInstance().setHuid(ApiConfig.MockUser.HUID);
                showMessage("已保存");
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the fields and the static mock values. It does not touch the
                // token and huid that the persist button wrote to AppPrefs.
                binding.editToken.setText(null);
                binding.editHuid.setText(null);
                ApiConfig.MockUser.TOKEN = null;
                ApiConfig.MockUser.HUID = null;
                showMessage("已清除");
            }
        });

        // The "deviceToken" preference is shown, or empty if absent. A long press copies it, and
        // returning false leaves the event unconsumed.
        binding.tvDeviceToken.setText(AppPrefs.getInstance().getString("deviceToken", ""));
        binding.tvDeviceToken.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyToClipboard(getActivity(), binding.tvDeviceToken.getText().toString());
                return false;
            }
        });

        binding.switchBuglyDebugReport.setChecked(AppPrefs.getInstance().getBoolean("buglyDebugReport", false));
        binding.switchBuglyDebugReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made by touch pass this guard. They store "buglyDebugReport" and call
            // BuglyManager.toggleDebugBuglyReport with the new state.
            if (!buttonView.isPressed()) return;
            AppPrefs.getInstance().putBoolean("buglyDebugReport", isChecked);
            BuglyManager.toggleDebugBuglyReport(isChecked);
        });

        binding.btnOpenH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is used untrimmed; an empty one shows a prompt and does not
                // navigate.
                String url = binding.editH5Url.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    showMessage("请输入H5调试地址");
                    return;
                }
                Intent intent = new Intent(ConfigSettingActivity.this, CommWebActivity.class);
                intent.putExtra("url", url);
                ArmsUtils.startActivity(intent);
                // This screen finishes after launching the web page, so back from there skips it.
                finish();
            }
        });
    }

    private void onModeChecked(RadioGroup group, int checkedId) {
        // Changes not made by touch, such as the check() in initView, return here. The debug
        // button stores 3 and turns analytics off, and release stores 2 and turns it on. Any other
        // button stores 1 without touching analytics.
        if (!findViewById(checkedId).isPressed()) return;
        switch (checkedId) {
            default:
                AppPrefs.getInstance().setLiveChannel(1);
                break;
            case R.id.bt_mode_debug:
                AppPrefs.getInstance().setLiveChannel(3);
                AnalyticsHolder.INSTANCE.setEnabled(false);
                break;
            case R.id.bt_mode_release:
                AppPrefs.getInstance().setLiveChannel(2);
                AnalyticsHolder.INSTANCE.setEnabled(true);
                break;
        }
    }

    private boolean copyTag(View view) {
        // Returning false leaves the long click unconsumed after the tag text is copied.
        ClipboardUtils.copyToClipboard(getActivity(), binding.tvTinkerTag.getText().toString());
        return false;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }
}
