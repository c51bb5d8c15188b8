package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import java.util.List;

/**
 * Main host view; joins network-error and tab-list behaviour with many result callbacks.
 */
public interface ActivityHostI extends NetErrorView, TabListView {
    void showConfirmOder();

    /**
     * Redeclared here so the return type is Activity.
     */
    @Override
    Activity getActivity();

    void onConfirmOrder(OrderDetailData orderDetailData);

    void onConfirmRecever();

    void onGetAudit(PageBean<AuditDataBean> pageBean);

    /**
     * The onGetData overloads split on Object versus List and on an optional int type, so a List
     * argument always picks the List forms.
     */
    void onGetData(Object object);

    void onGetData(Object object, int type);

    void onGetData(List list);

    void onGetData(List list, int type);

    void onGetOrderTetail(OrderDetailData orderDetailData);

    void onGetPermission();

    void onGetPersonInfo(UserInfoBean userInfoBean);

    void onGetToolNumber(ToolNumberBean toolNumberBean);

    void onSetUserConfigSuc();

    /**
     * The type int returns with the upload result, so the caller can match it to its request.
     */
    void onUploadImageSuccess(UploadImageBean data,int type);

    void onUploadImageToYB(String ybpath,int type);

    void onUserCreateCloseSuss();

    /**
     * The countdown text arrives already formatted as a String.
     */
    void setCountDown(String text);

    void setCountDownComplete();
}
