/*
 * Shows a three-column grid of meridians and their acupoints for the tool named in the launching
 * intent, with a letter index column on the right and a filter popup in the header. The presenter
 * delivers results to onGetData(List, List), which passes the item list through onLoadList and
 * refills the letter list. onLoadList puts the current filter keyword at the top as a full-width
 * header. Tapping a letter checks it, flashes a large fading letter over the grid and
 * smooth-scrolls the grid to that letter's entry. Choosing filters in the popup builds a keyword
 * and reruns the search, while deleting the header clears the keyword and all selections and
 * reloads the full list.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityFindJingluoBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.model.entity.JingLuoSelectBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.JingLuoItemType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoRightItemType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoSelectHeaderType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoType;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.LinearTopSmoothScroller;

import app.injection.component.DaggerToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;
import shared.framework.base.mvp.ActivityHelper;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 经络首页：经络/穴位列表、右侧字母索引及筛选弹窗
 */
public class JingLuoHomeActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * Read from the intent extra "toolCode" and null when the extra is absent. It is passed to
     * every load and screening request in this class.
     */
    public String toolCode;

    /**
     * Maps each item class of the main list to its binder. provideAdapter replaces it with a fresh
     * map on each call.
     */
    public HashMap itemTypeMap = new HashMap();
    /**
     * Backing list of the letter index. onGetData clears and refills it in place, so letterAdapter
     * keeps working on the same list instance.
     */
    public List dataList2 = new ArrayList();
    public MultiTypeAdapter letterAdapter;
    /**
     * Large letter shown over the grid when an index letter is tapped. hideLoading and onLoadList
     * hide it again.
     */
    public TextView letterOverlay;

    public ActivityFindJingluoBinding binding;
    public JingLuoFilterPopup filterPopup;
    /**
     * Popup selections from which the presenter builds keyword. Deleting the header resets them
     * through the presenter.
     */
    public List<JingLuoSelectBean> selectedFilters;
    public List<JingLuoSelectBean> selectedCategories;
    /**
     * When this is null or empty, onLoadList inserts no header item.
     */
    public String keyword;
    /**
     * Created on the first index tap and reused for every later scroll.
     */
    public LinearTopSmoothScroller smoothScroller;

    @Override
    public void getData() {
        mPresenter.loadJingLuoList(toolCode);
    }


    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Runs after super.initArgs, so the base class handles the bundle first.
        toolCode = getIntent().getStringExtra("toolCode");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Pull-to-refresh and load-more are switched off each time loading ends. The list then
        // changes only through the load and screen requests.
        letterOverlay.setVisibility(View.GONE);
        super.binding.refreshLayout.setEnableRefresh(false);
        super.binding.refreshLayout.setEnableLoadMore(false);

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
    public Activity getActivity() {
        return this;
    }

    /**
     * Each MassageView callback from here to onGetData(List, int) hands its result to
     * MassageViewHelper together with this activity.
     */
    @Override
    public void onGetMassageDetail(MassageDetailBean bean) {
        MassageViewHelper.showMassageDetail(this,bean);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        MassageViewHelper.showVideoSign(this,bean);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean bean) {
        MassageViewHelper.showMeridianDetail(this,bean);
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> beanList) {
        MassageViewHelper.showMeridianList(this,beanList);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> list) {
        MassageViewHelper.showPatientList(this,list);
    }

    @Override
    public void onRefreshXue(RefreshXueBean result) {
        MassageViewHelper.showRefreshXue(this,result);
    }

    @Override
    public void onGetData(Object obj) {
        MassageViewHelper.showData(this,obj);
    }

    @Override
    public void onGetData(List list, int position) {
        MassageViewHelper.showDataWithIndex(this,list,position);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger tool component with this activity given to the tool module, then
        // injects this activity.
        DaggerToolComponent.builder().appComponent(appComponent).toolModule(this).build().injectJingLuoHomeActivity(this);
    }

    /**
     * 列表适配器：筛选条件头部、经络、穴位
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        itemTypeMap = new HashMap();
        // The keyword String that onLoadList inserts is bound by the header binder.
        itemTypeMap.put(String.class, new JingLuoSelectHeaderType(this, new PlayerView2() {
            @Override
            public void onItemDeleteClick(int position) {
//                清除所有选择条件，重新查询数据
                keyword = "";
                // resetSelection returns the lists to use afterwards, so both fields are
                // reassigned rather than changed in place.
                selectedFilters = mPresenter.resetSelection(selectedFilters);
                selectedCategories = mPresenter.resetSelection(selectedCategories);
                // With the keyword now empty, this requests the unfiltered list instead of calling
                // screenJingLuo.
                mPresenter.loadJingLuoList(toolCode);
            }

            @Override
            public void onBack() {
                // Inside this anonymous listener, this is the listener and not the activity. The
                // remaining callbacks forward the listener itself to PlayerViewUtil.
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(int position) {
                PlayerViewUtil.selectItem(this, position);
            }

            @Override
            public void onItemClick(Object item, int position, int childPosition, Boolean isHistoryDelete) {
                PlayerViewUtil.handleItemLongPress(this, item, position, childPosition, isHistoryDelete);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                PlayerViewUtil.handleItemClick(this, view, item, position);
            }

            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this, position);
            }

            @Override
            public void onItemClick(Object childItem, int position, int childPosition) {
                PlayerViewUtil.handleItemPlay(this, childItem, position, childPosition);
            }

            @Override
            public void onPlay(View view, Object winType, int genType, int position) {
                PlayerViewUtil.handlePlay(this, view, winType, genType, position);
            }
        }));
        itemTypeMap.put(FindMeridian.class, new JingLuoType(this));
        itemTypeMap.put(FindMeridianAcupoint.class, new JingLuoItemType(this));
        //3列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Header, meridian, no-more and empty items fill all 3 spans, and each acupoint fills 1.
        // For example, a meridian followed by four acupoints lays out as one full row, then a row
        // of three acupoints, then a row holding one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ItemViewBinder baseItem = adapter.getMultiTypeByViewType(adapter.getItemViewType(position));
                return baseItem instanceof JingLuoSelectHeaderType
                        || baseItem instanceof JingLuoType
                        || baseItem instanceof NoMoreType || baseItem instanceof EmptyItemType ? 3 : 1;
            }
        });
        // dataList and recyclerView belong to the base list activity.
        return AdapterFactory.createAdapter(recyclerView, dataList, itemTypeMap, layoutManager);

    }

    @Override
    public void onLoadList(List keywordData) {
        // The keyword goes in at index 0 of the caller's list, which must therefore accept add.
        if (!TextUtils.isEmpty(keyword) && keywordData != null) {
            keywordData.add(0, keyword);
        }
        letterOverlay.setVisibility(View.GONE);
        super.onLoadList(keywordData);
    }

    @Override
    public void initView(View contentView) {
        // The title is set before super.initView builds the base layout.
        setTitle(getString(R.string.title_strike_hm));
        super.initView(contentView);
        // super.binding is the base list layout. The field binding is the header layout, inflated
        // into headerLayout and attached to it.
        super.binding.headerLayout.setVisibility(View.VISIBLE);
        super.binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 2, 2));
        super.binding.recyclerView.setBackgroundColor(Color.WHITE);
        binding = ActivityFindJingluoBinding.inflate(getLayoutInflater(), super.binding.headerLayout, true);
        // All three header views are routed to onClick.
        binding.titleView.setOnClickListener(this);
        binding.actionView.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        // Both helpers add views to contentLayout, so they must run after super.initView.
        initLetterOverlay();
        initRightIndex();
    }

    public final void initLetterOverlay() {
        letterOverlay = new TextView(this);
        letterOverlay.setTextSize(18);
        letterOverlay.setGravity(Gravity.CENTER);
        letterOverlay.setWidth(DensityUtils.dp(70));
        letterOverlay.setHeight(DensityUtils.dp(70));
        letterOverlay.setTextAppearance(this, R.style.bigger);
        letterOverlay.setBackgroundResource(R.drawable.bg_black_tra_radus5);
        letterOverlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp(70), DensityUtils.dp(70));
        layoutParams.gravity = Gravity.CENTER;
        // With center gravity, the bottom margin shifts the 70dp square upward from the middle of
        // the content.
        layoutParams.bottomMargin = DensityUtils.dp(120);
        super.binding.contentLayout.addView(letterOverlay, layoutParams);
    }

    public final void initRightIndex() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(Color.WHITE);

        // A 28dp column is pinned to the end edge. The refresh layout gets a matching right margin
        // so the grid is not covered.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp(28), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.END;
        super.binding.contentLayout.addView(recyclerView, layoutParams);
        ((FrameLayout.LayoutParams) super.binding.refreshLayout.getLayoutParams()).rightMargin = DensityUtils.dp(28);

        HashMap map = new HashMap();
        map.put(LetterBean.class, new JingLuoRightItemType(this, new PlayerView2() {
            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(int position) {
                PlayerViewUtil.selectItem(this, position);
            }

            @Override
            public void onItemClick(Object obj, int parnetPosition, int position, Boolean isSelect) {
                // position is the tapped letter, and parnetPosition is treated as the letter that
                // was checked before.
                letterOverlay.setText(((LetterBean) dataList2.get(position)).firstChar);
                // Alpha is reset to 1 before the 500ms fade, so repeated taps restart the fade
                // from fully visible.
                letterOverlay.setAlpha(1.0f);
                letterOverlay.setVisibility(View.VISIBLE);
                letterOverlay.animate().alpha(0).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                letterOverlay.setVisibility(View.GONE);
                            }
                        });

                // A previous index outside the current letter list falls back to 0, so the get
                // calls below stay in range.
                if (parnetPosition >= dataList2.size()) {
                    parnetPosition = 0;
                }
                ((LetterBean) dataList2.get(parnetPosition)).isCheck = false;
                ((LetterBean) dataList2.get(position)).isCheck = true;
                letterAdapter.notifyItemChanged(parnetPosition);
                //滚动到指定的地方
                if (smoothScroller == null) {
                    smoothScroller = new LinearTopSmoothScroller(getActivity(), true);
                }
                // LetterBean.position is the index in the main grid where that letter's entries
                // begin.
                smoothScroller.setTargetPosition(((LetterBean) dataList2.get(position)).position);
                // The qualified name is needed because the local index RecyclerView in this method
                // shadows the main list field.
                JingLuoHomeActivity.this.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }

            @Override
            public void onItemClick(View view, Object obj, int position) {
                PlayerViewUtil.handleItemClick(this, view, obj, position);
            }

            @Override
            public void onItemClick(Object childItem, int position, int childPosition) {
                PlayerViewUtil.handleItemPlay(this, childItem, position, childPosition);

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
            public void onPlay(View view, Object winType, int genType, int position) {
                PlayerViewUtil.handlePlay(this, view, winType, genType, position);
            }
        }));
        // The letter index uses a vertical linear layout over dataList2 with the LetterBean
        // binder.
        letterAdapter = AdapterFactory.createAdapter(recyclerView, dataList2, map, new LinearLayoutManager(this));

    }


    @Override
    public void onGetData(List allData, List categortList) {
        // Goes through onLoadList so the keyword header is prepended before the base class shows
        // the list.
        onLoadList(allData);
        dataList2.clear();
        dataList2.addAll(categortList);
        letterAdapter.refreshData(dataList2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title opens the search screen, the subtitle opens the popup on tab 1, and the
            // action view opens it on tab 0.
            case R.id.find_title_view:
                com.jess.arms.utils.ArmsUtils.startActivity(SearchJingLuoActivity.class);
                break;
            case R.id.find_subtitle_view:
                showFilterPopup(1);
                break;
            case R.id.find_action_view:
                showFilterPopup(0);
                break;
        }

    }

    public final void showFilterPopup(int selectIndex) {
        // The popup is built once, anchored to titleView, and reused for later taps.
        if (filterPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.atView(binding.titleView);//设置具体位置
            JingLuoFilterPopup popupDialog = new JingLuoFilterPopup(getActivity(), mPresenter, new JingLuoFilterPopup.OnFilterListener() {
                @Override
                public void onFilterChanged(List<JingLuoSelectBean> filters, List<JingLuoSelectBean> categories) {
                    selectedFilters = filters;
                    selectedCategories = categories;
                    //根据所选条件生成关键字并重新查询
                    keyword = mPresenter.buildKeyword(selectedFilters, selectedCategories);
                    mPresenter.screenJingLuo(keyword, toolCode);
                }
            });
            builder.asCustom(popupDialog);
            filterPopup = popupDialog;
        }
        // Each call switches the popup to the requested tab.
        filterPopup.switchTab(selectIndex);
    }
}
