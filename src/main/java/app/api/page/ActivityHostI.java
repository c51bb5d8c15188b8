/*
 * Declares the callbacks a presenter uses to report results to a main screen, and joins
 * NetErrorView and TabListView. Except for getActivity, every method declared here is a default
 * with an empty body. An implementor therefore overrides only the callbacks its screen shows, and
 * calls to the others have no effect.
 */
package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main host view; joins network-error and tab-list behaviour with many result callbacks. A screen
 * overrides the callbacks it shows; the others do nothing.
 */
public interface ActivityHostI extends NetErrorView, TabListView {
    default void showConfirmOder() {
    }

    @Override
    Activity getActivity();

    default void onConfirmOrder(OrderDetailData orderDetailData) {
    }

    default void onConfirmRecever() {
    }

    default void onGetAudit(PageBean<AuditDataBean> pageBean) {
    }

    /**
     * Four onGetData overloads follow, and the compiler picks one by the argument's static type.
     * For example, host.onGetData(list) with a List-typed argument reaches the List form, while
     * the same list held in an Object variable reaches this one.
     */
    default void onGetData(Object object) {
    }

    default void onGetData(Object object, int type) {
    }

    default void onGetData(List list) {
    }

    default void onGetData(List list, int type) {
    }

    default void onGetOrderTetail(OrderDetailData orderDetailData) {
    }

    default void onGetPermission() {
    }

    default void onGetPersonInfo(UserInfoBean userInfoBean) {
    }

    default void onGetToolNumber(ToolNumberBean toolNumberBean) {
    }

    default void onSetUserConfigSuc() {
    }

    default void onUploadImageSuccess(UploadImageBean data,int type) {
    }

    default void onUploadImageToYB(String ybpath,int type) {
    }

    default void onUserCreateCloseSuss() {
    }

    default void setCountDown(String text) {
    }

    default void setCountDownComplete() {
    }

    default void onGetCouponList(PageBean<CouponBean> pageBean) {
    }

    default void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfosBean) {
    }

    /**
     * Overloads onGetData again, with three arguments. A screen that overrides one onGetData form
     * does not receive calls made to the other forms.
     */
    default void onGetData(List<RegionBean> list, ArrayList<ArrayList<String>> list1, ArrayList<ArrayList<ArrayList<String>>> list2) {
    }

    default void onGetMedicalClass(List<MedicalClassBean> list) {
    }

    default void onGetOrderList(List<OrderBean> list) {
    }

    default void onGetTodaySubmitCount() {
    }

    default void onNeverGetPermission() {
    }

    default void onQuickBindSuccess() {
    }

    default void onUserFeedSuccess() {
    }
}
