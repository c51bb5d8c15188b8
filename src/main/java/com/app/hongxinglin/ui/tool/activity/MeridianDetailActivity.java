/*
 * Shows one acupoint or meridian detail as a vertical list of an optional materials row followed
 * by one row per content section, with a horizontal tab bar that mirrors the sections. loadData
 * asks the presenter for the detail by acupointCode and category; onGetMeridianAcupointDetailSuc
 * builds the rows and one MeridianTab per section. Tapping a tab smooth-scrolls the content list
 * to the matching row, while an idle-state scroll listener works the other way, selecting the tab
 * of the first visible row and, when a materials row is present, sliding the tab bar in or out.
 * scrollListenerEnabled and currentTabPosition are the state these two paths share. A title-bar
 * filter button opens a DictDialog whose choice toggles a highlight preference and redraws the
 * rows.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMeridianAcupointDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.dialog.DictDialog;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.MeridianContent;
import com.app.hongxinglin.ui.model.entity.MeridianTab;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.MeridianContentTypeNew;
import com.app.hongxinglin.ui.tool.adapter.MeridianMaterialsType;
import com.app.hongxinglin.ui.tool.adapter.MeridianTabType;
import com.app.hongxinglin.view.LinearTopSmoothScroller;
import com.app.hongxinglin.view.SimpleAnimatorListener;

import app.api.ApiConfig;
import app.injection.component.ToolComponent;
import app.injection.component.DaggerToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.AppPrefs;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeridianDetailActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * One tab per content section, in the same order as the section rows; it never includes the
     * materials row, so it is one shorter than dataList when materials exist.
     */
    public List<MeridianTab> tabList = new ArrayList<>();
    /**
     * Sent with acupointCode to the presenter and to MeridianMaterialsType; 1 unless the bundle
     * carries "category".
     */
    public int category = 1;
    public ActivityMeridianAcupointDetailBinding binding;
    public String acupointCode;
    public String title;
    public RecyclerView tabRecycler;
    /**
     * Index in tabList of the currently selected tab; changeSelectedTab clears this one before
     * selecting the next.
     */
    public int currentTabPosition = 0;
    public LinearTopSmoothScroller smoothScroller;
    /**
     * Cleared while a tab-click scroll runs so the scroll listener does not reselect a tab; set
     * again 300 ms after the click.
     */
    public boolean scrollListenerEnabled = true;
    public AnimatorSet animatorSet;
    public RecyclerView contentRecycler;
    /**
     * Distance in pixels, 50 dp, that the tab bar slides up when hidden and down from when shown.
     */
    public int materialsOffset = DensityUtils.dp2px(50);
    /**
     * Target state of the current tab-bar animation, read by the animator listener at start and
     * end to set visibility.
     */
    public boolean materialsShown;
    public ObjectAnimator translationAnimator;
    public ObjectAnimator alphaAnimator;

    /**
     * Built once in initView; toggles the highlight preference whichever dialog option was chosen.
     */
    public DialogInterface.OnClickListener dictClickListener;
    public DictDialog dictDialog;

    /**
     * 以动画显示或隐藏标签栏
     */
    public final void animateMaterials(boolean show) {
        // Return early when the bar already has the target visibility, so repeated idle events at
        // the same position do not restart the animation.
        if (show && binding.rvTab.getVisibility() == View.VISIBLE)
            return;
        if (!show && binding.rvTab.getVisibility() == View.GONE)
            return;
        // A running set is cancelled before materialsShown changes, so any end callback it fires
        // still sees the previous target.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        materialsShown = show;
        initAnimator();
        // New animators are built on every call and attached to a fresh set; show runs from
        // -materialsOffset to 0 with alpha 0 to 1, hide runs the other way.
        translationAnimator = ObjectAnimator.ofFloat(binding.rvTab, "translationY",
                show ? -materialsOffset : 0, show ? 0 : -materialsOffset);
        alphaAnimator = ObjectAnimator.ofFloat(binding.rvTab, "alpha", show ? 0f : 1f, show ? 1f : 0f);
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * A new set is built on every animateMaterials call, with its listener attached to it.
     */
    public final void initAnimator() {
        // 400 ms covers both the slide and the fade, since both animators are played together in
        // this set.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Only a show makes the bar visible at the start; a GONE view would not draw its
                // slide-in and fade-in.
                if (materialsShown) {
                    binding.rvTab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end a hide leaves the bar GONE, so it takes no space and the next show
                // passes the early-return check in animateMaterials.
                binding.rvTab.setVisibility(materialsShown ? View.VISIBLE : View.GONE);
            }
        });
    }
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // With no bundle, acupointCode stays null and loadData sends a null code; category stays
        // 1.
        if (bundle != null) {
            acupointCode = bundle.getString("code");
            category = bundle.getInt("category", 1);
            title = bundle.getString("title", getString(R.string.text_acupointRule));
            // The code is also stored in AppPrefs as the dictionary code, outside this activity.
            AppPrefs.getInstance().setDictCode(acupointCode);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This activity inflates and sets its own content view here, then returns 0 to the base
        // class.
        binding = ActivityMeridianAcupointDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    /**
     * Needs contentRecycler and dataList already set up, because the tab-click and scroll handlers
     * scroll and measure the content list.
     */
    public final void initTabs() {
        tabRecycler = binding.rvTab;
        // One reusable scroller; its target position is set again before each startSmoothScroll.
        smoothScroller = new LinearTopSmoothScroller(getActivity(), true);
        Map map = new HashMap<>();
        map.put(MeridianTab.class, new MeridianTabType(this, new PlayerView2() {
            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }

            @Override
            public void onPlay(View view, Object data, int position, int playStatus) {
                PlayerViewUtil.handlePlay(this, view, data, position, playStatus);
            }

            @Override
            public void onItemClick(View view, Object data, int position) {
                PlayerViewUtil.handleItemClick(this, view, data, position);
            }

            @Override
            public void onItemClick(Object data, int position, int playStatus) {
                PlayerViewUtil.handleItemPlay(this, data, position, playStatus);
            }

            @Override
            public void onItemClick(Object data, int position, int isSelf, Boolean isLike) {
                PlayerViewUtil.handleItemLongPress(this, data, position, isSelf, isLike);
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemClick(int position) {
                changeSelectedTab(position);
                // Turning the listener off stops the idle event at the end of this scroll from
                // moving the selection off the tapped tab.
                scrollListenerEnabled = false;
                // When a materials row sits first, tab i is row i+1; e.g. with materials and 3
                // sections, dataList has 4 rows and tab 2 scrolls to row 3.
                smoothScroller.setTargetPosition(tabList.size() < dataList.size() ? position + 1 : position);
                contentRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
                //滚动完成后要恢复位置监听
                contentRecycler.postDelayed(() -> enableScrollListening(), 300);
            }

            private void enableScrollListening() {
                scrollListenerEnabled = true;
            }

            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this, position);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this, position);
            }
        }));
        AdapterFactory.createAdapter(tabRecycler, tabList, map, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Tabs and tab bar are only updated when scrolling stops, not on every scroll frame.
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (tabList == null) {
                    return;
                }
                if (dataList == null) {
                    return;
                }
                // Only the idle state is handled, so flings and drags change nothing until they
                // settle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // This can be -1 when no row is visible; only indexes inside the tab list reach changeSelectedTab.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // A shorter tab list means row 0 is materials; the bar is shown once that row has
                // scrolled past (first visible > 0) and hidden when it is back at the top.
                if (tabList.size() < dataList.size()) {
                    animateMaterials(firstVisibleItemPosition > 0);
                    //首项为材料时，标签索引比列表位置少一
                    if (firstVisibleItemPosition > 0) {
                        firstVisibleItemPosition -= 1;
                    }
                }
                // Example with materials: first visible row 3 becomes tab 2; row 0 stays 0 and
                // selects tab 0 even while the materials row is on top.
                if (scrollListenerEnabled && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < tabList.size()) {
                    changeSelectedTab(firstVisibleItemPosition);
                }
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.loadMeridianDetail(acupointCode, category);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean meridianAcupointDetailSuc) {
        // Row order is the materials list, as one row, followed by every content section.
        List list = new ArrayList();
        //有材料时隐藏标签栏
        if (ListUtils.isNotEmpty(meridianAcupointDetailSuc.getMaterials())) {
            // The whole materials list is added as a single item, bound by the ArrayList.class
            // entry in provideAdapter.
            list.add(meridianAcupointDetailSuc.getMaterials());
            // With materials at the top the bar starts GONE, and the scroll listener slides it in
            // once the user scrolls past them.
            binding.rvTab.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.rvContent.getLayoutParams()).topMargin = 0;
        } else {
            binding.rvTab.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isNotEmpty(meridianAcupointDetailSuc.getContents())) {
            List<MeridianContent> contents = meridianAcupointDetailSuc.getContents();
            for (int i = 0; i < contents.size(); i++) {
                // The first tab starts selected only when there are no materials, matching
                // currentTabPosition 0 and the first row being that section.
                tabList.add(new MeridianTab(contents.get(i).getTitle(), i == 0 && ListUtils.isEmpty(meridianAcupointDetailSuc.getMaterials())));
            }
            // Appends to tabList without clearing it, so the tab bar and content rows line up only
            // when this runs once.
            list.addAll(contents);
        }
        // The tab adapter was created over tabList in initTabs, so it only needs a refresh after
        // the list changes.
        tabRecycler.getAdapter().notifyDataSetChanged();
        super.onLoadList(list);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        map.put(MeridianContent.class, new MeridianContentTypeNew(this));
        // Key for the single materials row added in onGetMeridianAcupointDetailSuc; category is
        // passed to its view type.
        map.put(ArrayList.class, new MeridianMaterialsType(this, category));
        return AdapterFactory.createAdapter(contentRecycler, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        final ToolComponent build = builder.build();
        build.injectMeridianDetailActivity(this);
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
    public void onGetData(List data1, List data2) {
        MassageViewHelper.showDataPair(this, data1, data2);
    }

    @Override
    public void onGetData(List data, int currentTab) {
        MassageViewHelper.showDataWithIndex(this, data, currentTab);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        MassageViewHelper.showVideoSign(this, bean);
    }

    @Override
    public void onRefreshXue(RefreshXueBean bean) {
        MassageViewHelper.showRefreshXue(this, bean);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean massageDetailData) {
        MassageViewHelper.showMassageDetail(this, massageDetailData);
    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> data) {
        MassageViewHelper.showMeridianList(this, data);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MassageViewHelper.showPatientList(this, data);
    }

    /**
     * Loading goes through loadData instead, so this override does nothing.
     */
    @Override
    public void getData() {

    }

    /**
     * pos and currentTabPosition must be valid tabList indexes or get throws; passing the current
     * index deselects then reselects the same tab, leaving it selected.
     */
    public final void changeSelectedTab(int pos) {
        //先取消之前的选中
        tabList.get(currentTabPosition).isSelect = false;
        tabRecycler.getAdapter().notifyItemChanged(currentTabPosition);
        //选中已选
        tabList.get(pos).isSelect = true;
        tabRecycler.getAdapter().notifyItemChanged(pos);
        currentTabPosition = pos;
        // Brings the chosen tab into view in the horizontal bar.
        tabRecycler.scrollToPosition(pos);
    }

    @Override
    public void initView(View view) {
        // Set before super.initView and initTabs, because provideAdapter and initTabs both read
        // contentRecycler.
        contentRecycler = binding.rvContent;
        super.initView(view);
        setTitle(title);
        initTabs();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(R.string.text_filter);
        // The null checks create the listener and dialog only once, even if initView runs again.
        if (dictClickListener == null) {
            dictClickListener = this::onDictOptionChanged;
        }
        if (dictDialog == null) {
            dictDialog = new DictDialog(this, dictClickListener);
            // The share link is the API base URL plus the acupoint details path with acupointCode
            // as the "code" query value.
            dictDialog.setShareUrl(ApiConfig.getBaseUrl() + "discovers/acupoint_details?code=" + acupointCode);
            dictDialog.setShareTitle(title);
            dictDialog.setShareDesc(title);
        }
        // The right-hand title text opens the dialog built above.
        binding.titleBar.tvRight.setOnClickListener(this::showDictDialog);
    }

    /**
     * Flips the stored highlight flag on every choice, then rebinds all content rows so they can
     * show the new setting.
     */
    private void onDictOptionChanged(DialogInterface dialog, int which) {
        AppPrefs.getInstance().setDistHighLine(!AppPrefs.getInstance().isDistHighLine());
        contentRecycler.getAdapter().notifyDataSetChanged();
    }

    private void showDictDialog(View v) {
        dictDialog.show();
    }
}
