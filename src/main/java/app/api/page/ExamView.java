/*
 * Passes exam, certificate, classify, study-time, clock ranking and letter results to a screen.
 * Several callbacks use loose types: onGetData takes a plain Object and showConfirmDialog takes a
 * raw List, so the receiver has to know the real element or object type. getActivity is redeclared
 * as abstract, with an Activity return type.
 */
package app.api.page;

import android.app.Activity;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

/**
 * View callbacks for exam, clock-in and certificate screens; every callback but getActivity has an
 * empty default, so a screen overrides only those it uses. It also picks up network-error and
 * tab-list callbacks.
 */
public interface ExamView extends NetErrorView, TabListView {

    default void onGetExamCertificate(ExamCertificateBean bean) {
    }

    default void onGetExamIntroduce(ExamIntroduceBean bean) {
    }

    default void onGetVideoPSign(VideoPSignBean bean) {
    }

    /**
     * The caller and the screen must agree on the runtime type of the Object, because nothing here
     * checks it.
     */
    default void onGetData(Object o) {
    }

    /**
     * The Long is boxed, so it can be null. The int request type is passed through unchanged from
     * the caller.
     */
    default void onGetServerTime(int requstType, Long body) {
    }

    @Override
    Activity getActivity();

    default void onGetCertificateDetail(MedicalCardBean medicalCardBeans) {
    }

    default void onGetClassify(List<ClassifyDataBean> classifyDataBeans) {
    }

    default void onGetExamItems(List<ExamBean> examBeans) {
    }

    default void onCommitSuccess(ExamIntroduceBean examIntroduceBeans) {
    }

    default void onStudyTime(StudyTimeBean studyTimeBeans) {
    }

    default void onGetClockRunk(ClockRankBean clockRankBeans) {
    }

    default void onGetClockMeRank(ClockSortMeBean clockSortMeBeans) {
    }

    default void onGetLetters(List<LetterBean> letterBeans) {
    }

    /**
     * Despite its name, the default body shows nothing, so a dialog appears only if a screen
     * overrides this method.
     */
    default void showConfirmDialog(List list) {
    }

}
