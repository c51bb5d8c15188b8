/*
 * Shows one massage check record, loaded by the "id" extra through the presenter.
 * onGetMassageDetail fills the header texts, turns the judgment basis into flow-layout tags, shows
 * the careful text, and loads the acupoint names into the list. The detail field stays shared
 * afterwards: the three tabs switch the content text between careful, suggestion and hint from it,
 * and a list tap uses its video list to request a play signature. onGetVideoPSign then starts the
 * player, and the full-screen callbacks move the player view between two containers.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMassageDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.Massage2LiveItemType;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.zhy.view.flowlayout.FlowLayout;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.listener.PlayerView2;
import app.api.page.MassageView;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//按摩检查-问诊-穴位
public class MassageDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {
    //详情id
    public int massageId;
    /**
     * Null until the detail response arrives; it is also set to null when the response is null, so
     * tab clicks and list taps find nothing to show.
     */
    public MassageDetailBean detail;

    /**
     * Maps a list item's class to the item type that renders it; here String rows, the acupoint
     * names, are drawn by Massage2LiveItemType.
     */
    public HashMap adapterTypes;

    public ActivityMassageDetailBinding binding;

    @Override
    public void getData() {
        mPresenter.getMassageDetail(massageId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must be read before getData requests the detail using massageId; a missing extra
        // gives 0.
        massageId = getIntent().getIntExtra("id", 0);

        super.initData(savedInstanceState);
        // This screen's own layout has no loading frame for the base class to load through, so the
        // detail is asked for here.
        getData();
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // These are set after super.initPrepare, so they replace whatever the base set there. This
        // screen shows neither an empty placeholder nor a no-more footer.
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityMassageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }

    @Override
    public void initView(View view) {
        setTitle(getString(R.string.massage_detail_title));
        // recyclerView must be assigned from the binding before the base initView runs.
        recyclerView = binding.recyclerView;
        super.initView(view);

        binding.carefulTab.setOnClickListener(this);
        binding.suggestionTab.setOnClickListener(this);
        binding.hintTab.setOnClickListener(this);
    }

    //方法显示问诊检查卡片，问诊信息点
    public final void showJudgmentBasis(List<String> data){
        //给流布局设置自定义适配器
        binding.judgmentFlowLayout.setAdapter(new TagAdapter<String>(data) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag string gets its own TextView inflated without attaching to the flow
                // layout, and the adapter returns it for the layout to place.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, binding.judgmentFlowLayout, false);
                tv.setBackgroundResource(R.drawable.bg_flow_tag);
                tv.setTag(false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        adapterTypes = new HashMap<>();
        adapterTypes.put(String.class, new Massage2LiveItemType(getActivity(), new PlayerView2() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's position is used as the index into getAlivodList, and only when
                // that list is non-empty.
                if (detail.getAlivodList() != null && detail.getAlivodList().size() > 0){
                    mPresenter.getVideoPSign(detail.getAlivodList().get(position));
                    adapter.refreshData(dataList);
                }
            }
        }));
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, adapterTypes, new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCareful:
                // When the chosen text is empty, the method returns before touching any tab
                // styling, so the previously highlighted tab stays selected.
                if (detail == null || TextUtils.isEmpty(detail.getCareful())){
                    return;
                }
                // Each "#" becomes a line break; for example "a#b" is shown as "a" and "b" on two
                // lines. The chosen tab gets the selected colour and underline, and the other two
                // are dimmed with their lines hidden.
                binding.contentText.setText(detail.getCareful().replace("#",  "\n"));
                binding.carefulTitle.setTextColor(DensityUtils.getColor(R.color.text_selected_333));
                binding.carefulLine.setVisibility(View.VISIBLE);
                binding.suggestionTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.suggestionLine.setVisibility(View.GONE);
                binding.hintTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.hintLine.setVisibility(View.GONE);
                break;
            case R.id.tvSuggestion:
                if (detail == null || TextUtils.isEmpty(detail.getSuggestion())){
                    return;
                }
                binding.contentText.setText(detail.getSuggestion().replace("#", "\n"));
                binding.carefulTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.carefulLine.setVisibility(View.GONE);
                binding.suggestionTitle.setTextColor(DensityUtils.getColor(R.color.text_selected_333));
                binding.suggestionLine.setVisibility(View.VISIBLE);
                binding.hintTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.hintLine.setVisibility(View.GONE);
                break;
            case R.id.tvHint:
                if (detail == null || TextUtils.isEmpty(detail.getHint())){
                    return;
                }
                binding.contentText.setText(detail.getHint().replace("#", "\n"));
                binding.carefulTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.carefulLine.setVisibility(View.GONE);
                binding.suggestionTitle.setTextColor(DensityUtils.getColor(R.color.text_unselected_999));
                binding.suggestionLine.setVisibility(View.GONE);
                binding.hintTitle.setTextColor(DensityUtils.getColor(R.color.text_selected_333));
                binding.hintLine.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger tool component from the app component and this activity, then injects
        // this activity.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectMassageDetailActivity(this);
    }


    @Override
    public void onGetMassageDetail(MassageDetailBean detailBean) {
        detail = detailBean;
        if (detailBean != null) {
            binding.patientNameText.setText(detailBean.getPatientName());
            binding.timeText.setText(detailBean.getCTime());
            binding.questionNameText.setText(detailBean.getQuestionName());

            // A basis such as "A、B" is split on "、" into the tags "A" and "B".
            if (!TextUtils.isEmpty(detailBean.getJudgmentBasis())){
                showJudgmentBasis(Arrays.asList(detailBean.getJudgmentBasis().split("、")));
            }

            // The Careful tab's text is shown first, matching the tab that starts out active; it is
            // skipped when getCareful is empty.
            if (!TextUtils.isEmpty(detailBean.getCareful())) {
                binding.contentText.setText(detailBean.getCareful().replace("#", "\n"));
            }
            // The acupoint names become the list rows only when the list is non-empty; otherwise
            // the list is left as it was.
            if (detailBean.getAcupointNameList() != null && detailBean.getAcupointNameList().size() > 0) {
                onLoadList(detailBean.getAcupointNameList());
            }
        }
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean signBean) {
        // The player is made visible and given this activity as its callback before playback
        // starts, so the full-screen callbacks below reach this screen.
        binding.playerView.setVisibility(View.VISIBLE);
        //设置播放器回调
        binding.playerView.setPlayerViewCallback(this);

        SuperPlayerModel model = new SuperPlayerModel();
        // getAppID must hold a decimal integer; any other text makes Integer.parseInt throw
        // NumberFormatException.
        model.appId = Integer.parseInt(signBean.getAppID());
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = signBean.getFileID();
        model.videoId.pSign = signBean.getPsign();
        binding.playerView.playWithModel(model);
    }
    @Override
    public void onBackPressed() {
        // While the player's onBackPress returns false, back is consumed by the player and the
        // screen stays open.
        if (binding.playerView != null && !binding.playerView.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The player is reset before the base teardown runs.
        binding.playerView.resetPlayer();
        super.onDestroy();
    }


    @Override
    public void onStopFullScreenPlay() {
        // Moves the player from full screen back to the end of playerContainer. After a round
        // trip, a container holding [x, y, player] returns to [x, y, player], so the index used
        // when entering full screen still finds it.
        View view = binding.fullScreenContainer.getChildAt(0);
        binding.fullScreenContainer.removeView(view);
        binding.playerContainer.addView(view);
    }

    @Override
    public void onStartFullScreenPlay() {
        // The player is expected to be the third child of playerContainer. getChildAt returns null
        // when there are fewer than three children, and addView then receives null.
        View view = binding.playerContainer.getChildAt(2);
        binding.playerContainer.removeView(view);
        binding.fullScreenContainer.addView(view);
    }

}
