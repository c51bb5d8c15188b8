/*
 * A drop-down popup, built on XPopup's PartShadowPopupView, for picking acupoints in two groups:
 * five "shu" names and four "special" names, each given a 1-based numeric code. Both groups are
 * created in onCreate, and the grid shows one group at a time through currentItems, which
 * refreshFilterList refills whenever filterType changes, including on every onShow. Item callbacks
 * write the selection straight into the group's MeridianFilter objects, so selections survive
 * switching groups. Confirming passes comma-joined codes and space-joined names for both groups to
 * OnFilterConfirmListener and dismisses the popup.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.entity.MeridianFilter;
import com.app.hongxinglin.ui.tool.adapter.MeridianFilterType;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeridianFilterPopup extends PartShadowPopupView {

    /**
     * Group shown in the grid: 1 for the shu list, 2 for the special list; kept between showings
     * and read on each onShow.
     */
    public int filterType = 1;
    public OnFilterConfirmListener confirmListener;
    public MultiTypeAdapter adapter;
    /**
     * Adapter-backed list holding the same MeridianFilter objects as the active group, so a flag
     * set on a group item is also what the grid shows.
     */
    public List currentItems = new ArrayList();
    public List<MeridianFilter> shuFilters;
    public List<MeridianFilter> specialFilters;
    public HashMap typeMap = new HashMap<>();
    /**
     * Position in each array fixes the filter code, e.g. the third special name gets code 3.
     */
    public String[] specialNames = new String[]{"原穴", "络穴", "郄穴", "募穴"};
    public String[] shuNames = new String[]{"井穴", "荥穴", "腧穴", "经穴", "合穴"};

    public MeridianFilterPopup(@NonNull Context context, OnFilterConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.meridian_filter_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both groups are built here, so they are null until the popup is first created.
        shuFilters = createFilters(shuNames);
        specialFilters = createFilters(specialNames);
        RecyclerView recyclerView = getPopupImplView().findViewById(R.id.recyclerView);
        TextView shuTextView = getPopupImplView().findViewById(R.id.shuBtn);
        TextView specialTextView = getPopupImplView().findViewById(R.id.specialBtn);
        TextView confirmBtn = getPopupImplView().findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this::onConfirmClick);
        shuTextView.setOnClickListener(this::onShuTabClick);
        specialTextView.setOnClickListener(this::onSpecialTabClick);
        // The grid only registers MeridianFilter items, all bound by MeridianFilterType.
        typeMap.put(MeridianFilter.class, new MeridianFilterType(getContext(), new PlayerView2() {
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

            // In this callback the third argument is used as an index into the active group and
            // the fourth as its new selected flag.
            @Override
            public void onItemClick(Object data, int position, int isSelf, Boolean isLike) {
                if (filterType == 1) {
                    shuFilters.get(isSelf).isSelect = isLike;
                } else {
                    specialFilters.get(isSelf).isSelect = isLike;
                }
            }


            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this, position);
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this, position);
            }

            @Override
            public void onItemClick(int position) {
                PlayerViewUtil.selectItem(this,position);
            }
        }));
        // Three columns; the adapter is bound to currentItems, which stays empty until
        // refreshFilterList runs.
        adapter = AdapterFactory.createAdapter(recyclerView, currentItems, typeMap, new GridLayoutManager(getContext(), 3));
    }

    /**点击确认按钮**/
    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            // Both groups are reported whichever one is showing; a group with nothing selected
            // gives two empty strings.
            confirmListener.onFilterConfirm(
                    buildCodeString(shuFilters),
                    buildNameString(shuFilters),
                    buildCodeString(specialFilters),
                    buildNameString(specialFilters)
            );
        }
        // The popup closes on confirm even when no listener was given.
        dismiss();
    }

    /**切换到五输穴**/
    private void onShuTabClick(View view) {
        refreshFilterList(1);
    }

    /**
     * Any type other than 1 or 2 still updates filterType and refreshes the adapter, but leaves
     * the items unchanged.
     */
    public final void refreshFilterList(int type) {
        this.filterType = type;
        if (type == 1) {
            currentItems.clear();
            currentItems.addAll(shuFilters);
        } else if (type == 2) {
            currentItems.clear();
            currentItems.addAll(specialFilters);
        }
        // Needs onCreate to have run first, since adapter is only assigned there.
        adapter.refreshData(currentItems);
    }

    /**切换到原络郄募**/
    private void onSpecialTabClick(View view) {
        refreshFilterList(2);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * 恢复未选择状态
     */
    public void resetSelection() {
        if (ListUtils.isNotEmpty(shuFilters)) {
            for (MeridianFilter shuFilter : shuFilters) {
                shuFilter.isSelect = false;
            }
        }
        if (ListUtils.isNotEmpty(specialFilters)) {
            for (MeridianFilter specialFilter : specialFilters) {
                specialFilter.isSelect = false;
            }
        }
    }

    /**
     * 根据选择，生成code集合字符串
     */
    public final String buildCodeString(List<MeridianFilter> filters) {
        StringBuilder buffer = new StringBuilder();
        if (ListUtils.isNotEmpty(filters)) {
            for (MeridianFilter filter : filters) {
                if (filter.isSelect) {
                    buffer.append(filter.code);
                    buffer.append(",");
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
        }

        return buffer.toString();
    }

    /**
     * Codes run from 1 to names.length in array order, and every new filter starts unselected.
     */
    public List<MeridianFilter> createFilters(String[] names) {
        List<MeridianFilter> filters = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            MeridianFilter meridianFilter = new MeridianFilter();
            meridianFilter.name = names[i];
            meridianFilter.code = i + 1;
            filters.add(meridianFilter);
        }
        return filters;
    }

    /**
     * 根据选择，生成name集合字符串
     */
    public final String buildNameString(List<MeridianFilter> filters) {
        StringBuilder buffer = new StringBuilder();
        if (ListUtils.isNotEmpty(filters)) {
            for (MeridianFilter filter : filters) {
                if (filter.isSelect) {
                    buffer.append(filter.name);
                    buffer.append(" ");
                }
            }
        }

        return buffer.toString();
    }

    @Override
    public void onShow() {
        // Rebuilding on each show keeps the grid on the group chosen last, including one set by
        // dismissWithType while hidden.
        super.onShow();
        refreshFilterList(filterType);
    }

    /**
     * Records the group to show, then toggles the popup, so it opens on that group if hidden or
     * closes if showing.
     */
    public void dismissWithType(int type) {
        this.filterType = type;
        super.toggle();
    }

    public interface OnFilterConfirmListener {

        void onFilterConfirm(String shuFilterCode, String shuFilterName, String specialFilterCode, String specialFilterName);

    }
}
