package app.ui.medical;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import app.tabs.NetErrorView;

import app.tabs.TabListView;

import java.util.List;

/**
 * Combines network error and tab list callbacks. getActivity is redeclared to bind both parent
 * declarations to one method.
 */
public interface MedicalView extends NetErrorView, TabListView {

    @Override
    Activity getActivity();

    void onGetMedicalDiscuss(List<ClockCommentBean> data);

    void onUserComment();

    void onGetMedicalDetail(MedicalDetailBean data);

    void onGetMedicalWay(List<MedicalWayBean> data);

    /**
     * Receives a list even though the upload API returns one bean per call.
     */
    void onUploadImage(List<UploadImageBean> data);

    void onGetMedicalPatient(List<PatientInfoBean> data);

    void onGetMedicalClass(List<MedicalClassBean> data);

    void onGetClockDetail(ClockDetailBean data);

    void onGetData(Object data);

    void onGetClockRunk(ClockRankBean data);

    void onGetClockMeRank(ClockSortMeBean data);

    /**
     * Receives the give-up result as an int code.
     */
    void onMedicalGiveUp(int data);

    void onGetShareError(Object data);

    /**
     * Called when the user has refused a permission for good.
     */
    void onNeverGetPermission();

}
