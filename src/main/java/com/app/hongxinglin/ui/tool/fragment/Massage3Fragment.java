/*
 * Shows one massage detail record: patient, time, question, judgment tags, a text panel with three
 * tabs, a list of strings, and a video player. onGetData parses an index and asks the presenter
 * for the detail, and onGetMassageDetail stores the result in massageDetail, fills the views and
 * requests a play signature for the first video. That signature arrives in onGetVideoPSign, which
 * starts playback and registers this fragment for full-screen callbacks. The click handlers and
 * the list's item listener all read massageDetail, so they act only once a detail has arrived. The
 * ExamView callback, set from outside through setCallback, is told about previous/next navigation
 * and title show/hide.
 */
package com.app.hongxinglin.ui.tool.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.api.listener.ItemClickListener;
import app.listener.ExamView;
import app.api.page.MassageView;
import com.app.hongxinglin.databinding.FragmentMassage3Binding;
import app.injection.component.DaggerToolComponent;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.Massage2LiveItemType;
import app.adapter.AdapterFactory;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.jess.arms.di.component.AppComponent;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Massage3Fragment extends BaseAppListFragment<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {
    /**
     * Set to false in initPrepare together with the inherited showEmptyPlaceholder flag.
     */
    public boolean reuseViewHolder;

    /**
     * Holds the last detail received in onGetMassageDetail; stays null until then.
     */
    public MassageDetailBean massageDetail;

    /**
     * Replaced wholesale on each detail by clearing and refilling, then passed to onLoadList, so
     * the list shows only the current record's names.
     */
    public List acupointNames = new ArrayList<>();

    public FragmentMassage3Binding binding;
    public ExamView callback;
    public Massage2LiveItemType liveItemType;

    /**
     * Arguments are an empty Bundle; all content comes later through onGetData.
     */
    public static Massage3Fragment newInstance() {
        Bundle args = new Bundle();
        Massage3Fragment fragment = new Massage3Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerToolComponent.builder()
                .appComponent(appComponent)
                .toolModule(this)
                .build()
                .injectMassage3Fragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        showEmptyPlaceholder = false;
        reuseViewHolder = false;
    }


    @Override
    public void initView(View root) {
        super.initView(root);

        binding.tvCareful.setOnClickListener(this);
        binding.tvSuggestion.setOnClickListener(this);
        binding.tvHint.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.btnError.setOnClickListener(this);
        binding.tvReplay.setOnClickListener(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        // The clicked position is used as an index into the detail's video list, and that entry's
        // id is sent for a play signature; the list is refreshed so the item type can redraw its
        // selection.
        liveItemType = new Massage2LiveItemType(mContext, new ItemClickListener() {

            @Override
            public void onItemClick(int i) {
                if (massageDetail.getAlivodList() != null && massageDetail.getAlivodList().size() > 0) {
                    mPresenter.getVideoPSign((String) massageDetail.getAlivodList().get(i));
                    adapter.refreshData(dataList);
                }
            }
        });
        map.put(String.class, liveItemType);
        // Marks the first row as selected, matching the first video that onGetMassageDetail starts
        // automatically.
        liveItemType.setSelectPosition(0);

        return AdapterFactory.createAdapter(
                binding.rvAcupoint, dataList, map, new LinearLayoutManager(mContext));
    }


    /**
     * Left empty because loading is started from outside through onGetData rather than by the list
     * base class.
     */
    @Override
    public void getData() {

    }

    /**
     * Each text tab shows its text only when non-empty; otherwise the panel and indicators keep
     * their current state. In the text, "#" marks a line break, so "a#b" is shown on two lines.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (callback != null) {
                    callback.onNext(massageDetail);
                }
                break;
            case R.id.massage_last:
                if (callback != null) {
                    // The player is reset so the previous record's video does not keep playing.
                    callback.onPrevious(massageDetail);
                }

                if (binding.playerView != null) {
                    binding.playerView.resetPlayer();
                }

                break;

            // hint tab
            case R.id.tvHint:
                if (massageDetail != null && !TextUtils.isEmpty(massageDetail.getHint())) {
                    binding.tvContent.setText(massageDetail.getHint().replace("#", "\n"));

                    binding.carefulIndicator.setVisibility(View.GONE);
                    binding.suggestionIndicator.setVisibility(View.GONE);
                    binding.hintIndicator.setVisibility(View.VISIBLE);
                }
                break;

            // careful tab
            case R.id.tvCareful:
                if (massageDetail != null && !TextUtils.isEmpty(massageDetail.getCareful())) {
                    binding.tvContent.setText(massageDetail.getCareful().replace("#", "\n"));
                    binding.carefulIndicator.setVisibility(View.VISIBLE);
                    binding.suggestionIndicator.setVisibility(View.GONE);
                    binding.hintIndicator.setVisibility(View.GONE);
                }
                break;

            // suggestion tab
            case R.id.tvSuggestion:
                if (massageDetail != null && !TextUtils.isEmpty(massageDetail.getSuggestion())) {
                    binding.tvContent.setText(massageDetail.getSuggestion().replace("#", "\n"));

                    binding.carefulIndicator.setVisibility(View.GONE);
                    binding.suggestionIndicator.setVisibility(View.VISIBLE);
                    binding.hintIndicator.setVisibility(View.GONE);

                }

                break;

            // replay the first video
            case R.id.massage_replay:

                if (massageDetail != null && massageDetail.getAlivodList() != null && massageDetail.getAlivodList().size() > 0) {
                    mPresenter.getVideoPSign((String) massageDetail.getAlivodList().get(0));
                }

                break;
        }

    }

    @Override
    public void onGetData(Object bean) {
        if (bean != null) {
            MyDialog.setProgress("正在获取");
            int index = Integer.parseInt(bean.toString());
            mPresenter.getMassageDetail(index);
        }
    }

    /**
     * The argument must be a MassageParams, otherwise the cast throws; the loading dialog is shown
     * before the presenter call so it covers the whole request.
     */
    public void submitParams(@Nullable Object params) {

        if (params != null) {
            MassageParams bean = (MassageParams) params;
            MyDialog.showLoading(mContext);

            mPresenter.submitMassageParams(bean);
        }
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean bean) {
        if (bean != null) {
            massageDetail = bean;

            binding.tvPatientName.setText(bean.getPatientName());
            binding.tvCreateTime.setText(bean.getCTime());
            binding.tvQuestionName.setText(bean.getQuestionName());
            // Judgment basis is split on the ideographic comma "、", so "A、B" becomes two tags, A
            // and B.
            if (!TextUtils.isEmpty(bean.getJudgmentBasis())) {
                showJudgmentTags(Arrays.asList(bean.getJudgmentBasis().split("、")));
            }
            if (massageDetail.getAlivodList() != null && massageDetail.getAlivodList().size() > 0) {
                mPresenter.getVideoPSign((String) massageDetail.getAlivodList().get(0));
            }

            // The careful text is shown by default, but the tab indicators are not touched here.
            if (massageDetail.getCareful() != null) {
                binding.tvContent.setText(massageDetail.getCareful().replace("#", "\n"));
            }

            if (acupointNames == null) acupointNames = new ArrayList<>();
            acupointNames.clear();

            if (bean.getAcupointNameList() != null && bean.getAcupointNameList().size() > 0) {
                acupointNames.addAll(bean.getAcupointNameList());
            }

            // Called even when the list is empty, so the previous record's rows are cleared.
            onLoadList(acupointNames);
        }


    }

    public void setCallback(ExamView callback) {
        this.callback = callback;
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        binding.playerView.setVisibility(View.VISIBLE);
        binding.playerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = Integer.parseInt(bean.getAppID());
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = bean.getFileID();
        model.videoId.pSign = bean.getPsign();

        binding.playerView.playWithModel(model); //播放视频

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMassage3Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // moves the player view into the full-screen container
    @Override
    public void onStartFullScreenPlay() {
        callback.onHideTitle();
        View view = binding.contentContainer.getChildAt(2);
        binding.contentContainer.removeView(view);
        binding.fullScreenContainer.addView(view);

    }

    // moves the player view back from the full-screen container
    @Override
    public void onStopFullScreenPlay() {

        callback.onShowTitle();
        // The player goes back through addView, which places it after contentContainer's other
        // children.
        View view = binding.fullScreenContainer.getChildAt(0);
        binding.fullScreenContainer.removeView(view);
        binding.contentContainer.addView(view);
    }


    /**
     * Replaces the tag adapter on each call. Each tag view is inflated with the flow layout as
     * parent only for layout params, because the flow layout attaches it itself.
     */
    public final void showJudgmentTags(List<String> mSearchStr) {
        binding.tagFlowLayout.setAdapter(new TagAdapter<String>(mSearchStr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.tv, binding.tagFlowLayout, false);
                tv.setBackgroundResource(R.drawable.bg_flow_tag);
                tv.setTag(false);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * Returns the player's own back handling result, or true when there is no player view.
     */
    public boolean onBackPressed() {
        return binding.playerView != null ? binding.playerView.onBackPress() : true;
    }

}
