/*
 * Plays a list of videos for one tool code in an embedded player above the list. initData asks
 * FindPresenter for the tool list; onGetData(List, int) turns each returned WuXingBean into a
 * VideoBean, shows the symptom text and requests a play signature for the first entry.
 * onGetVideoPSign then builds a SuperPlayerModel from the signature and starts playback, and
 * tapping a list entry requests that entry's signature the same way. The activity is also the
 * player's callback: it hides the list during full-screen play and hands the other player events
 * to PlayerCallbackDefaults.
 */
package com.app.hongxinglin.ui.tool.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityDianxueDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.DianXueListItemType;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageView;
import app.api.page.MassageViewHelper;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import app.lib.core.widget.player.PlayerCallbackDefaults;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DianXueDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {

    /**
     * Created in initView(Bundle); holds the list, the symptom text and the player layout.
     */
    public ActivityDianxueDetailBinding binding;
    /**
     * Taken from the launching intent, not from the bundle argument, and only when that bundle is
     * non-null; it is the key sent to getToolList.
     */
    public String toolCode;
    /**
     * Raw map from item class to binder, built in provideAdapter; VideoBean is its only key.
     */
    public HashMap typeMap;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // Reads the intent extra, so a bundle without "toolCode" still gets the value the
            // activity was started with.
            toolCode = getIntent().getStringExtra("toolCode");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityDianxueDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The only data request of this screen: getData below is empty, so the list is filled
        // solely from this response.
        mPresenter.getToolList(toolCode);
    }

    @Override
    public void initPrepare() {
        super.initPrepare();

        // Assigned after the superclass step; this list shows neither the empty placeholder nor
        // the end-of-list footer.
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public void initView(View view) {
        // recyclerView must be assigned before super.initView(view) so the superclass method works
        // on this list.
        recyclerView = binding.recyclerView;
        super.initView(view);
        setTitle(getString(R.string.dian_xue_title));
    }

    @Override
    public void onBackPressed() {
        // When the player's onBackPress returns false, the press stops here and the activity stays
        // open; with no player, or when it returns true, normal back handling runs.
        if (binding.playerLayout.playerView != null && !binding.playerLayout.playerView.onBackPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The player is reset before the superclass teardown runs.
        binding.playerLayout.playerView.resetPlayer();
        super.onDestroy();
    }

    /**
     * Left empty; loading is driven only by the getToolList call in initData.
     */
    @Override
    public void getData() {

    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        typeMap = new HashMap<>();
        typeMap.put(VideoBean.class, new DianXueListItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object item, int position, int type) {
                // request the play signature of the chosen video, then redraw the list
                VideoBean bean = (VideoBean) item;
                // The signature request uses the video id held in videoUrl; playback itself only
                // starts once onGetVideoPSign receives the answer.
                mPresenter.getVideoPSign(bean.getVideoUrl());
                // Redraws the whole list from dataList after the tap.
                adapter.refreshData(dataList);
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(int position) {
                // The callbacks from here on, unlike the one above, have no screen-specific code
                // and go to PlayerViewUtil.
                PlayerViewUtil.selectItem(this, position);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                PlayerViewUtil.handleItemClick(this, view, item, position);
            }

            @Override
            public void onItemClick(Object item, int position, int type, Boolean selected) {
                PlayerViewUtil.handleItemLongPress(this, item, position, type, selected);
            }

            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this, position);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this, position);
            }

            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }

            @Override
            public void onPlay(View view, Object item, int position, int type) {
                PlayerViewUtil.handlePlay(this, view, item, position, type);
            }
        }));
        // Uses binding.recyclerView directly, the same view assigned to recyclerView in initView.
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectDianXueDetailActivity(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onGetData(Object data) {
        MassageViewHelper.showData(this, data);
    }

    @Override
    public void onGetData(List data, int nextPage) {
        // A null or empty response leaves the list, the text and the player untouched; nextPage is
        // not used.
        if (ListUtils.isEmpty(data)) return;
        List<VideoBean> videoBeans = new ArrayList<>();
        // Each WuXingBean becomes one VideoBean: typeExplain is the label and meridianDescs the video
        // id. A play signature is requested for the first entry only, so it is the one that plays.
        for (WuXingBean wuXingBean : ((List<WuXingBean>) data)) {
            VideoBean videoBean = new VideoBean();
            videoBean.setAcupoint(wuXingBean.getTypeExplain());
            videoBean.setVideoUrl(wuXingBean.getMeridianDescs());
            if (videoBeans.isEmpty()) {
                mPresenter.getVideoPSign(wuXingBean.getMeridianDescs());
            }
            videoBeans.add(videoBean);
            // Overwritten on each pass, so the symptom shown belongs to the last entry. Example:
            // three entries give three list items, one signature request for the first entry and
            // the third entry's symptom text.
            binding.symptomText.setText(Html.fromHtml(wuXingBean.getSymptom()));
        }
        // All items are handed over in one call, after the loop has built them.
        onLoadList(videoBeans);
    }

    @Override
    public void onGetData(List data, List data1) {
        MassageViewHelper.showDataPair(this, data, data1);
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> list) {
        MassageViewHelper.showMeridianList(this, list);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean bean) {
        MassageViewHelper.showMassageDetail(this, bean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MassageViewHelper.showPatientList(this, data);
    }

    @Override
    public void onRefreshXue(RefreshXueBean data) {
        MassageViewHelper.showRefreshXue(this, data);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this, bean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        // Each signature replaces whatever the player was showing: the view is made visible, this
        // activity becomes its callback, and a fresh model is started.
        binding.playerLayout.playerView.setVisibility(View.VISIBLE);
        binding.playerLayout.playerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // getAppID returns a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        model.appId = Integer.parseInt(videoPSignBean.getAppID());
        model.videoId = new SuperPlayerVideoId();
        // The file id and signature together identify the video that the model plays.
        model.videoId.fileId = videoPSignBean.getFileID();
        model.videoId.pSign = videoPSignBean.getPsign();
        binding.playerLayout.playerView.playWithModel(model);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Hiding the list on entering full screen and showing it again on exit keeps it in step
        // with the player's mode.
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickFloatCloseBtn() {
        // The remaining player events have no screen-specific handling and go to
        // PlayerCallbackDefaults with this activity.
        PlayerCallbackDefaults.onClickFloatCloseBtn(this);
    }

    @Override
    public void onClickSmallReturnBtn() {
        PlayerCallbackDefaults.onClickSmallReturnBtn(this);
    }

    @Override
    public void onError(int code, String message) {
        PlayerCallbackDefaults.onError(this, code, message);
    }

    @Override
    public void onPlayEnd() {
        PlayerCallbackDefaults.onPlayEnd(this);
    }

    @Override
    public void onPlayPause() {
        PlayerCallbackDefaults.onPlayPause(this);
    }

    @Override
    public void onPlaying() {
        PlayerCallbackDefaults.onPlaying(this);
    }

    @Override
    public void onShowCacheListClick() {
        PlayerCallbackDefaults.onShowCacheListClick(this);
    }

    @Override
    public void onStartFloatWindowPlay() {
        PlayerCallbackDefaults.onStartFloatWindowPlay(this);
    }
}
