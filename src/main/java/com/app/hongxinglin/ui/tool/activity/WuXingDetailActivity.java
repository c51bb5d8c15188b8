/*
 * Shows one acupoint detail screen: a list of acupoint videos, a detail list with an acupoint
 * image block and advice and caution text, and a video player. initData reads the intent extras,
 * builds both adapters and picks one of three presenter requests by type. The two onGetData
 * callbacks fill the shared items and detailItems lists and refresh the adapters, and they request
 * a play signature for the first video. onGetVideoPSign turns that signature into a player model
 * and starts playback, and the full-screen callbacks hide or show the title bar.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityWuxingDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.FindDetailBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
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
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import app.injection.component.ToolComponent;
import app.injection.component.DaggerToolComponent;
import app.api.page.MassageView;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WuXingDetailActivity extends BaseAppActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {

    /**
     * Set in initView; initAdapters and every player call read it, so the view must be inflated
     * before initData runs.
     */
    public ActivityWuxingDetailBinding binding;
    public MultiTypeAdapter acupointAdapter;
    /**
     * One class-to-item-type map shared by both adapters, so each adapter picks its row layout by
     * the runtime class of each entry.
     */
    public HashMap itemTypes;
    public String studyCode,symptom,schemeCode,typeCode;
    public int type,isHorizontal,source;
    public long fiveElementPulseId;
    /**
     * Rows of the acupoint list, holding either VideoBean or AcupointConfigListBean entries
     * depending on isHorizontal.
     */
    public List items = new ArrayList();
    public List detailItems = new ArrayList();
    public MultiTypeAdapter detailAdapter;
    /**
     * Each WuXingImageAllBean keeps a reference to this same list rather than a copy, so the next
     * clear() also empties the list seen by the previous bean.
     */
    public List<String> imgUrls = new ArrayList<>();


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        studyCode = getIntent().getStringExtra("studyCode");
        // Defaults to 0 when the extra is absent; only the type 2 request uses it.
        fiveElementPulseId = getIntent().getLongExtra("fiveElementPulseId",0);
        symptom = getIntent().getStringExtra("symptom");
        schemeCode = getIntent().getStringExtra("schemeCode");
        type = getIntent().getIntExtra("type",0);
        isHorizontal = getIntent().getIntExtra("isHorizontal",0);
        typeCode = getIntent().getStringExtra("typeCode");
        source = getIntent().getIntExtra("source",0);
        setTitle(getIntent().getStringExtra("title"));
        initAdapters();
        // Only types 0, 1 and 2 send a request; any other value leaves both lists empty.
        if (type == 0) {
            mPresenter.getWuXingDetail(studyCode, symptom, schemeCode,typeCode,source);
        } else if (type == 1) {
            mPresenter.getSchemeDetail(studyCode, symptom, schemeCode);
        }else if (type == 2){
            mPresenter.getPulseDetail(studyCode, symptom, fiveElementPulseId);
        }
    }

    public final void initAdapters() {
        itemTypes = new HashMap();
        // Clicking a video row asks for a play signature for that row's URL and redraws the list,
        // so the player switches to the chosen acupoint.
        DianXueListItemType deviceItemType = new DianXueListItemType(this, new PlayerView2<VideoBean>() {

            @Override
            public void onItemClick(VideoBean item, int position, int pos) {
                mPresenter.getVideoPSign(item.getVideoUrl());
                acupointAdapter.refreshData(items);
            }
        });
        itemTypes.put(VideoBean.class,deviceItemType);
        WuXingListItemType deviceItemType1 = new WuXingListItemType(this, new PlayerView2<WuXingDetailBean.AcupointConfigListBean>() {

            @Override
            public void onItemClick(WuXingDetailBean.AcupointConfigListBean item, int position, int pos) {
                mPresenter.getVideoPSign(item.getVideoUrl());
                acupointAdapter.refreshData(items);
            }
        });
        itemTypes.put(WuXingDetailBean.AcupointConfigListBean.class,deviceItemType1);

        WuXingImageType imageType = new WuXingImageType(this);
        itemTypes.put(WuXingImageAllBean.class,imageType);

        FindDetailItemType detailItemType = new FindDetailItemType(this);
        itemTypes.put(FindDetailBean.class,detailItemType);

        // isHorizontal 0 lays the acupoint list out sideways; onGetData(Object) then adds the raw
        // config beans, which are drawn by the WuXingListItemType registered above.
        if (isHorizontal == 0){
            acupointAdapter = AdapterFactory.createAdapter(binding.rvAcupoint, items, itemTypes, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        }else {
            acupointAdapter = AdapterFactory.createAdapter(binding.rvAcupoint, items, itemTypes, new LinearLayoutManager(this));
        }
        // The detail list always scrolls vertically and reads detailItems.
        detailAdapter = AdapterFactory.createAdapter(binding.rvDetail, detailItems, itemTypes, new LinearLayoutManager(this));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityWuxingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectWuXingDetailActivity(this);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself (for example to leave full screen), onBackPress
        // returns false and the activity stays open.
        if (binding.layoutPlayer.superPlayerView != null && !binding.layoutPlayer.superPlayerView.onBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the activity is torn down; there is no null check
        // here, unlike in onBackPressed.
        binding.layoutPlayer.superPlayerView.resetPlayer();
        super.onDestroy();
    }

    @Override
    public void onGetData(List list, int i) {
        // Both lists are rebuilt from scratch, so a repeated callback replaces the rows instead of
        // appending to them.
        items.clear();
        detailItems.clear();
        if (list != null && list.size() > 0) {
            List<WuXingImgBean> imgBeans = new ArrayList<>();
            imgUrls.clear();
            for (ThreeDetailBean detailBean : (List<ThreeDetailBean>) list) {
                // items was just cleared and gains one entry per pass, so this holds only on the
                // first pass: with three beans, only the first video URL gets a signature request.
                if (items.isEmpty()) {
                    mPresenter.getVideoPSign(detailBean.getVideoUrl());
                }
                VideoBean videoBean = new VideoBean();
                videoBean.setVideoUrl(detailBean.getVideoUrl());
                videoBean.setAcupoint(detailBean.getAcupoint());
                items.add(videoBean);
                // The image list is filled for every bean, even when its image URL is empty.
                imgUrls.add(detailBean.getAcupointImg());
                WuXingImgBean imgBean = new WuXingImgBean();
                imgBean.imaUrl = detailBean.getAcupointImg();
                imgBean.name = detailBean.getXueWeiName();
                imgBeans.add(imgBean);
            }
            acupointAdapter.refreshData(items);

            // In this path the image block is always added once the list is non-empty, whether or
            // not any URL was set.
            WuXingImageAllBean imageAllBean = new WuXingImageAllBean();
            imageAllBean.name = "穴位图";
            imageAllBean.imgList = imgUrls;
            imageAllBean.list = imgBeans;
            detailItems.add(imageAllBean);
            // The advice and caution text come only from the first bean in the list; later beans
            // add only videos and images.
            if (!TextUtils.isEmpty(((ThreeDetailBean) list.get(0)).getProposal())) {
                FindDetailBean detailBean = new FindDetailBean();
                detailBean.setName("针灸建议");
                detailBean.setNameDesc(((ThreeDetailBean) list.get(0)).getProposal());
                detailItems.add(detailBean);
            }
            if (!TextUtils.isEmpty(((ThreeDetailBean) list.get(0)).getCarefulMatter())) {
                FindDetailBean detailBean1 = new FindDetailBean();
                detailBean1.setName("注意事项");
                detailBean1.setNameDesc(((ThreeDetailBean) list.get(0)).getCarefulMatter());
                detailItems.add(detailBean1);
            }
            detailAdapter.refreshData(detailItems);
        }
    }

    @Override
    public void onGetData(Object object) {
        // The object must be a WuXingDetailBean, or the cast throws ClassCastException; unlike the
        // list callback, neither list is cleared first.
        WuXingDetailBean bean = (WuXingDetailBean) object;
        if (bean.getAcupointConfigList() != null && bean.getAcupointConfigList().size() > 0){
            // Playback starts with the first configured acupoint's video.
            mPresenter.getVideoPSign(bean.getAcupointConfigList().get(0).getVideoUrl());
            if (isHorizontal == 0) {
                items.addAll(bean.getAcupointConfigList());
            }else {
                // In vertical mode each config bean is wrapped in a VideoBean so the
                // DianXueListItemType rows draw it.
                for (WuXingDetailBean.AcupointConfigListBean bean1 : bean.getAcupointConfigList()){
                    VideoBean videoBean = new VideoBean();
                    videoBean.setVideoUrl(bean1.getVideoUrl());
                    videoBean.setAcupoint(bean1.getAcupoint());
                    items.add(videoBean);
                }
            }
            acupointAdapter.refreshData(items);

            imgUrls.clear();
            WuXingImageAllBean imageAllBean = new WuXingImageAllBean();
            imageAllBean.name = "穴位图";
            List<WuXingImgBean> imgBeans = new ArrayList<>();
            for (WuXingDetailBean.AcupointConfigListBean configListBean : bean.getAcupointConfigList()){
                // Entries with an empty image URL are skipped, so URLs and names stay paired index
                // by index.
                if (!TextUtils.isEmpty(configListBean.getImgUrl())) {
                    WuXingImgBean imgBean = new WuXingImgBean();
                    imgUrls.add(configListBean.getImgUrl());
                    imgBean.imaUrl = configListBean.getImgUrl();
                    imgBean.name = configListBean.getAcupoint();
                    imgBeans.add(imgBean);
                }
            }
            // The image block is added only when at least one URL remains; for example, three
            // configs with no images add no image block.
            if (imgUrls.size() != 0) {
                imageAllBean.list = imgBeans;
                imageAllBean.imgList = imgUrls;
                detailItems.add(imageAllBean);
            }
        }
        // The advice and caution entries are added even when the acupoint config list is null or
        // empty.
        if (!TextUtils.isEmpty(bean.getProposal())) {
            FindDetailBean detailBean = new FindDetailBean();
            detailBean.setName("针灸建议");
            detailBean.setNameDesc(bean.getProposal());
            detailItems.add(detailBean);
        }
        if (!TextUtils.isEmpty(bean.getCarefulMatter())) {
            FindDetailBean detailBean1 = new FindDetailBean();
            detailBean1.setName("注意事项");
            detailBean1.setNameDesc(bean.getCarefulMatter());
            detailItems.add(detailBean1);
        }
        detailAdapter.refreshData(detailItems);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean sign) {
        binding.layoutPlayer.superPlayerView.setVisibility(View.VISIBLE);
        // Registers this activity so the full-screen callbacks below can toggle the title bar.
        binding.layoutPlayer.superPlayerView.setPlayerViewCallback(this);
        SuperPlayerModel mSuperPlayerModel = new SuperPlayerModel();

        // Integer.parseInt throws NumberFormatException if the app ID is null or not a number.
        mSuperPlayerModel.appId = Integer.parseInt(sign.getAppID()); // 配置 AppId
        SuperPlayerVideoId videoId = new SuperPlayerVideoId();
        videoId.fileId = sign.getFileID(); // 配置 视频 ID
        videoId.pSign = sign.getPsign(); // 配置 视频 PSign
        mSuperPlayerModel.videoId = videoId;
        binding.layoutPlayer.superPlayerView.playWithModel(mSuperPlayerModel);

    }

    @Override
    public void onStartFullScreenPlay() {
        // Hides the title bar so the player can use the whole screen.
        binding.titleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.titleLayout.setVisibility(View.VISIBLE);
    }
}
