/*
 * Shows the paged list of curriculum entries linked to one coupon. The host calls loadCouponById,
 * which keeps a positive id and then runs getData, and getData asks the presenter for the current
 * page of that coupon. A zero or negative id makes no request and reports an error instead. The
 * CouponView callbacks are passed on to CouponViewHelper.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.CouponPresenter;
import com.app.hongxinglin.ui.user.adapter.CouponClassItemType;

import app.injection.component.CouponComponent;
import app.injection.component.DaggerCouponComponent;
import app.api.page.CouponView;
import app.api.page.CouponViewHelper;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class CouponClassFragment extends BaseAppListFragment<CouponPresenter> implements CouponView {
    /**
     * 0 means no coupon yet, and getData makes no request until loadCouponById stores a positive
     * id.
     */
    public int couponId;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CouponComponent.Builder builder = DaggerCouponComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectCouponClassFragment(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.recyclerView.setBackgroundResource(R.color.list_background);
    }

    @Override
    public void getData() {
        if (this.couponId != 0) {
            // pageIndex comes from the base list fragment, so the same call serves the first and
            // later pages.
            mPresenter.loadCurriculumList(this.couponId, this.pageIndex);
        }
    }

    public void loadCouponById(int couponId) {
        // For example loadCouponById(0) shows "暂无商品" and leaves couponId at whatever earlier value
        // it had.
        if (couponId > 0) {
            this.couponId = couponId;
            getData();
        } else {
            onLoadError("暂无商品");
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map items = new HashMap<>();

        // Raw map: every CurriculumInfosBean row is drawn by CouponClassItemType.
        items.put(CurriculumInfosBean.class, new CouponClassItemType(getContext()));

        return AdapterFactory.createAdapter(this.binding.recyclerView, this.dataList, items, new LinearLayoutManager(getContext()));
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
        CouponViewHelper.showCouponData(this, data);
    }

    @Override
    public void onGetServerTime(long time) {
        CouponViewHelper.showServerTime(this, time);
    }
}
