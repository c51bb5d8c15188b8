/*
 * Static helpers that each take a PayView plus optional data. Every body is empty, so a call
 * returns immediately, leaves the view untouched and never dereferences its arguments, and null
 * inputs throw nothing.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;

import java.util.ArrayList;
import java.util.List;

public final class OrderViewHelper {

    public static void hideLoading(PayView view) {

    }

    public static void showResponseError(PayView view, BaseResponse response) {

    }

    public static void showOrderResult(PayView view, OrderGenderResultBean orderGenderResult) {

    }

    public static void showCollectionDetail(PayView view, CollectionDetail collectionDetail) {

    }

    /**
     * Takes the same raw List plus two ArrayLists as AddressViewHelper.showAddressPage.
     */
    public static void showListPage(PayView view, List list, ArrayList list1, ArrayList list2) {

    }

    public static void showOrderDetail(PayView view, OrderDetailData orderDetailData) {

    }

    public static void showEmpty(PayView view) {

    }

    /**
     * The boolean travels beside the list, the same pair that PayView.onGetUserAddress takes.
     */
    public static void showAddresses(PayView view, List list, boolean empty) {

    }

    public static void showCoupons(PayView view, List list) {

    }

    public static void showSuccess(PayView view) {

    }

    public static void showFailure(PayView view) {

    }

    public static void dismissDialog(PayView view) {

    }

    /**
     * code is a plain int with no range check, and msg is not read.
     */
    public static void showMessage(PayView view, String msg, int code) {

    }
}
