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
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface PayView extends IView {
    Activity getActivity();

    default void onAddAddressSuc() {
    }

    default void onGenderOrderFailed(BaseResponse baseResponse) {
    }

    default void onGennerOrderSuccess(OrderGenderResultBean orderGenderResultBean) {
    }

    default void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfosBean) {
    }

    default void onGetOrderTetail(OrderDetailData orderDetailData) {
    }

    /**
     * The boolean travels with the list, so callers should not infer it from the list size.
     */
    default void onGetUserAddress(List<UserAddressBean> list, boolean isHaveAdd) {
    }

    default void onGetUserCoupons(List<CouponBean> list) {
    }

    default void onSignUpSuc() {
    }
}
