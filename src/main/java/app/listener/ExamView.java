package app.listener;

import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;

/**
 * Callbacks of a step of a multi-step form to its host screen; every one has an empty default.
 * showError and showMessage take Object, so callers may pass any payload.
 */
public interface ExamView {

    default void showExamDetailView(ExamBean data) {
    }

    default void commitMedical(MedicalCommitParams data) {
    }

    default void showExamPreview(ExamBean data) {
    }

    default void setSubmitEnabled(boolean flag) {
    }

    default void hideLoading() {
    }

    default void onRefresh() {
    }

    default void showCommitDetail(MedicalCommitParams data) {
    }

    default void showError(Object data) {
    }

    default void showMessage(Object data) {
    }

    /**
     * Step flow of a multi-step form: go to the next step with this step's result, or back.
     */
    default void onNext(Object data) {
    }

    default void onPrevious(Object data) {
    }

    /**
     * The host's title bar is shown again / hidden (e.g. around full-screen video).
     */
    default void onShowTitle() {
    }

    default void onHideTitle() {
    }
}
