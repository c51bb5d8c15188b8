/*
 * Plays one on-demand video in a player view, using the app ID, file ID and pSign carried by the
 * VideoPSignBean extra. initData builds a SuperPlayerModel from that bean and starts playback,
 * onBackPressed lets the player handle the back key first, and onDestroy resets the player.
 */
package com.app.hongxinglin.ui.clock.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivitySuperPlayerBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

public class SuperPlayerActivity extends BaseAppActivity implements HxlSuperPlayerViewCallback {

    public ActivitySuperPlayerBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content view is set here from the binding; the returned value is 0.
        binding = ActivitySuperPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取播放签名信息
        VideoPSignBean videoPSignBean = (VideoPSignBean) getIntent().getSerializableExtra("videoPSignBean");
        // With no bean there is nothing to play: the user is told, the screen closes, and the
        // return keeps the player from being set up.
        if (videoPSignBean == null) {
            ArmsUtils.makeText(this, getString(R.string.player_no_video));
            finish();
            return;
        }
        // The callback is registered before playback starts, so the player can report back from
        // the first event.
        binding.superPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // The app ID arrives as text; text that is not a number throws NumberFormatException here.
        model.appId = Integer.parseInt(videoPSignBean.getAppID());
        //点播
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = videoPSignBean.getFileID();
        model.videoId.pSign = videoPSignBean.getPsign();
        binding.superPlayerView.playWithModel(model);
    }

    @Override
    protected void onDestroy() {
        // The player is reset before the base teardown; the null checks cover a screen that closed
        // before the binding existed.
        if (binding != null && binding.superPlayerView != null) {
            binding.superPlayerView.resetPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (binding.superPlayerView != null) {
            // If the player's onBackPress returns false, the key press is used up and the activity
            // stays open; only true lets it close.
            if (!binding.superPlayerView.onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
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
