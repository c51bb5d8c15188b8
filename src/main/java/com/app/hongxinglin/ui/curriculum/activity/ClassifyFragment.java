/*
 * Shows the category list beside the course pane and turns a tap on a category into a
 * ClassRefreshEvent built from this fragment's source and the category id, which the course list
 * pane listens for. The categories come from a single presenter call keyed by shopId and source.
 * Once loading ends, refresh and load-more are switched off, so the user cannot pull to refresh or
 * page this list. The PlayerView2 callbacks are passed unchanged to PlayerViewUtil.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.ClassifyLeftType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;

import app.injection.component.DaggerClassifyComponent;
import app.event.LiveEvents;
import app.event.ClassRefreshEvent;
import app.api.page.ClassView;
import app.api.page.MainViewHelper;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseAppListFragment<ClassifyPresenter> implements ClassView, PlayerView2 {
    /**
     * -1 means no row has been tapped yet, so the first tap has no old row to redraw.
     */
    public int selectedPosition = -1;
    public int source = 1;
    public int sourceId;
    public int shopId;
    /**
     * Holds the row type built in provideAdapter; sourceId is passed by value at that moment, so a
     * later change to the field does not reach it.
     */
    public ClassifyLeftType leftAdapter;

    public static Fragment newInstance(Bundle bundleArgs) {
        Fragment result = new ClassifyFragment();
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
                .injectClassifyFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            source = bundle.getInt("source", 1);
            // With a bundle present, a missing "sourceId" becomes 1, while without one the field
            // stays 0.
            sourceId = bundle.getInt("sourceId", 1);
            shopId = bundle.getInt("shopId", 0);
        }
    }

    @Override
    public void loadData() {
        // Marks the loading layout finished and goes straight to loadRefresh, skipping the base
        // class's loadData entirely.
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
        loadRefresh();
    }

    @Override
    public void getData() {
        // Unlike the course list request, this one has no paging arguments.
        mPresenter.loadClassifyData(shopId, source);
    }

    @Override
    public void hideLoading() {
        // Besides ending the refresh animation, this switches off both pull-to-refresh and
        // load-more, so after the first result the list cannot be refetched by gesture.
        finishRefreshing();
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Refresh the previously selected row only when the list is idle
        if (selectedPosition != -1 && recyclerView.getScrollState() == 0 && !recyclerView.isComputingLayout()) {
            // Calling notifyItemChanged while RecyclerView is computing layout throws
            // IllegalStateException, so the old row is skipped in that case; the newly tapped row
            // is not notified here.
            adapter.notifyItemChanged(selectedPosition);
        }
        // Example: tapping row 2 and then row 5 notifies row 2 on the second tap and leaves
        // selectedPosition at 5.
        selectedPosition = position;
        if (item instanceof ClassifyDataBean) {
            // Posted only for ClassifyDataBean items; the course list pane reloads only when the
            // event's classIndex equals its own source.
            LiveEvents.refreshClass().post(new ClassRefreshEvent(source, ((ClassifyDataBean) item).getId()));
        }
    }

    @Override
    public void onGetAllClass(List data) {
        MainViewHelper.showClassifies(this, data);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeDelegateMap = new HashMap<>();
        leftAdapter = new ClassifyLeftType(getContext(), sourceId, this);
        typeDelegateMap.put(ClassifyDataBean.class, leftAdapter);
        return AdapterFactory.createAdapter(recyclerView, dataList, typeDelegateMap, new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(Object e, int position, int viewId) {
        // The PlayerView2 overloads differ only in their parameters, and each hands them, with
        // this fragment, to PlayerViewUtil without any checks.
        PlayerViewUtil.handleItemPlay(this, e, position, viewId);
    }

    @Override
    public void onItemClick(Object e, int position, int viewId, Boolean status) {
        PlayerViewUtil.handleItemLongPress(this, e, position, viewId, status);
    }

    @Override
    public void onItemDeleteClick(int position) {
        PlayerViewUtil.handleItemDelete(this, position);
    }

    @Override
    public void onPlay(View view, Object e, int position, int viewId) {
        PlayerViewUtil.handlePlay(this, view, e, position, viewId);
    }

    @Override
    public void onItemClick(int position) {
        PlayerViewUtil.selectItem(this, position);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onLongClick(int status) {
        PlayerViewUtil.handleLongClick(this, status);
    }
}
