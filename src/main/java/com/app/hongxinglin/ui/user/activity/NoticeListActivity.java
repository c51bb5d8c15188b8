/*
 * Shows a paged list of notices driven by a PersonPresenter. Dagger injection in
 * setupActivityComponent wires up the activity. The inherited list flow then calls getData, which
 * asks the presenter for the page at pageIndex. Loaded items are kept in the inherited dataList,
 * and the adapter from provideAdapter renders them. Each of the other ActivityHostI callbacks
 * passes its arguments unchanged to a PageViewHelper static method, with this activity as the
 * first argument.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.MessageItemType;

import app.adapter.AdapterFactory;
import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知列表
 */
public class NoticeListActivity extends BaseAppListActivity<PersonPresenter> implements ActivityHostI {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The application-wide component and a module built around this activity are both supplied
        // before build. The resulting component's injection method then fills this activity's
        // injected members.
        UserComponent.Builder userComponentBuilder = DaggerUserComponent.builder();
        userComponentBuilder.appComponent(appComponent);
        userComponentBuilder.userModule(this);
        userComponentBuilder.build().injectNoticeListActivity(this);
    }

    @Override
    public void initView(View view) {
        // The title is set before the base class runs its own view setup on the same root view.
        setTitle(getString(R.string.mine_notice_title));
        super.initView(view);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Raw map from item class to item type. Only NoticeBean is registered, so an entry in
        // dataList of any other class has no matching item type here. The adapter is bound to
        // binding.recyclerView with a LinearLayoutManager, which defaults to vertical.
        Map mValues = new HashMap<>();
        mValues.put(NoticeBean.class, new MessageItemType(this));
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, mValues, new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        // pageIndex is the inherited paging counter. This method only issues the request, and its
        // result comes back later through the presenter's callbacks, not as a return value.
        mPresenter.loadNotices(pageIndex);
    }

    @Override
    public void onLoadList(List list) {
        // Overridden only to forward, so all list handling stays in BaseAppListActivity.
        super.onLoadList(list);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    public void onNeverGetPermission() {
        PageViewHelper.showNoData(this);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.hideNoData(this);
    }


    @Override
    public void onGetData(Object data, int index) {
        // onGetData has five overloads, and Java picks one from the argument's static type. A
        // value typed as ArrayList goes to onGetData(List) or onGetData(List, int). Only values
        // statically typed as Object or another non-List type reach the two Object versions.
        PageViewHelper.showObjectAt(this, data, index);
    }

    @Override
    public void onGetData(Object data) {
        PageViewHelper.showObject(this, data);
    }

    @Override
    public void onUploadImageToYB(String path, int index) {
        PageViewHelper.showStatus(this, path, index);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean obj, int typePosition) {
        PageViewHelper.showUploadResult(this, obj, typePosition);
    }

    @Override
    public void onGetToolNumber(ToolNumberBean obj) {
        PageViewHelper.showToolNumber(this, obj);
    }

    @Override
    public void showConfirmOder() {
        PageViewHelper.resetView(this);
    }

    @Override
    public void onConfirmOrder(OrderDetailData obj) {
        PageViewHelper.showOrderDetailData(this, obj);
    }

    @Override
    public void onConfirmRecever() {
        PageViewHelper.clearSelection(this);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.showEmptyState(this);
    }

    @Override
    public void setCountDown(String s) {
        PageViewHelper.showTitle(this, s);
    }

    @Override
    public void onGetAudit(PageBean<AuditDataBean> bean) {
        PageViewHelper.appendPage(this, bean);
    }

    public void onGetOrderList(List<OrderBean> items) {
        PageViewHelper.replaceList(this, items);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData detail) {
        PageViewHelper.updateOrderDetail(this, detail);
    }

    @Override
    public void onGetPermission() {
        PageViewHelper.showRetry(this);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean obj) {
        PageViewHelper.showUserInfo(this, obj);
    }

    @Override
    public void onGetData(List list, int index) {
        PageViewHelper.showListAt(this, list, index);
    }

    @Override
    public void onGetData(List list) {
        PageViewHelper.showList(this, list);
    }

    public void onUserFeedSuccess() {
        PageViewHelper.showContent(this);
    }

    @Override
    public void onUserCreateCloseSuss() {
        PageViewHelper.stopRefresh(this);
    }

    @Override
    public void onSetUserConfigSuc() {
        PageViewHelper.startRefresh(this);
    }

    public void onGetTodaySubmitCount() {
        PageViewHelper.onRefreshDone(this);
    }

    public void onGetCouponList(PageBean<CouponBean> bean) {
        PageViewHelper.refreshPage(this, bean);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean detail) {
        PageViewHelper.showCurriculum(this, detail);
    }

    public void onGetMedicalClass(List<MedicalClassBean> items) {
        PageViewHelper.appendList(this, items);
    }

    /**
     * The three collections are passed on together unchanged, each nested one level deeper than
     * the one before.
     */
    public void onGetData(List<RegionBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        PageViewHelper.showPagedList(this, options1Items, options2Items, options3Items);
    }
}
