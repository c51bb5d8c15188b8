/*
 * Shows the paged course list for the category chosen in the side list. Each page request sends
 * sourceId, classSource, pageIndex, pageSize2, sortType and shopId to the presenter. sourceId
 * starts from the arguments and is replaced whenever a ClassRefreshEvent for this fragment's
 * source arrives, which also triggers a fresh load. A payment-success event with value 100 or 10
 * reloads the list as well.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.MiniClassItemType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;

import app.injection.component.DaggerClassifyComponent;
import app.event.LiveEvents;
import app.event.IntegerEvent;
import app.event.ClassRefreshEvent;
import app.api.page.ClassView;
import app.api.page.MainViewHelper;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyClassFragment extends BaseAppListFragment<ClassifyPresenter> implements ClassView {
    /**
     * Matched against each ClassRefreshEvent's classIndex to decide whether the event is meant for
     * this list.
     */
    public int source = 1;
    public int sourceId;
    /**
     * Sent as the page size on every request.
     */
    public int pageSize2 = 2;
    public int sortType = 0;
    public int classSource = 1;
    public int shopId;

    public static ClassifyClassFragment newInstance(Bundle bundleArgs) {
        ClassifyClassFragment result = new ClassifyClassFragment();
        if (bundleArgs != null) {
            result.setArguments(bundleArgs);
        }
        return result;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerClassifyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectClassifyClassFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        LiveEvents.paySuccess()
                .observe(this, this::onRefreshEvent);
        LiveEvents.refreshClass()
                .observe(this, this::onSourceEvent);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // With a bundle present, a missing "sourceId" becomes 1, while without one the field
            // keeps its default of 0.
            sourceId = bundle.getInt("sourceId", 1);
            source = bundle.getInt("source", 1);
            classSource = bundle.getInt("classSource", 1);
            shopId = bundle.getInt("shopId", 0);
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        loading = false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        recyclerView.setBackgroundResource(R.color.bg_white);
    }

    @Override
    public void loadData() {
        showLoading();
        super.loadData();
        // Some layouts have no loading view, hence the null check; the status is forced to loaded
        // right after super.loadData starts the request.
        if (loadingLayout != null) {
            loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
        }
    }

    @Override
    public void getData() {
        mPresenter.loadCurriculumList(sourceId, classSource, pageIndex, pageSize2, sortType, shopId);
    }

    @Override
    public void onLoadList(List result) {
        super.onLoadList(result);
        // Page 1 means a refresh or a newly chosen category, so the list jumps back to the top
        // instead of keeping the old scroll offset.
        if (pageIndex == 1) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void onRefreshEvent(IntegerEvent integerEvent) {
        if (integerEvent.value == 100 || integerEvent.value == 10) {
            loadRefresh();
        }
    }

    private void onSourceEvent(ClassRefreshEvent classRefreshEvent) {
        // Example: with source 1, an event from the side list with classIndex 1 switches this list
        // to the chosen category, while one with classIndex 2 is ignored.
        if (classRefreshEvent.classIndex != source) return;
        // classCount becomes the sourceId for all later requests, including load-more pages, until
        // the next matching event.
        sourceId = classRefreshEvent.classCount;
        showLoading();
        loadRefresh();
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeDelegateMap = new HashMap<>();
        // Only CurriculumInfosBean has a row type here, so each item the presenter returns is
        // expected to be that class.
        typeDelegateMap.put(CurriculumInfosBean.class, new MiniClassItemType(getContext(), null));

        return AdapterFactory.createAdapter(recyclerView, dataList, typeDelegateMap, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onGetAllClass(List data) {
        MainViewHelper.showClassifies(this, data);
    }
}
