/*
 * Shows a detail screen built from a request chosen by the launch arguments, either
 * getWuXingDetail or getSchemeDetail on FindPresenter. The presenter answers through the
 * MassageView callbacks. onGetData fills the header text views, a video list and a detail list,
 * and both lists render from one shared map of item types. Playback always takes two steps: a
 * video URL goes to getVideoPSign, and onGetVideoPSign builds a SuperPlayerModel and starts the
 * player. The pd_play button asks refreshXue, whose callback updates two labels and plays the
 * returned video, while the fullscreen, back and destroy hooks go through the player first.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityZhuanyeDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.FindDetailBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingImageAllBean;
import com.app.hongxinglin.ui.model.entity.WuXingImgBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.DianXueListItemType;
import com.app.hongxinglin.ui.tool.adapter.FindDetailItemType;
import com.app.hongxinglin.ui.tool.adapter.WuXingImageType;
import com.app.hongxinglin.ui.tool.adapter.WuXingListItemType;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.jess.arms.di.component.AppComponent;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import app.adapter.AdapterFactory;
import com.app.hongxinglin.api.listener.ItemClickListener;
import app.api.page.MassageView;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives presenter results as a MassageView and fullscreen enter and exit events from the player
 * as an HxlSuperPlayerViewCallback.
 */
public class ZhuanYeDetailActivity extends BaseAppActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {

