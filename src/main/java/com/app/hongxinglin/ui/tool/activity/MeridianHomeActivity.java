/*
 * Shows meridians and their acupoints as one grid list, with a letter index bar beside it and a
 * filter popup above it. Results of the presenter's searchMeridians arrive in
 * onGetMeridianListSuc. It flattens each meridian, followed by its acupoints, into one list and
 * records each meridian's position for the index bar. Tapping the bar smooth-scrolls to that
 * position, and when scrolling stops the first visible row selects the matching bar entry, so the
 * bar and the list stay in step. Filter choices from the popup rerun the search and show a summary
 * bar, and reset clears them.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMeridianAcupointHomeBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.EmptyItemType;
import com.app.hongxinglin.ui.adapter.common.NoMoreType;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.AcupointBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.AcupointType;
import com.app.hongxinglin.ui.tool.adapter.MeridianType;
import com.app.hongxinglin.view.LinearTopSmoothScroller;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.adapter.AdapterFactory;
import app.adapter.ListUtils;
import app.core.base.ui.adapter.ItemViewBinder;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeridianHomeActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    public ActivityMeridianAcupointHomeBinding binding;
    /**
     * One scroller is created in setupListeners and reused for every index-bar jump;
     * scrollToPosition resets its target before each use.
     */
    public LinearTopSmoothScroller smoothScroller;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // The content view comes from the view binding, and 0 is returned in place of a layout
        // resource id.
        binding = ActivityMeridianAcupointHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;

    }

    @Override
    public void loadData() {

        // An empty keyword and empty filters request the full unfiltered meridian list; reset also
        // reloads through here.
        mPresenter.searchMeridians("", "", "");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();

        // Reset clears the popup's choices and hides the summary bar before reloading, so the bar
        // never shows a filter that is no longer applied.
        if (id == R.id.tv_reset) {
            filterPopup.resetSelection();
            binding.llFilter.setVisibility(View.GONE);
            loadData();
        } else if (id == R.id.btn_search) {
            ArmsUtils.startActivity(MeridianSearchActivity.class);
        } else if (id == R.id.ll_meridian) {
            // The numbers passed here pick which filter section the popup shows; the call toggles
            // the popup, so a tap opens it.
            filterPopup.dismissWithType(1);
        } else if (id == R.id.ll_airu) {
            filterPopup.dismissWithType(2);
        }

    }

    @Override
    public void onGetMeridianListSuc(List<MeridianBean> meridianList) {

            List<Object> list = new ArrayList<>();

            if (ListUtils.isNotEmpty(meridianList)) {

                // 记录每条经络在列表中的位置，供字母索引定位使用
                int index = 0;
                // letterIndex is the row each meridian header lands on in the flat list, since
                // index counts the header plus its acupoints. For example, A with 2 acupoints, B
                // with none and then C give A=0 (rows A, a1, a2), B=3 and C=4. Only the first
                // meridian starts checked in the bar.
                for (int i = 0; i < meridianList.size(); i++) {

                    meridianList.get(i).letterIndex = index;
                    meridianList.get(i).isLetterCheck = i == 0;
                    list.add(meridianList.get(i));

                    index ++ ;

                    if (ListUtils.isNotEmpty(meridianList.get(i).acupointResults)) {
                        index = index + meridianList.get(i).acupointResults.size();
                        list.addAll(meridianList.get(i).acupointResults);
                    }
                }
            }

            super.onLoadList(list);

        // The letter bar gets the meridian list itself, whose letterIndex values are those
        // flat-list positions.
        binding.letterView.setLetterList(meridianList);
    }

    public MeridianFilterPopup filterPopup;

    /**
     * The builder is anchored at the search button and handed the popup through asCustom. Only the
     * popup is kept, so onClick can toggle and reset it, and chosen filters come back through
     * applyFilter.
     */
    public final void setupFilterPopup() {
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.atView(binding.btnSearch);
        MeridianFilterPopup popup = new MeridianFilterPopup(getActivity(), this::applyFilter);
        builder.asCustom(popup);
        filterPopup = popup;
    }

    /**
     * airu and content are joined into the summary text. The summary bar shows only when a
     * meridian or qinxi value is set, and the keyword stays empty, so only the two filters narrow
     * the search.
     */
    private void applyFilter(String meridian, String airu, String qinxi, String content) {
        binding.tvFilter.setText(String.format("%s%s",airu, content));
        binding.llFilter.setVisibility(TextUtils.isEmpty(meridian) && TextUtils.isEmpty(qinxi)?View.GONE:View.VISIBLE);
        mPresenter.searchMeridians("",meridian, qinxi);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {

            final Map multiTypes = new HashMap<>();
            multiTypes.put(MeridianBean.class, new MeridianType(this));
            multiTypes.put(AcupointBean.class, new AcupointType(this));

            // The grid has three columns. Meridian headers, the no-more footer and the empty view
            // fill a whole row, while each acupoint takes one column, so a meridian with 4
            // acupoints takes one header row and then rows of 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The binder is looked up from the view type at this position, so the span
                    // follows the item's class as registered in multiTypes.
                    ItemViewBinder binder = adapter.getMultiTypeByViewType(adapter.getItemViewType(position));
                    return binder instanceof MeridianType || binder instanceof NoMoreType || binder instanceof EmptyItemType ? 3 : 1;
                }
            });

            return AdapterFactory.createAdapter(recyclerView, dataList, multiTypes, gridLayoutManager);
    }

    public final void setupListeners() {

        smoothScroller = new LinearTopSmoothScroller(getActivity(), true);
        // The bar reports a letterIndex, which is used directly as the list position to scroll to.
        binding.letterView.setListener(index -> scrollToPosition(index));

        ((RecyclerView)recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The bar is updated only once scrolling settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (ListUtils.isEmpty(dataList))
                        return;

                    // 获取当前可见的第一个item的position
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // A meridian row selects its bar entry by letterIndex, while an acupoint row
                    // passes its acupoint code for the letter view to match.
                    if(dataList.get(firstVisibleItemPosition) instanceof MeridianBean) {
                        binding.letterView.setLetterCheckByIndex(((MeridianBean) dataList.get(firstVisibleItemPosition)).letterIndex);
                    }
                    else if (dataList.get(firstVisibleItemPosition) instanceof AcupointBean) {
                        binding.letterView.setLetterCheckByCode(((AcupointBean) dataList.get(firstVisibleItemPosition)).getAcupointCode());
                    }
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectMeridianHomeActivity(this);
    }

    @Override
    public void initView(View view) {
        // The list view is assigned before super.initView, so base setup that reads recyclerView
        // sees this layout's list.
        recyclerView = binding.recyclerView;

        super.initView(view);

        setTitle(getString(R.string.meridian_acupoint_map));

        // The listeners and the popup are built before the click handlers are attached, so onClick
        // never finds filterPopup null.
        setupListeners();
        setupFilterPopup();

        binding.btnSearch.setOnClickListener(this);
        binding.llMeridian.setOnClickListener(this);
        binding.llAiru.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    @Override
    public void getData() {}

    /**
     * The same scroller is retargeted on each call and then started on the list's layout manager.
     */
    private void scrollToPosition(int position) {
        smoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    /**
     * These MassageView callbacks are not specific to this screen; each one forwards its data,
     * together with this activity, to the matching MassageViewHelper method.
     */
    @Override
    public void onGetData(List getData, int pageID) {
        MassageViewHelper.showDataWithIndex(this, getData, pageID);
    }

    @Override
    public void onGetData(List getData1, List getData2) {
        MassageViewHelper.showDataPair(this, getData1, getData2);
    }

    @Override
    public void onGetData(Object getData) {
        MassageViewHelper.showData(this, getData);
    }

    @Override
    public void onGetMassageDetail(MassageDetailBean massageDetailBean) {
        MassageViewHelper.showMassageDetail(this, massageDetailBean);
    }

    @Override
    public void onGetMeridianAcupointDetailSuc(MeridianBean meridianBean) {
        MassageViewHelper.showMeridianDetail(this, meridianBean);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> medicalPatientList) {
        MassageViewHelper.showPatientList(this, medicalPatientList);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        MassageViewHelper.showVideoSign(this, videoPSignBean);
    }

    @Override
    public void onRefreshXue(RefreshXueBean refreshXueBean) {
        MassageViewHelper.showRefreshXue(this, refreshXueBean);
    }
}
