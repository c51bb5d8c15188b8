/*
 * Shows a paged coupon list of one type, rendering CouponBean entries with MyCouponItemType on a
 * white background. The type travels in the arguments under "type" and the coupon component
 * injects the presenter. getData asks the presenter for the current page, and the coupon result
 * callbacks are handed to CouponViewHelper along with this fragment.
 */
package com.app.hongxinglin.ui.user.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.presenter.CouponPresenter;
import com.app.hongxinglin.ui.user.adapter.MyCouponItemType;
import com.app.hongxinglin.view.LodingFrameLayout;

import app.adapter.AdapterFactory;
import app.core.base.ui.adapter.ItemViewBinder;
import app.api.page.CouponView;
import app.api.page.CouponViewHelper;
import app.injection.component.CouponComponent;
import app.injection.component.DaggerCouponComponent;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class CouponListFragment extends BaseAppListFragment<CouponPresenter>
        implements CouponView, LodingFrameLayout.OnLoadNetListener {

    /**
     * The key "type" must match the one initArgs reads.
     */
    public static CouponListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CouponListFragment instance = new CouponListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public int couponType; // 优惠卷类型

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CouponComponent.Builder builder = DaggerCouponComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Rereads the fragment's own arguments and ignores the bundle passed in. If there are no
        // arguments, couponType stays 0.
        bundle = getArguments();
        if (bundle != null) {
            couponType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        binding.recyclerView.setBackgroundResource(R.color.bg_white);
    }

    @Override
    public void getData() {
        // The argument order is type first, then page, which is the reverse of the certificate
        // presenters' calls.
        mPresenter.loadCouponList(couponType, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map<Class, ItemViewBinder> map = new HashMap();
        // Only CouponBean entries are registered for this list.
        map.put(CouponBean.class, new MyCouponItemType(mContext));
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(mContext));
    }

    @Override
    public void onGetCoupon(boolean success) {
        // Each coupon callback is forwarded to CouponViewHelper with this fragment, so display
        // logic lives there.
        CouponViewHelper.showCouponResult(this, success);
    }

    @Override
    public void onGetCouponData(CouponBean data) {
        CouponViewHelper.showCouponData(this, data);
    }

    @Override
    public void onGetServerTime(long time) {
        CouponViewHelper.showServerTime(this, time);
    }

    @Override
    public void onIsCouponGetData(boolean couponGetData) {
        CouponViewHelper.showCouponStatus(this, couponGetData);
    }

}
