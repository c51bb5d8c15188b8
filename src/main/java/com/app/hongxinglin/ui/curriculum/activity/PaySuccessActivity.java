/*
 * Shows the result screen after a payment, driven by the launch bundle and by the course detail.
 * initArgs reads the price and course data, and initData shows or hides the price row and the
 * info-collection button and hint. When only a course id was passed, initData asks the presenter
 * for the detail, and onGetCurriculumDetail applies the same visibility rules once it arrives.
 * Clicks open the info-collection screen (request code 2), open the course detail page after
 * closing older detail pages, or just close this screen. The remaining PayView callbacks all
 * delegate to OrderViewHelper.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.ActivityPaySuccessBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.presenter.PayPresenter;
import com.app.hongxinglin.ui.user.activity.OrderDetailActivity;
import com.app.hongxinglin.view.HxlOnClick;
import com.app.hongxinglin.view.HxlOnClickBinder;

import app.injection.component.DaggerPayComponent;
import app.injection.component.PayComponent;
import app.api.page.OrderViewHelper;
import app.api.page.PayView;
import app.api.view.CourseNavigator;
import app.adapter.AdapterFactory;
import com.jess.arms.integration.AppManager;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class PaySuccessActivity extends BaseAppActivity<PayPresenter> implements
        PayView {
    /**
     * Inflated in initView; initData, onGetCurriculumDetail and onActivityResult all read it, so
     * they need initView to have run first.
     */
    public ActivityPaySuccessBinding binding;

    /**
     * Price text as passed in the bundle; null hides the whole price row instead of showing an
     * empty amount.
     */
    public String payPrice;
    /**
     * Used only when no course object was passed, as the key for the detail request.
     */
    public String curriculumId;
    /**
     * Either passed in under "detail" or filled later by onGetCurriculumDetail; while it is null
     * the view-course button shows a loading toast instead of navigating.
     */
    public CurriculumInfosBean curriculumInfo;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            curriculumId = bundle.getString("id");
            curriculumInfo = (CurriculumInfosBean) bundle.getSerializable("detail");
            payPrice = bundle.getString("payPrice");
            String curriculumName = bundle.getString("curriculumName");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The amount is shown as is with a yuan sign in front, e.g. "99.00" becomes "￥99.00"; an
        // empty string still shows the row with only the sign.
        if (payPrice == null) {
            binding.priceLayout.setVisibility(View.GONE);
        } else {
            binding.priceText.setText("￥" + payPrice);
        }
        // The collect-info button appears only when all three conditions hold: the flag is 1,
        // collection info exists and its method is 2.
        if (curriculumInfo != null) {
            if (curriculumInfo.getIsCollectionInfo() == 1
                    && curriculumInfo.getCollectionInfo() != null
                    && curriculumInfo.getCollectionInfo().getCollectionMethod() == 2) {
                binding.collectInfoButton.setVisibility(View.VISIBLE);
                binding.collectInfoHint.setVisibility(View.VISIBLE);
            }

            // This runs after the price branch, so a sell method of 2 hides the price row even
            // when a payPrice was passed.
            if (curriculumInfo.getSellMethod() == 2) {
                binding.sellMethodHint.setVisibility(View.VISIBLE);
                binding.priceLayout.setVisibility(View.GONE);
            }
        } else {
            // With neither a course object nor an id, no request is made, and the view-course
            // button keeps answering with the loading toast.
            if (!TextUtils.isEmpty(curriculumId)) {
                mPresenter.getCurriculumDetail(curriculumId);
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hooks the ids listed in the HxlOnClick annotation on onClick to this activity.
        HxlOnClickBinder.INSTANCE.bind(this);
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call for the collect-info screen; only
        // a RESULT_OK return hides the button, so a cancelled form leaves it available.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            binding.collectInfoButton.setVisibility(View.GONE);
        }
    }

    @HxlOnClick(ids = {
            R.id.view_course_button, R.id.collect_info_button, R.id.done_button
    })
    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so one press cannot open two
        // screens.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect_info_button:
                Intent intent = new Intent(this, CollectInfoActivity.class);
                // The form gets the collection info id and the course code, and needFinish true is
                // passed through to it.
                intent.putExtra("id", curriculumInfo.getCollectionInfo().getId());
                intent.putExtra("currId", curriculumInfo.getCurriculumCode());
                intent.putExtra("needFinish", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.view_course_button:
                // The detail may still be loading when only an id was passed; the tap is ignored
                // with a toast until onGetCurriculumDetail fills the field.
                if (curriculumInfo == null) {
                    ArmsUtils.makeText(this, getString(R.string.pay_success_loading));
                    return;
                }
                // Close any detail page still open before opening the course detail again
                if (AppManager.getAppManager().activityClassIsLive(CurriculumDetailActivity.class)) {
                    AppManager.getAppManager().killActivity(CurriculumDetailActivity.class);
                }
                if (AppManager.getAppManager().activityClassIsLive(SystemClassDetailActivity.class)) {
                    AppManager.getAppManager().killActivity(SystemClassDetailActivity.class);
                }
                // Opens the detail page by course code and category.
                CourseNavigator.navigator.openCurriculumDetail(this, curriculumInfo.getCurriculumCode(),
                        curriculumInfo.getCurriculumCategory());

                // The order detail screen and this screen are closed as well, so going back from
                // the course detail skips the finished payment flow.
                AppManager.getAppManager().killActivity(OrderDetailActivity.class);
                finish();
                break;
            case R.id.done_button:
                finish();
                break;
        }
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean detail) {
        // Storing the detail is what unlocks the view-course and collect-info clicks; the
        // visibility checks match those in initData for a passed-in course.
        this.curriculumInfo = detail;
        if (detail.getIsCollectionInfo() == 1
                && detail.getCollectionInfo() != null
                && detail.getCollectionInfo().getCollectionMethod() == 2) {
            binding.collectInfoButton.setVisibility(View.VISIBLE);
            binding.collectInfoHint.setVisibility(View.VISIBLE);
        }
        if (detail.getSellMethod() == 2) {
            binding.sellMethodHint.setVisibility(View.VISIBLE);
            binding.priceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger pay component with this activity as the view and injects the presenter
        // used by getCurriculumDetail.
        PayComponent.Builder builder = DaggerPayComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void onGenderOrderFailed(BaseResponse baseResponse) {
        // This and the callbacks below only forward their results to OrderViewHelper, with this
        // activity as the host.
        OrderViewHelper.showResponseError(this, baseResponse);
    }


    @Override
    public void onGennerOrderSuccess(OrderGenderResultBean result) {
        OrderViewHelper.showOrderResult(this, result);
    }

    @Override
    public void onSignUpSuc() {
        OrderViewHelper.showSuccess(this);
    }

    public void onSubmitCollectionSuc() {
        OrderViewHelper.dismissDialog(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onGetOrderTetail(OrderDetailData result) {
        OrderViewHelper.showOrderDetail(this, result);
    }

    public void onGetCollectionInfo(CollectionDetail result) {
        OrderViewHelper.showCollectionDetail(this, result);
    }

    public void onGetData(List<RegionBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        OrderViewHelper.showListPage(this,options1Items,options2Items,options3Items);
    }

    @Override
    public void onGetUserCoupons(List<CouponBean> result) {
        OrderViewHelper.showCoupons(this, result);
    }

    @Override
    public void onAddAddressSuc() {
        OrderViewHelper.hideLoading(this);
    }

    public void onNeverGetPermission() {
        OrderViewHelper.showFailure(this);
    }

    public void onGetPermission() {
        OrderViewHelper.showEmpty(this);
    }

    @Override
    public void onGetUserAddress(List<UserAddressBean> result, boolean isDefault) {
        OrderViewHelper.showAddresses(this, result, isDefault);
    }

    public void onUploadSuccess(String result, int code) {
        OrderViewHelper.showMessage(this, result, code);
    }
}