    String studyCode;
    String symptom;
    String schemeCode;
    String typeCode;
    int source;
    /**
     * Besides orientation, 0 makes onGetData add raw AcupointConfigListBean items, and any other
     * value wraps each entry in a VideoBean, so a different item type renders the row.
     */
    int isHorizontal;  // 0横向 1竖向
    /**
     * 0 requests the wuxing detail, 1 requests the scheme detail, and any other value sends no
     * request.
     */
    int type;
    /**
     * The adapter gets this same list instance, so rows are added here and then shown with
     * refreshData.
     */
    List videoList = new ArrayList();
    List detailList = new ArrayList();
    private MultiTypeAdapter videoAdapter;
    private MultiTypeAdapter detailAdapter;
    /**
     * Maps a bean class to the item type that draws it, and both adapters share this one map.
     */
    private HashMap itemTypeMap;
    /**
     * Cleared at the start of each image pass in onGetData and then handed to
     * WuXingImageAllBean.imgList as the section's image list.
     */
    private List<String> imageUrls = new ArrayList<>();
    ActivityZhuanyeDetailBinding binding;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        // Injection supplies mPresenter, which initData and every callback use.
        builder.build().injectZhuanYeDetailActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        binding = ActivityZhuanyeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }

    @Override
    public void initArgs(Bundle bundle) {
        // Missing string keys leave the fields null, and missing int keys read as 0, so a bundle
        // without "type" still sends the wuxing request.
        super.initArgs(bundle);
        if (bundle != null) {
            studyCode = bundle.getString("studyCode");
            symptom = bundle.getString("symptom");
            schemeCode = bundle.getString("schemeCode");
            type = bundle.getInt("type", 0);
            source = bundle.getInt("source", 0);
            isHorizontal = bundle.getInt("isHorizontal", 0);
            typeCode = bundle.getString("typeCode");
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);

        // The title comes from the intent extra, not from the args bundle read in initArgs.
        String id = getIntent().getStringExtra("title");
        setTitle(id);
        binding.pdPlay.setOnClickListener(this);

        // The adapters must exist before the request goes out, because onGetData calls refreshData
        // on both.
        initAdapters();
        if (type == 0) {
            mPresenter.getWuXingDetail(studyCode, symptom, schemeCode, typeCode, source);
        } else if (type == 1) {
            mPresenter.getSchemeDetail(studyCode, symptom, schemeCode);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pd_play) {
            mPresenter.refreshXue();
        }
    }

    @Override
    public void onGetData(@NonNull Object o) {
        WuXingDetailBean detailBean = (WuXingDetailBean) o;
        if (detailBean != null) {
            binding.tvLunarDate.setText(detailBean.getCurrLunarData());
            binding.tvOpenTime.setText(detailBean.getOpenAcupointTime());
            binding.tvOpenAcupoint.setText(detailBean.getOpenAcupoint());
        }

        if (detailBean.getAcupointConfigList() != null && detailBean.getAcupointConfigList().size() > 0) {
            // The first acupoint's video is fetched at once, so playback starts without a tap.
            mPresenter.getVideoPSign(detailBean.getAcupointConfigList().get(0).getVideoUrl());
            if (isHorizontal == 0) {
                videoList.addAll(detailBean.getAcupointConfigList());
            } else {
                for (WuXingDetailBean.AcupointConfigListBean vo : detailBean.getAcupointConfigList()) {
                    VideoBean videoBean = new VideoBean();
                    videoBean.setVideoUrl(vo.getVideoUrl());
                    videoBean.setAcupoint(vo.getAcupoint());
                    videoList.add(videoBean);
                }
            }
            videoAdapter.refreshData(videoList);

            // Only entries with a non-empty imgUrl count. With three entries of which two have
            // images, the section gets two images, and with none the section is not added at all.
            imageUrls.clear();
            WuXingImageAllBean wuXingImageAllBean = new WuXingImageAllBean();
            // The section heading is fixed text, and each image's caption is its acupoint name.
            wuXingImageAllBean.name = "穴位图";
            List<WuXingImgBean> wuXingImgBeans = new ArrayList<>();
            for (WuXingDetailBean.AcupointConfigListBean vo : detailBean.getAcupointConfigList()) {
                if (!TextUtils.isEmpty(vo.getImgUrl())) {

                    WuXingImgBean wuXingImgBean = new WuXingImgBean();
                    imageUrls.add(vo.getImgUrl());
                    wuXingImgBean.imaUrl = vo.getImgUrl();
                    wuXingImgBean.name = vo.getAcupoint();
                    wuXingImgBeans.add(wuXingImgBean);
                }
            }
            if (imageUrls.size() != 0) {
                wuXingImageAllBean.list = wuXingImgBeans;
                wuXingImageAllBean.imgList = imageUrls;
                detailList.add(wuXingImageAllBean);
            }

        }

        // Text sections follow the image section in a fixed order, and each is added only when its
        // text is non-empty.
        if (!TextUtils.isEmpty(detailBean.getSymptom())) {
            FindDetailBean findDetailBean = new FindDetailBean();
            findDetailBean.setName("症状概述");
            findDetailBean.setNameDesc(detailBean.getSymptom());
            detailList.add(findDetailBean);
        }

        if (!TextUtils.isEmpty(detailBean.getProposal())) {
            FindDetailBean findDetailBean = new FindDetailBean();
            findDetailBean.setName("针灸建议");
            findDetailBean.setNameDesc(detailBean.getProposal());
            detailList.add(findDetailBean);
        }

        if (!TextUtils.isEmpty(detailBean.getCarefulMatter())) {
            FindDetailBean findDetailBean = new FindDetailBean();
            findDetailBean.setName("注意事项");
            findDetailBean.setNameDesc(detailBean.getCarefulMatter());
            detailList.add(findDetailBean);
        }

        // One refresh after every section is queued, so the detail list redraws once.
        detailAdapter.refreshData(detailList);

    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        // Visibility and the callback are set again on each play, so the first play also reveals
        // the player.
        binding.playerLayout.superPlayerView.setVisibility(View.VISIBLE);
        binding.playerLayout.superPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // The app ID arrives as a string, so a non-numeric value throws NumberFormatException
        // here.
        model.appId = Integer.parseInt(videoPSignBean.getAppID());
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = videoPSignBean.getFileID();
        model.videoId.pSign = videoPSignBean.getPsign();
        binding.playerLayout.superPlayerView.playWithModel(model);
    }

    /**
     * 初始化视频列表和详情列表的适配器
     */
    private void initAdapters() {

        itemTypeMap = new HashMap();
        // Either click handler fetches the pSign for the tapped row's URL, which replays through
        // onGetVideoPSign, and then refreshes the video list.
        itemTypeMap.put(VideoBean.class, new DianXueListItemType(this, new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position, int videoTag) {
                VideoBean bean = (VideoBean) o;
                mPresenter.getVideoPSign(bean.getVideoUrl());
                videoAdapter.refreshData(videoList);
            }
        }));
        itemTypeMap.put(WuXingDetailBean.AcupointConfigListBean.class, new WuXingListItemType(this, new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position, int videoTag) {
                WuXingDetailBean.AcupointConfigListBean bean = (WuXingDetailBean.AcupointConfigListBean) o;
                mPresenter.getVideoPSign(bean.getVideoUrl());
                videoAdapter.refreshData(videoList);
            }
        }));

        // These two entries draw the detail list, while the entries above draw the video list.
        itemTypeMap.put(WuXingImageAllBean.class, new WuXingImageType(this));
        itemTypeMap.put(FindDetailBean.class, new FindDetailItemType(this));

        // With 0 the video strip scrolls sideways, and otherwise it is a vertical list.
        if (isHorizontal == 0) {
            videoAdapter = AdapterFactory.createAdapter(binding.rvVideo, videoList, itemTypeMap, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        } else {
            videoAdapter = AdapterFactory.createAdapter(binding.rvVideo, videoList, itemTypeMap, new LinearLayoutManager(this));
        }
        // The detail list is always vertical and uses the same item map.
        detailAdapter = AdapterFactory.createAdapter(binding.rvDetail, detailList, itemTypeMap, new LinearLayoutManager(this));
    }


    @Override
    public void onBackPressed() {
        if (binding.playerLayout.superPlayerView != null) {
            // When the player's onBackPress returns false, the back press stops here and the
            // activity stays open.
            if (!binding.playerLayout.superPlayerView.onBackPress()) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRefreshXue(@NonNull RefreshXueBean refreshXueBean) {
        if (refreshXueBean != null) {
            // Both labels refresh before the returned video is requested for playback.
            binding.tvCollectTime.setText(refreshXueBean.getCollectTime());
            binding.tvAcupoint.setText(refreshXueBean.getAcupoint());
            mPresenter.getVideoPSign(refreshXueBean.getVideoUrl());
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // Hiding the content lets the player take the whole screen until onStopFullScreenPlay
        // shows it again.
        binding.contentLayout.setVisibility(View.GONE);

    }

    @Override
    public void onStopFullScreenPlay() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (binding != null && binding.playerLayout.superPlayerView != null) {
            // The player is reset before super.onDestroy so playback stops along with the screen.
            binding.playerLayout.superPlayerView.resetPlayer();
        }
        super.onDestroy();
    }
}
