/*
 * Static helpers whose first argument is always an ActivityHostI, followed by data mirroring the
 * host's result callbacks. All bodies are empty. No method calls back into the host, reads its
 * arguments or keeps state, so each call returns immediately and nulls pass through without an
 * exception.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class PageViewHelper {

    /**
     * resetView, clearSelection, showRetry, onRefreshDone, showNoData, hideNoData, startRefresh,
     * stopRefresh, showContent and showEmptyState take only the host and carry no data.
     */
    public static void resetView(ActivityHostI host) {

    }

    public static void showOrderDetailData(ActivityHostI host, OrderDetailData orderDetailData) {

    }

    public static void clearSelection(ActivityHostI host) {

    }

    /**
     * appendPage and refreshPage take a raw PageBean, so the page's content type is unchecked.
     */
    public static void appendPage(ActivityHostI host, PageBean page) {

    }

    public static void refreshPage(ActivityHostI host, PageBean page) {

    }

    public static void showCurriculum(ActivityHostI host, CurriculumInfosBean curriculumInfosBean) {

    }

    public static void showObject(ActivityHostI host, Object object) {

    }

    /**
     * The index arguments of showObjectAt and showListAt are not bounds-checked, and negative
     * values pass without error.
     */
    public static void showObjectAt(ActivityHostI host, Object object, int index) {

    }

    public static void showList(ActivityHostI host, List list) {

    }

    public static void showListAt(ActivityHostI host, List list, int index) {

    }

    /**
     * Takes a raw List and raw ArrayLists, whereas onGetData below types the same three arguments
     * as regions and nested string lists.
     */
    public static void showPagedList(ActivityHostI host, List list, ArrayList list1, ArrayList list2) {

    }

    public static void appendList(ActivityHostI host, List list) {

    }

    public static void replaceList(ActivityHostI host, List list) {

    }

    public static void updateOrderDetail(ActivityHostI host, OrderDetailData orderDetailData) {

    }

    public static void showRetry(ActivityHostI host) {

    }

    public static void showUserInfo(ActivityHostI host, UserInfoBean userInfoBean) {

    }

    public static void onRefreshDone(ActivityHostI host) {

    }

    public static void showToolNumber(ActivityHostI host, ToolNumberBean toolNumberBean) {

    }

    public static void showNoData(ActivityHostI host) {

    }

    public static void hideNoData(ActivityHostI host) {

    }

    /**
     * startRefresh and stopRefresh keep no flag between them, so they may be called in any order
     * or repeated.
     */
    public static void startRefresh(ActivityHostI host) {

    }

    public static void showUploadResult(ActivityHostI host, UploadImageBean uploadImageBean, int type) {

    }

    /**
     * code is a plain int with no range check, and msg is not read and may be null.
     */
    public static void showStatus(ActivityHostI host, String msg, int code) {

    }

    public static void stopRefresh(ActivityHostI host) {

    }

    public static void showContent(ActivityHostI host) {

    }

    public static void showTitle(ActivityHostI host, String title) {

    }

    public static void showEmptyState(ActivityHostI host) {

    }

    /*
     * The forms below carry the names of the ActivityHostI callbacks they stand for.
     */

    public static void showConfirmOder(ActivityHostI host) {

    }

    /**
     * Unlike ActivityHostI.onConfirmOrder, this does not dispatch to host. Its body is empty, so
     * calling it in place of the interface method changes nothing on the screen.
     */
    public static void onConfirmOrder(ActivityHostI host, OrderDetailData orderDetailData) {

    }

    public static void onConfirmRecever(ActivityHostI host) {

    }

    public static void onGetAudit(ActivityHostI host, PageBean<AuditDataBean> pageBean) {

    }

    public static void onGetCouponList(ActivityHostI host, PageBean<CouponBean> pageBean) {

    }

    public static void onGetCurriculumnDetail(ActivityHostI host, CurriculumInfosBean curriculumInfosBean) {

    }

    /**
     * The overload is chosen statically. For example, onGetData(host, new ArrayList<>()) binds to
     * the List form below rather than this Object form, because List is more specific. A list held
     * in an Object variable binds here.
     */
    public static void onGetData(ActivityHostI host, Object object) {

    }

    /**
     * With an int as the last argument, a List-typed value still prefers the List-and-int form
     * below.
     */
    public static void onGetData(ActivityHostI host, Object object, int type) {

    }

    public static void onGetData(ActivityHostI host, List list) {

    }

    public static void onGetData(ActivityHostI host, List list, int type) {

    }

    /**
     * This is the only generically typed overload. A raw ArrayList argument compiles here with an
     * unchecked warning.
     */
    public static void onGetData(ActivityHostI host, List<RegionBean> list, ArrayList<ArrayList<String>> list1, ArrayList<ArrayList<ArrayList<String>>> list2) {

    }

    public static void onGetMedicalClass(ActivityHostI host, List<MedicalClassBean> list) {

    }

    public static void onGetOrderList(ActivityHostI host, List<OrderBean> list) {

    }

    public static void onGetOrderTetail(ActivityHostI host, OrderDetailData orderDetailData) {

    }

    public static void onGetPermission(ActivityHostI host) {

    }

    public static void onGetPersonInfo(ActivityHostI host, UserInfoBean userInfoBean) {

    }

    public static void onGetTodaySubmitCount(ActivityHostI host) {

    }

    public static void onGetToolNumber(ActivityHostI host, ToolNumberBean toolNumberBean) {

    }

    public static void onNeverGetPermission(ActivityHostI host) {

    }

    public static void onQuickBindSuccess(ActivityHostI host) {

    }

    public static void onSetUserConfigSuc(ActivityHostI host) {

    }

    /**
     * type is not read, so any int value is accepted.
     */
    public static void onUploadImageSuccess(ActivityHostI host, UploadImageBean data, int type) {

    }

    public static void onUploadImageToYB(ActivityHostI host, String ybpath, int type) {

    }

    public static void onUserCreateCloseSuss(ActivityHostI host) {

    }

    public static void onUserFeedSuccess(ActivityHostI host) {

    }

    /**
     * text may be null. setCountDownComplete keeps no countdown state, so it can be called without
     * a prior setCountDown.
     */
    public static void setCountDown(ActivityHostI host, String text) {

    }

    public static void setCountDownComplete(ActivityHostI host) {

    }
}
