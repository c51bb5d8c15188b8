/*
 * Shows the account-security screen. It asks the presenter for the user profile, then fills in the
 * bound phone and the WeChat nickname, and routes taps to the bind-phone or close-account screens.
 * The stored phone in AppPrefs, not the loaded profile, decides what the phone row shows and which
 * bind screen opens. The loaded profile acts only as a gate: until it arrives, the phone row
 * ignores taps. All other ActivityHostI callbacks carry no logic here and are passed to
 * PageViewHelper or TabAdapterUtils with this activity.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.R;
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
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;

import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.tabs.TabAdapterUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户安全
 */
public class AccountSafeActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {


    @BindView(R.id.tv_wechat_name)
    public TextView tvWechatName;
    @BindView(R.id.rl_bind_phone)
    public RelativeLayout rlBindPhone;
    /**
     * Set only by onGetPersonInfo; stays null until the profile loads, and onClick relies on that
     * null to ignore phone-row taps.
     */
    public UserInfoBean userInfo;
    @BindView(R.id.tv_delete_account)
    public TextView tvDeleteAccount;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.title_account_safe));
        // The profile result comes back through onGetPersonInfo, which is the only place the phone
        // and nickname views get filled.
        mPresenter.loadUserInfo();
    }

    @Override
    public void onGetPersonInfo(UserInfoBean bean) {
        // Stored even when null, so a failed load keeps the phone row locked.
        userInfo = bean;
        if (userInfo != null) {
            // An empty or null stored phone shows the "not bound" hint; otherwise the number goes
            // through AdapterFactory.formatPhone before display.
            if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                tvPhone.setText(R.string.hint_not_bind_phone);
            } else {
                tvPhone.setText(AdapterFactory.formatPhone(AppPrefs.getInstance().getPhone()));
            }
            tvWechatName.setText(userInfo.getNickName());
        }
    }

    /**
     * Both views share this handler, so the switch on the view id picks the action; other ids fall
     * through and do nothing.
     */
    @OnClick({R.id.tv_delete_account, R.id.rl_bind_phone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_phone:
                // Phone-row taps do nothing until a profile has loaded.
                if (userInfo == null) return;
                // Uses the same stored-phone test as onGetPersonInfo, so the row's label and its
                // target screen stay in step.
                if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                    ArmsUtils.startActivity(BindPhoneActivity.class);
                } else {
                    ArmsUtils.startActivity(BindedActivity.class);
                }
                break;
            case R.id.tv_delete_account:
                // Closing the account does not wait for the profile, unlike the phone row.
                ArmsUtils.startActivity(AccountCloseActivity.class);

                break;
        }
    }

    /**
     * Builds a UserComponent from the app component and this activity, handed to the user module,
     * then injects this activity's members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectAccountSafeActivity(this);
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
     * Attaches this activity to TabAdapterUtils; loadRefresh does the matching detach.
     */
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    /**
     * From here on, each host callback that this screen does not handle itself is passed straight
     * to PageViewHelper, with this activity as the host.
     */
    @Override
    public void onConfirmOrder(OrderDetailData data) {
        PageViewHelper.onConfirmOrder(this, data);
    }

    @Override
    public void onConfirmRecever() {
        PageViewHelper.onConfirmRecever(this);
    }

    @Override
    public void onGetAudit(PageBean<AuditDataBean> bean) {
        PageViewHelper.onGetAudit(this, bean);
    }

    public void onGetCouponList(PageBean<CouponBean> bean) {
        PageViewHelper.onGetCouponList(this, bean);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean bean) {
        PageViewHelper.onGetCurriculumnDetail(this, bean);
    }

    @Override
    public void onGetData(Object o) {
        PageViewHelper.onGetData(this, o);
    }

    @Override
    public void onGetData(Object o, int i) {
        PageViewHelper.onGetData(this, o, i);
    }

    @Override
    public void onGetData(List list) {
        PageViewHelper.onGetData(this, list);
    }

    @Override
    public void onGetData(List list, int i) {
        PageViewHelper.onGetData(this, list, i);
    }

    public void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> list1,
            ArrayList<ArrayList<ArrayList<String>>> list2) {
        PageViewHelper.onGetData(this, list, list1, list2);
    }

    public void onGetMedicalClass(List<MedicalClassBean> list) {
        PageViewHelper.onGetMedicalClass(this, list);
    }

    public void onGetOrderList(List<OrderBean> list) {
        PageViewHelper.onGetOrderList(this, list);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData data) {
        PageViewHelper.onGetOrderTetail(this, data);
    }

    @Override
    public void onGetPermission() {
        PageViewHelper.onGetPermission(this);
    }

    public void onGetTodaySubmitCount() {
        PageViewHelper.onGetTodaySubmitCount(this);
    }

    @Override
    public void onGetToolNumber(ToolNumberBean bean) {
        PageViewHelper.onGetToolNumber(this, bean);
    }

    /**
     * List results go to TabAdapterUtils, not PageViewHelper.
     */
    @Override
    public void onLoadList(List list) {
        TabAdapterUtils.updateList(this, list);
    }

    public void onNeverGetPermission() {
        PageViewHelper.onNeverGetPermission(this);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.onQuickBindSuccess(this);
    }

    @Override
    public void onSetUserConfigSuc() {
        PageViewHelper.onSetUserConfigSuc(this);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean bean, int i) {
        PageViewHelper.onUploadImageSuccess(this, bean, i);
    }

    @Override
    public void onUploadImageToYB(String s, int i) {
        PageViewHelper.onUploadImageToYB(this, s, i);
    }

    @Override
    public void onUserCreateCloseSuss() {
        PageViewHelper.onUserCreateCloseSuss(this);
    }

    public void onUserFeedSuccess() {
        PageViewHelper.onUserFeedSuccess(this);
    }

    /**
     * The adapter comes from TabAdapterUtils for this host.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    /**
     * Countdown text and its completion are both handled by PageViewHelper.
     */
    @Override
    public void setCountDown(String s) {
        PageViewHelper.setCountDown(this, s);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.setCountDownComplete(this);
    }

    @Override
    public void showConfirmOder() {
        PageViewHelper.showConfirmOder(this);
    }
}
