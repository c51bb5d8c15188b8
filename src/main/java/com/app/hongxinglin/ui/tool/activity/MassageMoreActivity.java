/*
 * Shows a fixed list of massage option rows under the title "查看表征", taken entirely from the
 * launching Intent's extras rather than fetched. initArgs stores the serialized "data" list,
 * initData marks the loading layout as loaded and, if a list was stored, hands it to onLoadList,
 * which fills the list and then turns off pull-to-refresh and load-more. provideAdapter binds each
 * MassageOptionsBean row to MassageMoreType, whose player callbacks are forwarded to
 * PlayerViewUtil. The MassageView callbacks are forwarded unchanged to MassageViewHelper with this
 * activity.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MassageOptionsBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.ui.tool.adapter.MassageMoreType;

import app.injection.component.ToolComponent;
import app.injection.component.DaggerToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 查看表征
 */
public class MassageMoreActivity extends BaseAppListActivity<FindPresenter> implements MassageView {

    /**
     * Rows for the list; stays null when no bundle or no "data" entry was supplied, and then
     * nothing is loaded.
     */
    public List<MassageOptionsBean> massageOptions;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // The cast is unchecked: a non-List value throws ClassCastException here, while
            // element types are not checked until the rows are bound.
            massageOptions = (List<MassageOptionsBean>) bundle.getSerializable("data");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading layout is set to loaded before the null check, so with no list the screen
        // shows an empty loaded state rather than a spinner.
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
        if (massageOptions != null) {
            onLoadList(massageOptions);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("查看表征");
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Only MassageOptionsBean rows have a view type registered here, so the passed list is
        // expected to hold only that type.
        HashMap map = new HashMap<>();
        // Inside the anonymous PlayerView2, "this" is the listener object, not the activity, so
        // every PlayerViewUtil call receives the listener itself.
        map.put(MassageOptionsBean.class, new MassageMoreType(getActivity(),new PlayerView2() {
            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }

            @Override
            public void onPlay(View view, Object data, int position, int playStatus) {
                PlayerViewUtil.handlePlay(this,view, data, position, playStatus);
            }

            @Override
            public void onItemClick(View view, Object data, int position) {
                PlayerViewUtil.handleItemClick(this,view, data, position);
            }

            @Override
            public void onItemClick(Object data, int position, int playStatus) {
                PlayerViewUtil.handleItemPlay(this,data, position, playStatus);
            }

            @Override
            public void onItemClick(Object data, int position, int isSelf, Boolean isLike) {
                PlayerViewUtil.handleItemLongPress(this,data,position,isSelf,isLike);
            }

            @Override
            public void onBack() {
                PlayerViewUtil.initPlayer(this);
            }

            // Taps reported by position alone are ignored on this screen.
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this,position);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this,position);
            }
        }));
        // The adapter is built over the inherited dataList, which onLoadList fills through
        // super.onLoadList.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(getActivity()));
    }

    /**
     * Nothing is requested here; the only rows come from the bundle list passed through initData.
     */
    @Override
    public void getData() {

    }

    @Override
    public void onLoadList(List list) {
        // The base class fills the rows first; refresh and load-more are disabled after every load
        // because there is no request to repeat or page.
        super.onLoadList(list);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component needs the app component and a tool module built from this activity
        // before build(); injectMassageMoreActivity then supplies the presenter.
        ToolComponent.Builder builder = DaggerToolComponent.builder();
        builder.appComponent(appComponent);
        builder.toolModule(this);
        final ToolComponent build = builder.build();
        build.injectMassageMoreActivity(this);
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
     * Each MassageView result callback below passes its data straight to MassageViewHelper along
     * with this activity.
     */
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
    public void onGetMeridianAcupointDetailSuc(MeridianBean meridianAcupointDetailSuc) {
        MassageViewHelper.showMeridianDetail(this, meridianAcupointDetailSuc);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> data) {
        MassageViewHelper.showPatientList(this, data);
    }
}
