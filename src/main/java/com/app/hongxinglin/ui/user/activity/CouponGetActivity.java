/*
 * Adds a claim button to the coupon detail screen. loadData asks for the server time, the coupon
 * data and whether the coupon may be claimed. Each of the three answers records its value and
 * calls updateButtonState, and that method does nothing until all three are in. The button's text
 * and enabled state then follow from comparing the server time with the coupon's dates and counts.
 * A click exchanges the coupon only while couponGot is true, and a successful exchange clears that
 * flag.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.entity.CouponBean;

import app.tabs.TabAdapterUtils;
import app.adapter.PlayIdGenerator;
import shared.framework.base.mvp.ActivityHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class CouponGetActivity extends CouponDetailActivity implements View.OnClickListener {
    public CouponBean coupon;
    /**
     * Despite the name, only onIsCouponGetData sets this.
     */
    public boolean    couponDataReceived = false; // 是否已收到coupon数据
    public boolean    serverTimeReceived = false; // 是否已收到serverTime数据
    /**
     * Starts as local time, but updateButtonState uses it only after onGetServerTime has replaced
     * it.
     */
    public long       serverTime         = System.currentTimeMillis(); // 初始化为本地时间
    public boolean    couponGot          = false;


    @Override
    public void showCoupon(CouponBean coupon) {
        super.showCoupon(coupon);
        // The parent shows the status badge, and this screen hides it again straight after.
        binding.layoutCoupon.ivStatus.setVisibility(View.GONE);//隐藏状态标签
    }

    public final void updateButtonState() {
        // The three answers can come in any order, so each caller runs this and only the last one
        // gets past the check.
        if (coupon == null || !couponDataReceived || !serverTimeReceived) {
            return;
        }

        // Date-only pattern: each parsed date is midnight at the start of that day in the device
        // time zone, so a server time later on the end day already counts as past the end.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Enabled first; each blocking case below turns it off again.
            binding.btnGetCoupon.setEnabled(true);
            if(!couponGot){
                binding.btnGetCoupon.setText(R.string.btn_get_coupon);

                long startTime = formatter.parse(coupon.getStartDate()).getTime();
                long endTime = formatter.parse(coupon.getEndDate()).getTime();

                if (serverTime < startTime) {//未开始
                    // The gap in milliseconds becomes seconds, so a start 90,000 ms ahead shows a
                    // countdown for 90.
                    binding.btnGetCoupon.setText(PlayIdGenerator.formatCountdown((int) ((startTime - serverTime) / 1000)));
                    binding.btnGetCoupon.setEnabled(false);
                } else if (serverTime > endTime) {//已过期
                    binding.btnGetCoupon.setText(R.string.tip_coupon_expired);
                    binding.btnGetCoupon.setEnabled(false);
                }

                // Reloads the fragment's list every time this branch runs.
                refreshCouponFragment();
            }else {
                binding.btnGetCoupon.setText(R.string.tip_coupon_got);

                // The activity window has times of day, so it is parsed with a second pattern.
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long startTime = formatter1.parse(coupon.getActivityStartDate()).getTime();
                long endTime = formatter1.parse(coupon.getActivityEndDate()).getTime();

                // Within the activity window and with a status other than 2, the button stays
                // enabled unless the number given out has reached the number granted.
                if (serverTime >= startTime && serverTime <= endTime && coupon.getStatus() != 2) {//进行中
                    if(coupon.getGiveNum() >= coupon.getGrantNum()){
                        binding.btnGetCoupon.setText(R.string.tip_coupon_send_out);
                        binding.btnGetCoupon.setEnabled(false);
                    }
                }else {
                    // Reached either outside the window or inside it with status 2; in the second
                    // case neither test matches, so the button stays enabled with the "got" text.
                    if (serverTime < startTime) {//未开始
                        binding.btnGetCoupon.setText(R.string.tip_coupon_not_started);
                        binding.btnGetCoupon.setEnabled(false);
                    } else if (serverTime > endTime) {//已结束
                        binding.btnGetCoupon.setText(R.string.tip_coupon_end);
                        binding.btnGetCoupon.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            // A date that won't parse ends the update here, with the button left enabled from the
            // first step.
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(R.string.title_get_coupon);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.btnGetCoupon.setVisibility(View.VISIBLE);
        binding.btnGetCoupon.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Unlike the parent, this does not call super.loadData, and it asks for the server time
        // even when couponId is 0.
        this.mPresenter.loadServerTime();
        if (this.couponId != 0) {
            this.mPresenter.loadCouponData(this.couponId);
            this.mPresenter.checkCouponGetData(this.couponId);
        }
        refreshCouponFragment();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_coupon) {
            if (this.couponId != 0) {
                // The exchange goes out only when the claim check said yes; otherwise the "cannot
                // get" message shows, and with couponId 0 a click does nothing.
                if (couponGot && this.mPresenter != null) {
                    this.mPresenter.exchangeCoupon(this.couponId);
                    return;
                }
                showMessage(getString(R.string.tip_coupon_cannot_get));
            }
        }
    }

    @Override
    public void onIsCouponGetData(boolean isGet) {
        couponGot = isGet;
        // Counts as the claim-status answer that updateButtonState waits for.
        couponDataReceived = true;
        updateButtonState();
    }

    @Override
    public void onGetCoupon(boolean isSuccess) {
        if (isSuccess) {
            // After a successful claim the flag is cleared, so the button switches to the
            // held branch and a second exchange is blocked.
            couponGot = false;
            updateButtonState();
            refreshCouponFragment();
        }
    }

    @Override
    public void onGetCouponData(CouponBean data) {
        if (data != null) {
            // Kept so that later updates can read the coupon's dates and counts.
            this.coupon = data;
            showCoupon(coupon);
            updateButtonState();
        }
    }

    @Override
    public void onGetServerTime(long time) {
        this.serverTime = time;
        // From now on the dates are compared with the server's clock, not the device's.
        serverTimeReceived = true;
        updateButtonState();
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
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void onLoadList(List dataList) {
        TabAdapterUtils.updateList(this, dataList);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }
}
