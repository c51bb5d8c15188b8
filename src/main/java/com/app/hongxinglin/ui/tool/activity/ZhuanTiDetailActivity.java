/*
 * Shows one study entry's detail page: a precautions text, a horizontal row of two video choices,
 * and an embedded player. On start it asks the presenter for the detail by studyCode and symptom.
 * The answer arrives in onGetData(Object), which fills the text, builds the two rows and at once
 * requests a play signature for the main teaching video. Tapping a row with a URL requests a
 * signature for that URL; tapping a row without one asks for operation videos, whose first entry
 * is then signed in onGetData(List, int). Every signature ends in onGetVideoPSign, which starts
 * playback, and the full-screen callbacks hide or show the content below the player.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityZhuantiDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.WuXingListItemType;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.jess.arms.di.component.AppComponent;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import app.adapter.AdapterFactory;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.listener.PlayerView2;
import app.api.page.MassageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanTiDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {
    public String studyCode;
    public String title;
    public String symptom;
    public ActivityZhuantiDetailBinding binding;
    /**
     * Set by onGetData(Object); the row click handler reads its id, so the detail must have
     * arrived before a row without a URL is tapped.
     */
    public WuXingDetailBean wuXingDetail;

    @Override
    public void getData() {
        mPresenter.getWuXingDetail(studyCode, symptom, "", "", 0);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // Extras are read from the launching intent, and the bundle only decides whether they
            // are read; when it is null, all three fields stay null.
            studyCode = getIntent().getStringExtra("studyCode");
            symptom = getIntent().getStringExtra("symptom");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the detail right away, so loading starts during initialisation.
        getData();
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        loading = false;
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityZhuantiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void onBackPressed() {
        if (binding.playerLayout.superPlayerView != null) {
            // A false result from onBackPress ends handling here; only a true result lets the
            // activity close normally.
            if (!binding.playerLayout.superPlayerView.onBackPress()) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (binding != null && binding.playerLayout.superPlayerView != null) {
            // Resets the player while the binding still exists, before the base teardown runs.
            binding.playerLayout.superPlayerView.resetPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectZhuanTiDetailActivity(this);
    }

    @Override
    public void initView(View view) {
        // Points the base list field at this layout's RecyclerView before the base initialisation
        // runs.
        recyclerView = binding.recyclerView;
        super.initView(view);
        setTitle(title);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map binderMap = new HashMap<>();
        // Only AcupointConfigListBean is mapped, so those are the only rows this adapter binds.
        binderMap.put(WuXingDetailBean.AcupointConfigListBean.class, new WuXingListItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object item, int position, int pos) {
                WuXingDetailBean.AcupointConfigListBean wXItem = (WuXingDetailBean.AcupointConfigListBean) item;
                // The second row never has a URL, so tapping it always requests operation videos
                // for the detail's id; the first row takes the same branch if the detail's own
                // video URL is empty.
                if (!TextUtils.isEmpty(wXItem.getVideoUrl())) {
                    //播放视频
                    mPresenter.getVideoPSign(wXItem.getVideoUrl());
                    // Rebinds the rows from the unchanged dataList.
                    adapter.refreshData(dataList);
                } else {
                    mPresenter.getOperationVideos(wuXingDetail.getId());
                    adapter.refreshData(dataList);
                }
            }
        }));
        // Horizontal layout, so the two rows sit side by side.
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, binderMap, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onGetData(Object object) {
        wuXingDetail = (WuXingDetailBean) object;

        // A null value leaves the text view as it was; otherwise the HTML markup is rendered.
        if (wuXingDetail.getCarefulMatter() != null) {
            binding.tvCarefulMatter.setText(Html.fromHtml(wuXingDetail.getCarefulMatter()));
        }
        List list_data = new ArrayList();
        WuXingDetailBean.AcupointConfigListBean listBean = new WuXingDetailBean.AcupointConfigListBean();
        listBean.setAcupoint("教学视频");
        listBean.setVideoUrl(wuXingDetail.getVideoUrl());
        // Gets a label but no URL, which routes taps on it to the operation-video branch.
        WuXingDetailBean.AcupointConfigListBean listBean2 = new WuXingDetailBean.AcupointConfigListBean();
        listBean2.setAcupoint("操作视频");
        list_data.add(listBean);
        list_data.add(listBean2);

        // Starts the main video immediately, without waiting for a tap.
        mPresenter.getVideoPSign(wuXingDetail.getVideoUrl());
        onLoadList(list_data);
    }

    @Override
    public void onGetData(List list, int type) {
        // Only type 1 is handled, and only its first entry is played; a null or empty list does
        // nothing.
        if (type == 1) {
            if (list == null || list.size() <= 0) return;
            OperationVadioBean operationVadioBean = (OperationVadioBean) list.get(0);
            mPresenter.getVideoPSign(operationVadioBean.getVedioUrl());
        }
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean vpsb) {
        // Shows the player and registers this activity for its full-screen callbacks before
        // playing.
        binding.playerLayout.superPlayerView.setVisibility(View.VISIBLE);
        binding.playerLayout.superPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel superPlayModel = new SuperPlayerModel();
        // Integer.parseInt throws NumberFormatException if the app id text is not a whole number.
        superPlayModel.appId = Integer.parseInt(vpsb.getAppID());
        superPlayModel.videoId = new SuperPlayerVideoId();
        superPlayModel.videoId.fileId = vpsb.getFileID();
        superPlayModel.videoId.pSign = vpsb.getPsign();
        // Each signature, whether for the main video, a tapped row or an operation video, ends
        // here and plays with a fresh model.
        binding.playerLayout.superPlayerView.playWithModel(superPlayModel);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Hides the page content while the player is full screen; onStopFullScreenPlay shows it
        // again.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
