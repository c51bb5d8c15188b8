/*
 * Shows a fixed two-row list, a teacher row followed by a web-content row, with no data loading
 * and no injection. The items 1 and true are used only for their classes, Integer and Boolean,
 * which select those row types in the adapter map. recyclerView is filled by
 * SingleContentFragment_ViewBinding from R.id.rv_list_curriculum.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnTeacherType;
import com.app.hongxinglin.ui.curriculum.adapter.SingleClassWebType;
import com.jess.arms.base.BaseFragment;

import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleContentFragment extends BaseFragment {

    @BindView(R.id.rv_list_curriculum)
    public RecyclerView recyclerView;

    /**
     * Holds the list rows; each initRecyclerView call appends two more.
     */
    public List items = new ArrayList<>();

    public SingleContentFragment() {
        new ArrayList<>();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_content, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    public final void initRecyclerView() {
        Map typeMap = new HashMap<>();
        typeMap.put(Integer.class, new ColumnTeacherType(mContext));
        typeMap.put(Boolean.class, new SingleClassWebType(mContext));
        // These values are never read here; only their types matter for choosing the row.
        items.add(1);
        items.add(true);
        // The returned adapter is not stored by this fragment.
        AdapterFactory.createAdapter(recyclerView, items, typeMap, new LinearLayoutManager(mContext));
    }

}
