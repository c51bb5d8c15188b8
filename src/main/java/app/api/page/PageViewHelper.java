package app.api.page;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every helper here has an empty body, so calling one has no effect on the host.
 */
public final class PageViewHelper {

    public static void resetView(ActivityHostI host) {

    }

    public static void showOrderDetailData(ActivityHostI host, OrderDetailData orderDetailData) {

    }

    public static void clearSelection(ActivityHostI host) {

    }

    /**
     * appendPage and refreshPage take a raw PageBean, so item types are not checked at compile
     * time.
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
     * The index is passed as is and never checked against any bounds.
     */
    public static void showObjectAt(ActivityHostI host, Object object, int index) {

    }

    public static void showList(ActivityHostI host, List list) {

    }

    public static void showListAt(ActivityHostI host, List list, int index) {

    }

    /**
     * The two ArrayList arguments are accepted and never read.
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

    public static void startRefresh(ActivityHostI host) {

    }

    /**
     * The type value is passed through unchecked; its meaning is set by the caller.
     */
    public static void showUploadResult(ActivityHostI host, UploadImageBean uploadImageBean, int type) {

    }

    /**
     * Message and code are accepted together but never used.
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
}
