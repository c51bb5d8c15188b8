/*
 * Paged list of collected items in which tapping an item asks the presenter to cancel that
 * collection, and a successful cancel removes the row. selectedPosition links the tap to the later
 * reply: onItemClick stores it, onCancelSuccess removes that row and resets it.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.presenter.MyCollectionPresenter;
import com.app.hongxinglin.ui.user.adapter.CollectionItemType;

import app.injection.component.DaggerCollectionComponent;
import app.api.page.CancelableView;
import app.base.core.api.listener.ItemActionListener;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述:我的收藏
 */
public class MyCollectionActivity extends BaseAppListActivity<MyCollectionPresenter> implements CancelableView, ItemActionListener {

    /**
     * -1 means no cancel is waiting for a reply.
     */
    public int selectedPosition = -1;

    @Override
    public void getData() {
        // pageIndex comes from the list base class, so each call loads the page it currently
        // points at.
        mPresenter.loadCollections(pageIndex);
    }


    @Override
    public MultiTypeAdapter provideAdapter() {
        Map map = new HashMap<>();
        map.put(CollectionDataBean.class, new CollectionItemType(this, this));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("我的收藏");
    }

    @Override
    public void onItemClick(int position) {
        //记住位置 便于删除
        selectedPosition = position;
        // Only CollectionDataBean is registered with the adapter, so every item in dataList is
        // cast to it here.
        CollectionDataBean bean = (CollectionDataBean) dataList.get(position);
        mPresenter.cancelCollection(bean.getCurriculumCode());
    }

    @Override
    public void onCancelSuccess() {

        // The guard makes a success without a pending tap do nothing, and the reset stops a
        // repeated reply from removing another row; for example, a tap at position 2 followed by
        // success removes item 2 and sets the value back to -1.
        if (selectedPosition != -1) {
            dataList.remove(selectedPosition);
            selectedPosition = -1;
            adapter.refreshData(dataList);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionComponent.builder()
                .appComponent(appComponent)
                .collectionModule(this)
                .build()
                .injectMyCollectionActivity(this);
    }
}
