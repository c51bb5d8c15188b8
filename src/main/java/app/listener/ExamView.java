package app.listener;

import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;

/**
 * Exam screen callbacks. showError and showMessage take Object, so callers may pass any payload.
 */
public interface ExamView {

    void showExamDetailView(ExamBean data);

    void commitMedical(MedicalCommitParams data);

    void showExamPreview(ExamBean data);

    void setSubmitEnabled(boolean flag);

    void hideLoading();

    void onRefresh();

    void showCommitDetail(MedicalCommitParams data);

    void showError(Object data);

    void showMessage(Object data);

}
