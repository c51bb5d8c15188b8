/*
 * Lets the user pick one of five font size levels, previews the scaled text and saves the choice
 * through FontSizeManager. initView inflates the binding, which initData then uses to check the
 * radio button for the stored level and to attach the listeners. Each radio change updates
 * fontSizeLevel, refreshes the preview and shows the restart hint. Confirming stores the level,
 * finishes this screen and closes all activities held by AppManager.
 */
package com.app.hongxinglin.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityFontSizeSettingBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;
import app.main.core.util.FontSizeManager;

/**
 * 字体大小设置页。
 */
public class FontSizeSettingActivity extends BaseAppActivity {
    public ActivityFontSizeSettingBinding binding;

    /**
     * Levels run from 0 to 4, small to extra-extra-large; the field holds the pending choice until
     * saveFontSize stores it.
     */
    public int fontSizeLevel;

    public FontSizeManager fontSizeManager;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getString(R.string.s_font_size_setting));

        fontSizeManager = FontSizeManager.getInstance();
        initFontSizeViews();
    }

    public final void initFontSizeViews() {
        fontSizeLevel = fontSizeManager.getFontSizeLevel();
        // A stored level outside 0 to 4 leaves every button unchecked.
        switch (fontSizeLevel) {
            case 4:
                binding.xxlargeSizeButton.setChecked(true);
                break;
            case 3:
                binding.xlargeSizeButton.setChecked(true);
                break;
            case 2:
                binding.largeSizeButton.setChecked(true);
                break;
            case 1:
                binding.normalSizeButton.setChecked(true);
                break;
            case 0:
                binding.smallSizeButton.setChecked(true);
                break;
            default:
                break;
        }

        // The listener is attached after the initial check, so restoring the saved level neither
        // fires it nor shows the restart hint.
        binding.fontSizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.xxlarge_size_button:
                    fontSizeLevel = 4;
                    break;
                case R.id.xlarge_size_button:
                    fontSizeLevel = 3;
                    break;
                case R.id.large_size_button:
                    fontSizeLevel = 2;
                    break;
                case R.id.normal_size_button:
                    fontSizeLevel = 1;
                    break;
                case R.id.small_size_button:
                    fontSizeLevel = 0;
                    break;
                default:
                    break;
            }
            updateFontSizeText();
            revealRestartHint();
        });

        binding.confirmButton.setOnClickListener(v -> saveFontSize());
        // Called directly because no check change has fired yet, so the preview would otherwise
        // keep its layout size.
        updateFontSizeText();
    }

    public final void revealRestartHint() {
        binding.hintText.setVisibility(View.VISIBLE);
    }

    public final void updateFontSizeText() {
        float fontSizeScale = FontSizeManager.getScale(fontSizeLevel);
        // The preview scales a base size of 14; for example, a scale of 1.5 gives 21 and the label
        // "1.5x". The one-decimal format follows the default locale.
        binding.previewText.setTextSize(14.0F * fontSizeScale);
        binding.previewText.setText(getString(R.string.s_font_preview_text,
                String.format("%.1f", fontSizeScale) + "x"));
    }

    public final void saveFontSize() {
        fontSizeManager.setFontSizeLevel(fontSizeLevel);
        // Shows a confirmation toast before the screens close.
        ArmsUtils.makeText(this, getString(R.string.s_subscribe_topic_success));
        finish();
        // Runs after finish and closes every activity that AppManager tracks.
        AppManager.getAppManager().killAll();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // binding is created here and must exist before initData calls initFontSizeViews.
        binding = ActivityFontSizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content view is already set from the binding, so 0 is returned in place of a layout
        // id.
        return 0;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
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
