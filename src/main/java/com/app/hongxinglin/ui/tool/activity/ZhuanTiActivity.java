/*
 * Lists topic entries for a tool code and keeps, for each type, a history of picked entries that
 * is shown as tags above the list. getData asks the presenter for the list, and onGetData loads it
 * as a single page with load-more turned off. Picking a row stores "typeName-studyCode-typeCode"
 * in AppPrefs for the current type, rebuilds the tags from the presenter's saved history, and
 * opens a detail screen; tapping a tag opens the same screen from the stored string. Type 0 goes
 * to ZhuanTiDetailActivity keyed by toolCode, and every other type goes to WuXingDetailActivity
 * keyed by the entry's own codes.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivitySearchZhuantiBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.ZhuanTiItemType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.page.MassageView;
import app.listener.PlayerView2;
import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanTiActivity extends BaseAppListActivity<FindPresenter> implements MassageView {
    private ActivitySearchZhuantiBinding binding;
    /**
     * tags holds the history array last read from the presenter, and tag clicks index into it.
     * items is the list the TagAdapter renders.
     */
    private String[] tags;
    private List<String> items = new ArrayList<>();
    /**
     * Decides which history is read and saved and which detail screen opens: 0 opens
     * ZhuanTiDetailActivity, and any other value opens WuXingDetailActivity.
     */
    private int type;
    private String toolCode;
    private String title;
    private TagAdapter<String> tagAdapter;

    @Override
    public void getData() {
        mPresenter.getToolList(toolCode);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Extras are read only when the bundle is non-null. Otherwise type stays 0, and title and
        // toolCode stay null.
        if (bundle != null) {
            title = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type", 0);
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
        // Clears the base list's loading flag and turns off its empty placeholder and its no-more
        // footer for this screen.
        loading = false;
        showEmptyPlaceholder = false;
        showNoMoreFooter = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivitySearchZhuantiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returns 0 because the content view is already set from the binding.
        return 0;
    }


    @Override
    public void initView(View root) {
        setTitle(title);
        // Both fields are filled from the binding before super.initView runs, since provideAdapter
        // reads refreshLayout and recyclerView.
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        super.initView(root);

        binding.deleteTv.setOnClickListener(this);
        setupTagList();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete_tv:
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage("确定删除吗？");
                // The history is cleared from the dialog's cancel listener, so clearing happens
                // only when that listener fires.
                dialog.setCancelListener(v1 -> {
                    onDeleteClicked(v1);
                });
                dialog.show();
                break;
        }
    }

    private void onDeleteClicked(View v) {
        // Saves the marker "delete" under this type through AppPrefs, then empties the shown tags
        // and hides the history block.
        AppPrefs.getInstance().saveQuerySelect("delete", type);
        items.clear();
        tagAdapter.notifyDataChanged();
        binding.historyLayout.setVisibility(View.GONE);
    }

    private void setupTagList() {
        tags = mPresenter.getSearchHistory(type);
        items.addAll(Arrays.asList(tags));
        tagAdapter = new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_view, binding.tagFlowLayout, false);
                // Only the first dash-separated part is shown, so a stored "A-B-C" displays as
                // "A".
                String text = s.split("-")[0];
                item.setText(text);
                return item;
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each tag is stored as "typeName-studyCode-typeCode"
                String[] split = tags[position].split("-");
                // Type 0 reuses this screen's toolCode and sends the tag name as the symptom.
                // Other types take studyCode and typeCode from parts 1 and 2 of the tag and pass
                // isHorizontal as 1.
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), ZhuanTiDetailActivity.class);
                    intent.putExtra("studyCode", toolCode);
                    intent.putExtra("symptom", split[0]);
                    intent.putExtra("title", split[0]);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WuXingDetailActivity.class);
                    intent.putExtra("studyCode", split[1]);
                    intent.putExtra("typeCode", split[2]);
                    intent.putExtra("title", split[0]);
                    intent.putExtra("isHorizontal", 1);
                    startActivity(intent);
                }
                // Returns false, which reports the tap to TagFlowLayout as not consumed.
                return false;
            }

        });

        // With no saved history the whole history block is hidden, and the row click handler in
        // provideAdapter shows it again once an entry is saved.
        if (items.size() == 0) {
            binding.historyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onGetData(List list, int i) {
        onLoadList(list);
        // Load-more is disabled after each load, so the list is handled as one page and no further
        // pages are requested.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        builder.build().injectZhuanTiActivity(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        // Load-more is disabled here as well as after each load in onGetData.
        refreshLayout.setEnableLoadMore(false);
        map.put(WuXingBean.class, new ZhuanTiItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(Object data, int op, int position) {
                WuXingBean bean = (WuXingBean) data;
                // Uses the same typeName-studyCode-typeCode format that getView and onTagClick
                // split on "-".
                AppPrefs.getInstance().saveQuerySelect(bean.getTypeName() + "-"
                        + bean.getStudyCode() + "-" + bean.getTypeCode(), type);
                // The history is read again from the presenter instead of being appended locally,
                // so items matches what was stored. The block is also made visible again if it had
                // been hidden.
                tags = mPresenter.getSearchHistory(type);
                items.clear();
                items.addAll(Arrays.asList(tags));
                if (items.size() > 0){
                    binding.historyLayout.setVisibility(View.VISIBLE);
                }
                tagAdapter.notifyDataChanged();
                if (type == 0){
                    Intent intent = new Intent(getActivity(),ZhuanTiDetailActivity.class);
                    intent.putExtra("studyCode", toolCode);
                    intent.putExtra("symptom",bean.getTypeName());
                    intent.putExtra("title",bean.getTypeName());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), WuXingDetailActivity.class);
                    intent.putExtra("studyCode", bean.getStudyCode());
                    intent.putExtra("typeCode", bean.getTypeCode());
                    intent.putExtra("title", bean.getTypeName());
                    intent.putExtra("isHorizontal", 1);
                    startActivity(intent);
                }
            }
        }));
        // The factory binds the base activity's dataList to the recycler view with a vertical
        // LinearLayoutManager and the WuXingBean item type from the map.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }
}
