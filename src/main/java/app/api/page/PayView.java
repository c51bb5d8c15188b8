package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Callbacks for the pay and order screens; getActivity lets a presenter reach the hosting
 * Activity.
 */
public interface PayView extends IView {
    Activity getActivity();

    void onAddAddressSuc();

    void onGenderOrderFailed(BaseResponse baseResponse);

    void onGennerOrderSuccess(OrderGenderResultBean orderGenderResultBean);

    void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfosBean);

    void onGetOrderTetail(OrderDetailData orderDetailData);

    /**
     * The boolean travels with the list, so callers should not infer it from the list size.
     */
    void onGetUserAddress(List<UserAddressBean> list, boolean isHaveAdd);

    void onGetUserCoupons(List<CouponBean> list);

    void onSignUpSuc();
}
