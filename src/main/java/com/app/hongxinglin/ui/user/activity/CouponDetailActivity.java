/*
 * Shows one coupon and the CouponClassFragment list embedded in its layout. initArgs reads
 * couponId and status from the launch bundle, and loadData asks the presenter for the coupon and
 * tells the fragment to load the same id. onGetCouponData overwrites the bean's status with the
 * one from the bundle before showCoupon draws it, so the badge follows the caller's status. The
 * list hooks at the end go through TabAdapterUtils.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityCouponDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.presenter.CouponPresenter;

import app.injection.component.CouponComponent;
import app.injection.component.DaggerCouponComponent;
import app.api.page.CouponView;
import app.api.page.CouponViewHelper;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.List;

public class CouponDetailActivity extends BaseAppActivity<CouponPresenter> implements CouponView {
    /**
     * Set in initView(Bundle), and every drawing method reads the coupon views through it.
     */
    public ActivityCouponDetailBinding binding;
    /**
     * 0 when the bundle lacks "couponId"; loadData then skips the presenter request.
     */
    public int  couponId;
    /**
     * Comes from the launch bundle and replaces whatever status the loaded coupon carries.
     */
    public int  status;


    public void refreshCouponFragment() {
        // Found by its id in this layout; when it is absent nothing is refreshed.
        CouponClassFragment couponClassFragment = (CouponClassFragment) getSupportFragmentManager().findFragmentById(R.id.coupon_class_fragment);
        if (couponClassFragment != null) {
            couponClassFragment.loadCouponById(couponId);
        }
    }

    public void showCoupon(CouponBean coupon) {
        if(coupon == null){
            return;
        }

        binding.layoutCoupon.tvCouponName.setText(coupon.getCouponName());
        binding.layoutCoupon.tvFaceAmount.setText(String.valueOf(coupon.getFaceAmount()));
        // A threshold flag of 1 shows the "full amount" text with usedAmount filled in; any other
        // value shows the no-threshold text.
        binding.layoutCoupon.tvThreshold.setText(coupon.getIsThreshold() == 1 ? getString(R.string.tip_discount_full, String.valueOf(coupon.getUsedAmount())) : getString(R.string.tip_discount_all));

        binding.layoutCoupon.tvCouponName.setText(coupon.getCouponName());
        binding.layoutCoupon.tvDate.setText(coupon.getStartEndDate());

        binding.layoutCoupon.ivStatus.setVisibility(View.VISIBLE);
        // Statuses 1, 2 and 3 each pick their own badge; any other value, such as 0 from a bundle
        // with no "status", falls to bg_coupon_money4.
        if (coupon.getStatus() == 1) binding.layoutCoupon.ivStatus.setBackgroundResource(R.drawable.bg_coupon_money);
        else if (coupon.getStatus() == 2) binding.layoutCoupon.ivStatus.setBackgroundResource(R.drawable.bg_coupon_money2);
        else if (coupon.getStatus() == 3) binding.layoutCoupon.ivStatus.setBackgroundResource(R.drawable.bg_coupon_money3);
        else binding.layoutCoupon.ivStatus.setBackgroundResource(R.drawable.bg_coupon_money4);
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CouponComponent.Builder builder = DaggerCouponComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectCouponDetailActivity(this);
    }



    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            this.couponId = bundle.getInt("couponId", 0);
            this.status = bundle.getInt("status", 0);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.text_onsale_coupon));
        // Setup carries on after the message; loadData then makes no coupon request but still
        // refreshes the fragment, and loadCouponById(0) there reports "暂无商品".
        if (this.couponId == 0) {
            showMessage(getString(R.string.hint_invalid_coupon));
        }
        super.initData(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The content view is set from the binding here, and 0 is returned in place of a layout
        // resource id.
        this.binding = ActivityCouponDetailBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {

        super.loadData();
        if (this.couponId != 0) {
            this.mPresenter.loadCouponData(this.couponId);
        }
        // Runs even when couponId is 0, so the fragment shows its own error in that case.
        refreshCouponFragment();
    }

    @Override
    public void onIsCouponGetData(boolean isGet) {
        CouponViewHelper.showCouponStatus(this, isGet);
    }

    @Override
    public void onGetCoupon(boolean isSuccess) {
        CouponViewHelper.showCouponResult(this, isSuccess);
    }

    @Override
    public void onGetCouponData(CouponBean data) {
        if (data != null) {
            // The bundle's status replaces the server's before drawing, which decides the badge in
            // showCoupon.
            data.setStatus(this.status);
            showCoupon(data);
        }
    }

    @Override
    public void onGetServerTime(long time) {
        CouponViewHelper.showServerTime(this, time);
    }



    /**
     * These list hooks pass this activity to TabAdapterUtils.
     */
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List dataList) {
        TabAdapterUtils.updateList(this, dataList);
    }
}
