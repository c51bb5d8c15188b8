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
 * View callbacks for exam, clock-in and certificate screens. It also picks up network-error and
 * tab-list callbacks.
 */
public interface ExamView extends NetErrorView, TabListView {

    void onGetExamCertificate(ExamCertificateBean bean);

    void onGetExamIntroduce(ExamIntroduceBean bean);

    void onGetVideoPSign(VideoPSignBean bean);

    void onGetData(Object o);

    /**
     * The first argument tells which request the server time answers.
     */
    void onGetServerTime(int requstType, Long body);

    /**
     * Narrows getActivity to the Android Activity type.
     */
    @Override
    Activity getActivity();

    void onGetCertificateDetail(MedicalCardBean medicalCardBeans);

    void onGetClassify(List<ClassifyDataBean> classifyDataBeans);

    void onGetExamItems(List<ExamBean> examBeans);

    void onCommitSuccess(ExamIntroduceBean examIntroduceBeans);

    void onStudyTime(StudyTimeBean studyTimeBeans);

    void onGetClockRunk(ClockRankBean clockRankBeans);

    void onGetClockMeRank(ClockSortMeBean clockSortMeBeans);

    void onGetLetters(List<LetterBean> letterBeans);

    /**
     * Raw List, so what is in the dialog is not checked by type.
     */
    void showConfirmDialog(List list);

}
