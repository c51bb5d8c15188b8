/*
 * Lists the entries for one tool code, and shows the chosen entry's detail types as tags in a flow
 * layout. List results reach onLoadList, which picks the first entry unless the current choice is
 * still in the list, and then refills typeList from it. Tapping an entry in the list does the same
 * for that entry. typeList is shared state: the tag adapter wraps that list, so after each refill
 * flowAdapter.notifyDataChanged redraws the tags. Selecting a tag opens ZhuanYeDetailActivity with
 * the selected entry's tool code, the tag's type code and name, and source 1.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityZhuanyebanBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.ZhuanYeLeftItemType;
import com.jess.arms.di.component.AppComponent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.adapter.AdapterFactory;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.listener.PlayerView2;
import app.api.page.MassageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanYeBanActivity extends BaseAppListActivity<FindPresenter> implements MassageView {
    public String title;
    public ActivityZhuanyebanBinding binding;
    public String toolCode;
    /**
     * Created once in initView and wrapped by flowAdapter, so it must be cleared and refilled in
     * place, never reassigned.
     */
    public List<GongYiTypesBean> typeList;
    public TagAdapter<GongYiTypesBean> flowAdapter;
    /**
     * The entry whose types are shown as tags; its tool code becomes studyCode for the detail
     * screen.
     */
    public GongYiBean selectedGongYi;

    @Override
    public void getData() {
        // Fetches entries for toolCode, which is null when initArgs got no bundle.
        mPresenter.getGongYiList(toolCode);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Extras come from getIntent; a null bundle leaves title and toolCode null.
        if (bundle != null) {
            title = getIntent().getStringExtra("title");;
            toolCode = getIntent().getStringExtra("toolCode");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getData();
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityZhuanyebanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void onLoadList(List list) {
        super.onLoadList(list);
        if (list == null || list.isEmpty()) return;
        // Keeps the current choice when the new list still contains it, compared with equals, so a
        // reload does not reset the tags; otherwise the first entry becomes selected.
        if (selectedGongYi != null && dataList.contains(selectedGongYi)) return;
        selectedGongYi = (GongYiBean) list.get(0);
        typeList.clear();
        if (selectedGongYi.getDetailTypes() != null) {
            // typeList is cleared first, so the tags always match the selected entry, as when
            // clicking an item.
            typeList.addAll(selectedGongYi.getDetailTypes());
        }
        // Redraws the tags after the refill.
        flowAdapter.notifyDataChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectZhuanYeBanActivity(this);
    }

    @Override
    public void initView(View view) {
        // Set before super.initView so the base initialisation already has this layout's list.
        recyclerView  = binding.recyclerView;
        super.initView(view);
        setTitle(title);
        typeList = new ArrayList<>();
        // Built over typeList itself, which is why every refill mutates that same list.
        flowAdapter = new TagAdapter<GongYiTypesBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, GongYiTypesBean gongYiTypesBean) {
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_tv_zhuanye, binding.flowLayout, false);
                tv.setText(gongYiTypesBean.getTypeName());

                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // position indexes typeList as it stood when the tags were last drawn.
                GongYiTypesBean bx = typeList.get(position);
                Intent intent = new Intent(getActivity(), ZhuanYeDetailActivity.class);
                // selectedGongYi is set whenever tags exist, because tags only ever come from a
                // selected entry.
                intent.putExtra("studyCode", selectedGongYi.getTooleCode());
                intent.putExtra("typeCode", bx.getTypeCode());
                intent.putExtra("title", bx.getTypeName());
                intent.putExtra("source", 1);
                startActivity(intent);
            }
        };
        binding.flowLayout.setAdapter(flowAdapter);
    }
    @Override
    public MultiTypeAdapter provideAdapter() {
        Map binderMap = new HashMap<>();
        binderMap.put(GongYiBean.class, new ZhuanYeLeftItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object item, int position, int pos) {
                // The tapped entry becomes the selection; if it has null or no types, the tags are
                // cleared.
                selectedGongYi = (GongYiBean) item;
                typeList.clear();
                if (selectedGongYi.getDetailTypes() != null && selectedGongYi.getDetailTypes().size() > 0) {
                    typeList.addAll(selectedGongYi.getDetailTypes());
                }
                // Rebinds the left list first, then redraws the tags.
                adapter.refreshData(dataList);
                flowAdapter.notifyDataChanged();
            }
        }));
        // Default vertical LinearLayoutManager for the entry list.
        return AdapterFactory.createAdapter(recyclerView, dataList, binderMap, new LinearLayoutManager(this));
    }

}
