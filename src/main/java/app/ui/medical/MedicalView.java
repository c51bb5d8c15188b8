/*
 * Callback contract a medical screen implements: a presenter delivers each response to one method,
 * and the screen overrides only those it displays.
 */
package app.ui.medical;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import app.clock.ClockView;
import app.tabs.NetErrorView;

import app.tabs.TabListView;

import java.util.List;

/**
 * Combines network error and tab list callbacks with the clock screens' results (the medical screens
 * share those); every result callback has an empty default. getActivity is redeclared to bind the
 * parent declarations to one method.
 */
public interface MedicalView extends ClockView, NetErrorView, TabListView {

    /**
     * Unlike the callbacks below, this has no default, so every implementer must provide it.
     */
    @Override
    Activity getActivity();

    /**
     * Comment lists arrive as ClockCommentBean, the same type MedicalApi.getClockComments emits.
     */
    default void onGetMedicalDiscuss(List<ClockCommentBean> data) {
    }

    default void onUserComment() {
    }

    default void onGetMedicalDetail(MedicalDetailBean data) {
    }

    default void onGetMedicalWay(List<MedicalWayBean> data) {
    }

    default void onUploadImage(List<UploadImageBean> data) {
    }

    default void onGetMedicalPatient(List<PatientInfoBean> data) {
    }

    default void onGetMedicalClass(List<MedicalClassBean> data) {
    }

    default void onGetClockDetail(ClockDetailBean data) {
    }

    /**
     * Generic Object payload for results without a dedicated callback, so the implementer must
     * cast it to the expected type.
     */
    default void onGetData(Object data) {
    }

    default void onGetClockRunk(ClockRankBean data) {
    }

    /**
     * Kept separate from onGetClockRunk because it carries a ClockSortMeBean rather than a
     * ClockRankBean.
     */
    default void onGetClockMeRank(ClockSortMeBean data) {
    }

    default void onMedicalGiveUp(int data) {
    }

    default void onGetShareError(Object data) {
    }

    default void onNeverGetPermission() {
    }

    default void onGetClassify(List<ClassifyDataBean> data) {
    }
}
