/*
 * Shows a clock-in share screen that displays either a shared image or an error message. initArgs
 * reads the type and title from the argument bundle, and initData chooses which layout to show.
 * initData uses the binding, so initView(Bundle) must inflate it first. The share button passes
 * the image URL to a ShareDialog. The save button asks the presenter for save permission and then
 * has it download the image.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockShareBinding;
import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.clock.ClockView;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import app.adapter.ImageLoader;
import app.adapter.LoginCallback;
import com.jess.arms.di.component.AppComponent;

public class ClockShareActivity extends BaseAppActivity<ClockPresenter> implements ClockView {

    public ActivityClockShareBinding binding;

    public String title = "打卡分享";


    /**
     * Read from the "type" argument and 0 when absent; -1 selects the error layout, and any other
     * value shows the image.
     */
    public int shareType;
    /**
     * Set only in the image branch of initData, so it stays null when shareType is -1.
     */
    public String imageUrl;


    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            shareType = bundle.getInt("type", 0);
            // Falls back to the current title, so a missing key keeps the default.
            title = bundle.getString("title", title);
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // type -1 shows the error message instead of the shared image
        if (shareType == -1) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getIntent().getStringExtra("errorMsg"));
        } else {
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);
            // The URL and the error message come from the intent extras, not from the bundle
            // passed to initArgs.
            imageUrl = getIntent().getStringExtra("imgUrl");
            ImageLoader.loadImage(this, imageUrl, binding.ivShare);
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        binding = ActivityClockShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loutShare:
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setShareUrl(imageUrl);
                shareDialog.setShareMode(1);
                shareDialog.show();
                break;
            case R.id.loutSave:
                // The download starts only when the permission callback's onDismiss runs, not at
                // click time.
                mPresenter.requestSavePermission(new LoginCallback() {
                    @Override
                    public void onDismiss() {
                        mPresenter.downloadAndSaveImage(imageUrl);

                    }
                });
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects
        // mPresenter.
        DaggerClockComponent.builder().appComponent(appComponent).clockModule(this).build().injectClockShareActivity(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(title);
        // Both buttons share onClick, which picks the action by view id.
        binding.loutSave.setOnClickListener(this);
        binding.loutShare.setOnClickListener(this);
    }
}
