/*
 * Logistics lookup screen: the user types a query, submits it to the presenter, and a list result
 * opens LogisticFindedActivity with that query. A clear label is visible only while the search box
 * has text. Most view callbacks are forwarded to PageViewHelper or TabAdapterUtils.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityLogisticFindBinding;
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

import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.tabs.TabAdapterUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 ：物流查询
 */
public class LogisticFindActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {
    private ActivityLogisticFindBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Inflating the layout here lets initView(View) use binding to attach its listeners.
        binding = ActivityLogisticFindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("物流查询");
        // Both views route to onClick in this class instead of to separate listeners.
        binding.rightLabel.setOnClickListener(this);
        binding.btnLogisticSubmit.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the clear label only while the box has text. Clearing it via rightLabel
                // fires this callback with length 0, which hides the label again.
                if (s.length() > 0)
                    binding.rightLabel.setVisibility(View.VISIBLE);
                else
                    binding.rightLabel.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectLogisticFindActivity(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onUserFeedSuccess() {
        PageViewHelper.onUserFeedSuccess(this);
    }

    @Override
    public void onGetTodaySubmitCount() {
        PageViewHelper.onGetTodaySubmitCount(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogisticSubmit:
                // Sends the current query text along with the numbers 10 and 1; the result arrives
                // in onGetData(List).
                mPresenter.loadLogisticList(binding.searchInput.getText().toString(), 10, 1);
                // Hides the soft keyboard after submitting so that the result screen is not
                // covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
                break;
            case R.id.rightLabel:
                // Empties the query; the text watcher then hides this label.
                binding.searchInput.setText("");
                break;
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

    public void onGetToolNumber(ToolNumberBean bean) {
        PageViewHelper.onGetToolNumber(this, bean);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.onQuickBindSuccess(this);
    }

    public void onConfirmOrder(OrderDetailData bean) {
        PageViewHelper.onConfirmOrder(this, bean);
    }

    public void onGetOrderList(List<OrderBean> items) {
        PageViewHelper.onGetOrderList(this, items);
    }

    public void onConfirmRecever() {
        PageViewHelper.onConfirmRecever(this);
    }

    public void onGetOrderTetail(OrderDetailData bean) {
        PageViewHelper.onGetOrderTetail(this, bean);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean bean, int type) {
        PageViewHelper.onUploadImageSuccess(this, bean, type);
    }

    @Override
    public void onUploadImageToYB(String imgUrl, int pos) {
        PageViewHelper.onUploadImageToYB(this, imgUrl, pos);
    }

    @Override
    public void onGetData(List<RegionBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        PageViewHelper.onGetData(this, options1Items, options2Items, options3Items);
    }

    @Override
    public void onNeverGetPermission() {
        // When the permission is permanently refused, this screen shows the no-data state rather
        // than a settings prompt.
        PageViewHelper.showNoData(this);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean info) {
        PageViewHelper.onGetPersonInfo(this, info);
    }

    public void onGetAudit(PageBean<AuditDataBean> bean) {
        PageViewHelper.onGetAudit(this, bean);
    }

    public void onGetCouponList(PageBean<CouponBean> bean) {
        PageViewHelper.onGetCouponList(this, bean);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean curriculumDetailBean) {
        PageViewHelper.onGetCurriculumnDetail(this, curriculumDetailBean);
    }

    @Override
    public void onGetData(Object data) {
        // The remaining callbacks forward to PageViewHelper, except the list result and
        // onLoadList.
        PageViewHelper.onGetData(this, data);
    }

    public void onGetMedicalClass(List<MedicalClassBean> items) {
        PageViewHelper.onGetMedicalClass(this, items);
    }

    public void onSetUserConfigSuc() {
        PageViewHelper.onSetUserConfigSuc(this);
    }

    public void onUserCreateCloseSuss() {
        PageViewHelper.onUserCreateCloseSuss(this);
    }

    @Override
    public void onGetPermission() {
        PageViewHelper.onGetPermission(this);
    }


    @Override
    public void onGetData(Object obj, int tag) {
        PageViewHelper.onGetData(this, obj, tag);
    }

    @Override
    public void onGetData(List items) {
        // Ignores the items and opens the result screen with the text in the box when the result
        // arrives, so an edit made after submitting changes the query that is passed on.
        LogisticFindedActivity.startActivity(getActivity(), binding.searchInput.getText().toString());
    }

    @Override
    public void onGetData(List items, int position) {
        PageViewHelper.onGetData(this, items, position);
    }

    @Override
    public void onLoadList(List items) {
        // Lists from onLoadList go to TabAdapterUtils, which updates the adapter built in
        // provideAdapter.
        TabAdapterUtils.updateList(this, items);
    }

    @Override
    public void showConfirmOder() {
        PageViewHelper.showConfirmOder(this);
    }

    @Override
    public void setCountDown(String countDown) {
        PageViewHelper.setCountDown(this, countDown);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.setCountDownComplete(this);
    }

    @Override
    public void loadRefresh() {
        // loadRefresh calls detachView and loadNext calls attachView on TabAdapterUtils.
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }
}
