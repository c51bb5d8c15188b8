/*
 * Shows one switch for notices and keeps it in step with a UserConfig. initData asks
 * PersonPresenter to load the config. When a UserConfig arrives through onGetData(Object), it is
 * stored in userConfig and the switch is set from it. A user tap on the switch writes new values
 * into that same userConfig and sends it to saveUserConfig. The other ActivityHostI callbacks go
 * to PageViewHelper, while the list, adapter and attach/detach hooks go to TabAdapterUtils.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityNoticeSettingBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;

import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.tabs.TabAdapterUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {

    /**
     * Shared by the load and save paths. It is null until a config is loaded or the first tap
     * creates one. After that, the same object is changed and resent on each tap, so values loaded
     * earlier stay in what is saved and only source and sourceConfig are overwritten.
     */
    public UserConfig userConfig;
    /**
     * Assigned in initView(Bundle). initView(View) and onGetData(Object) both dereference it, so
     * neither may run before that assignment.
     */
    public ActivityNoticeSettingBinding binding;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder userComponentBuilder = DaggerUserComponent.builder();
        userComponentBuilder.appComponent(appComponent);
        userComponentBuilder.userModule(this);
        userComponentBuilder.build().injectNoticeSettingActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Inflates the view binding and sets the content view directly, then returns 0 rather than
        // a layout resource id.
        binding = ActivityNoticeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only starts the load. The switch keeps its layout default until a UserConfig reaches
        // onGetData(Object).
        mPresenter.loadUserConfig();
    }

    @Override
    public void initView(View view) {
        setTitle(R.string.notice_title);
        binding.switchNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to user taps, not to programmatic setChecked
                if (!buttonView.isPressed()) return;
                // If no config has been loaded yet, for example because the load has not returned,
                // a fresh UserConfig is created so the tap is still saved.
                if (userConfig == null) userConfig = new UserConfig();
                userConfig.setSource(1);
                // Checked sends sourceConfig 1 and unchecked sends 2. For example, turning the
                // switch off calls saveUserConfig with source 1 and sourceConfig 2.
                userConfig.setSourceConfig(isChecked ? 1 : 2);
                mPresenter.saveUserConfig(userConfig);
            }
        });
    }

    @Override
    public void onGetData(Object data) {
        // Data of any other type is ignored. The switch is on only when sourceConfig equals 1, so
        // a value of 2, 0 or anything else shows it off. Because setChecked is not a press, the
        // listener returns early and the loaded value is not saved straight back.
        if (data instanceof UserConfig) {
            userConfig = (UserConfig) data;
            binding.switchNotice.setChecked(userConfig.getSourceConfig() == 1);
        }
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }


    @Override
    public void setCountDown(String s) {
        PageViewHelper.showTitle(this, s);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.showEmptyState(this);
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
    public void onGetData(List items, int index) {
        PageViewHelper.showListAt(this, items, index);
    }

    @Override
    public void onGetData(List list) {
        PageViewHelper.showList(this, list);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void onNeverGetPermission() {
        PageViewHelper.showNoData(this);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.hideNoData(this);
    }

    public void onUserFeedSuccess() {
        PageViewHelper.showContent(this);
    }

    @Override
    public void onUserCreateCloseSuss() {
        PageViewHelper.stopRefresh(this);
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

    public void onGetData(List<RegionBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        PageViewHelper.showPagedList(this, options1Items, options2Items, options3Items);
    }

    /**
     * Unlike NoticeListActivity, list updates here, and the adapter in provideAdapter, come from
     * TabAdapterUtils instead of a list base class.
     */
    @Override
    public void onLoadList(List data) {
        TabAdapterUtils.updateList(this, data);
    }

    @Override
    public void onGetData(Object data, int index) {
        PageViewHelper.showObjectAt(this, data, index);
    }

    @Override
    public void onUploadImageToYB(String path, int index) {
        PageViewHelper.showStatus(this, path, index);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean obj, int typePosition) {
        PageViewHelper.showUploadResult(this, obj, typePosition);
    }

    /**
     * Nothing is refreshed after a successful save, since the switch already shows the tapped
     * state and userConfig already holds the values that were sent.
     */
    @Override
    public void onSetUserConfigSuc() {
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
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onConfirmRecever() {
        PageViewHelper.clearSelection(this);
    }
}
