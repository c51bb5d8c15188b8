/*
 * Drop-down filter popup on XPopup's PartShadowPopupView, offering two tabs of selectable
 * JingLuoSelectBean options in a three-column grid. onCreate pulls both option lists from the
 * presenter, then wires the tab titles, the confirm button and an adapter over the shared
 * displayList. switchTab records a tab and shows the popup, and doAfterShow then copies that tab's
 * list into displayList. Item taps write isSelect straight onto the beans in the source lists, and
 * confirm hands both complete lists to the listener before dismissing.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import app.listener.PlayerView2;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.entity.JingLuoSelectBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.JingLuoSelectItemType;
import app.adapter.AdapterFactory;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingLuoFilterPopup extends PartShadowPopupView {
    /**
     * Index of the tab now shown, 0 or 1; item taps use it to choose which source list to update.
     */
    public int selectedTab = 0;
    public MultiTypeAdapter adapter;
    /**
     * Holds only the current tab's beans; it is cleared and refilled, never replaced, so the
     * adapter keeps the same list instance.
     */
    public List displayList = new ArrayList();
    public FindPresenter presenter;
    /**
     * Fetched on each onCreate; they keep selection state across tab switches because displayList
     * holds the same bean references.
     */
    public List<JingLuoSelectBean> firstList, secondList;
    public OnFilterListener filterListener;
    public HashMap typeMap = new HashMap();

    public JingLuoFilterPopup(@NonNull Context context, FindPresenter presenter, OnFilterListener listener) {
        super(context);
        this.presenter = presenter;
        this.filterListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取数据
        firstList = presenter.getJingLuoSelectList(0);
        secondList = presenter.getJingLuoSelectList(1);

        RecyclerView recyclerView = getPopupImplView().findViewById(R.id.rv_list);
        TextView titleView0 = getPopupImplView().findViewById(R.id.title_0);
        TextView titleView1 = getPopupImplView().findViewById(R.id.title_1);
        TextView confirmView = getPopupImplView().findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(this::onConfirmClick);
        titleView0.setOnClickListener(this::onFirstTabClick);
        titleView1.setOnClickListener(this::onSecondTabClick);

        typeMap.put(JingLuoSelectBean.class, new JingLuoSelectItemType(getContext(), new PlayerView2() {
            @Override
            public void onItemClick(Object data, int persion, int childPos, Boolean isCollect) {
                if (selectedTab == 0) {
                    firstList.get(childPos).isSelect = isCollect;
                } else {
                    secondList.get(childPos).isSelect = isCollect;
                }
            }

        }));

        // Three-column grid over displayList, which stays empty until selectTab fills it.
        adapter = AdapterFactory.createAdapter(recyclerView, displayList, typeMap, new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onConfirmClick(View v) {
        if (filterListener != null) {
            // The listener gets the full lists, so finding the chosen items means checking
            // isSelect on each bean.
            filterListener.onFilterChanged(firstList, secondList);
        }
        dismiss();
    }

    private void onFirstTabClick(View v) {
        selectTab(0);
    }

    private void onSecondTabClick(View v) {
        selectTab(1);
    }

    /**
     * Needs onCreate to have run, since it uses the adapter and both lists; any position other
     * than 0 or 1 leaves displayList unchanged but still refreshes the adapter.
     */
    public final void selectTab(int position) {
        selectedTab = position;

        if (position == 0) {
            displayList.clear();
            displayList.addAll(firstList);
        } else if (position == 1) {
            displayList.clear();
            displayList.addAll(secondList);
        }
        adapter.refreshData(displayList);
    }

    /**
     * The tab is stored before showing so that doAfterShow opens on it.
     */
    public void switchTab(int tabIndex) {
        selectedTab = tabIndex;
        super.show();
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        selectTab(selectedTab);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_jing_luo_filter;
    }

    public interface OnFilterListener {
        void onFilterChanged(List<JingLuoSelectBean> firstSelected, List<JingLuoSelectBean> secondSelected);
    }

}
