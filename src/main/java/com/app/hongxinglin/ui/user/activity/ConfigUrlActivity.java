/*
 * Environment switching screen behind a password panel. initView asks ConfigManager to refresh
 * with a ConfigUrlListener. The config text arrives through the public onConfigResponse and
 * becomes appConfig, which labels the four environment buttons and checks the current one. A
 * tapped button sets selectedEnv. The switch button stores that value and a base URL in AppPrefs,
 * clears settings and exits the app after 1.5 seconds. The settings button forwards this intent's
 * extras to ConfigSettingActivity.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityConfigUrlBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.config.remote.ConfigManager;
import app.ui.config.ConfigUrlListener;
import app.adapter.AppPrefs;
import app.adapter.KeyboardUtils2;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import shared.framework.base.mvp.ActivityHelper;

public class ConfigUrlActivity extends BaseAppActivity {

    public ActivityConfigUrlBinding binding;

    /**
     * The values 1 to 4 follow selectEnv's button mapping. The field stays 1 until a button is
     * tapped, so switching without a tap stores 1.
     */
    public int selectedEnv = 1;//默认正式环境

    /**
     * apiKeys and apiNames are parallel and positional: index i labels the i-th child of groupEnv.
     * Their order must match the radio buttons in the layout, and both arrays must have the same
     * length.
     */
    public String[] apiKeys = new String[]{"product_api", "test_api", "preview_api", "develop_api"};
    public String[] apiNames = new String[]{"正式", "测试", "预发布", "开发"};

    /**
     * Null until renderConfig parses a response; switchEnv refuses to run while it is null.
     */
    public JsonObject appConfig;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityConfigUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A "pwd" extra equal to the literal, ignoring case, opens the config panel directly and
        // hides the keyboard.
        boolean isOpenConfig = null != bundle && "CONFIG_PASSWORD".equalsIgnoreCase(bundle.getString("pwd"));
        if (isOpenConfig) {
            binding.layoutPassword.setVisibility(View.GONE);
            binding.layoutConfig.setVisibility(View.VISIBLE);
            KeyboardUtils2.hideKeyboard(this);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        setTitle("地址切换");
        binding.btnCheckPassword.setOnClickListener(v -> checkPassword(v));
        // A refresh is requested each time the view is set up; the labels stay unset until its
        // content is rendered.
        ConfigManager.getInstance().refreshWith(this, new ConfigUrlListener(this));

        binding.groupEnv.setOnCheckedChangeListener((group, checkedId) -> onEnvSelected(group, checkedId));

        // The outer view is passed along so switchEnv can post the delayed exit on it.
        binding.btnSwitchEnv.setOnClickListener(view2 -> switchEnv(view, view2));

        binding.btnMoreSettings.setOnClickListener(v -> openSettings(v));
    }


    private void checkPassword(View view) {
        // All spaces are removed and case is ignored, so the same literal typed with spaces or in
        // other case also passes.
        String pwd = binding.editPassword.getText().toString().replace(" ", "");
        if (!pwd.equalsIgnoreCase("CONFIG_PASSWORD")) {
            ArmsUtils.snackbarText("密码错误");
            return;
        }
        binding.layoutPassword.setVisibility(View.GONE);
        binding.layoutConfig.setVisibility(View.VISIBLE);
    }

    //显示环境地址
    public void onConfigResponse(String content) {
        renderConfig(content);
    }

    private void renderConfig(String content) {
        try {
            LogUtils.debugInfo("ArmsHttpLog-Response", "local config" + "====> " + content);

            // The content must be a JSON object containing an "appConfig" object with every key in
            // apiKeys. A missing key throws inside the loop and is swallowed by the catch.
            // appConfig is assigned before the loop, so a loop failure still leaves it set for
            // switchEnv.
            appConfig = new JsonParser().parse(content).getAsJsonObject().getAsJsonObject("appConfig");

            String cAPIKey = ConfigManager.getInstance().getApiKeyName();

            for (int i = 0; i < apiKeys.length; i++) {
                ((RadioButton) binding.groupEnv.getChildAt(i)).setText(String.format("%s:%s", apiNames[i], appConfig.get(apiKeys[i]).getAsString()));
                // Checking the current environment here is programmatic, so onEnvSelected ignores
                // it and selectedEnv is not changed by it.
                if (cAPIKey.equals(apiKeys[i])) {
                    ((RadioButton) binding.groupEnv.getChildAt(i)).setChecked(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 选择环境
     */
    private void onEnvSelected(RadioGroup group, int checkedId) {
        // Programmatic checks, such as the one in renderConfig, are ignored; only a touched button
        // updates selectedEnv.
        if (!findViewById(checkedId).isPressed()) return;
        selectEnv(checkedId);
    }

    /*
     * 切换环境
     */
    private void switchEnv(View view, View v) {
        if (null == appConfig) {
            ArmsUtils.snackbarText("配置未加载，请稍后重试");
            return;
        }
        // setAppEnv runs first, and the base URL is then read under whatever key
        // ConfigManager.getApiKeyName() returns at that point.
        AppPrefs.getInstance().setAppEnv(selectedEnv);

        String baseUrl = appConfig.get(ConfigManager.getInstance().getApiKeyName()).getAsString();
        AppPrefs.getInstance().setApiBaseUrl(baseUrl);
        // Settings are cleared only after both the environment and the base URL have been stored.
        AppPrefs.getInstance().clearKeepingSettings();

        ArmsUtils.makeText(this, "环境已切换即将关闭APP，请到桌面重新打开APP");
        // The exit is posted 1500 ms later, so the toast is on screen before AppManager exits the
        // app.
        view.postDelayed(() -> AppManager.getAppManager().appExit(), 1500);
    }

    private void openSettings(View view) {
        Intent intent = new Intent(this, ConfigSettingActivity.class);
        // Extras such as "pwd", "token", "huid" and "h5url" are forwarded unchanged, and this
        // screen is finished.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        ArmsUtils.startActivity(intent);
        finish();
    }

    public final void selectEnv(int checkedId) {
        // Ids outside the four environment buttons leave selectedEnv unchanged.
        switch (checkedId) {
            case R.id.bt_env_prod:
                selectedEnv = 1;
                break;
            case R.id.bt_env_test:
                selectedEnv = 2;
                break;
            case R.id.bt_env_preview:
                selectedEnv = 3;
                break;
            case R.id.bt_env_develop:
                selectedEnv = 4;
                break;
        }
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
