package app.listener;

import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;

/**
 * Static helpers taking an ExamView for loading state, submit results, medical commits and exam
 * detail. Every body is empty, so none of them forwards to the ExamView callbacks.
 */
public final class ExamViewUtil {

    public static void showSubmitResult(ExamView instance, Object data) {
    }

    public static void submitMedical(ExamView instance, MedicalCommitParams data) {
    }

    public static void showMedicalCommit(ExamView instance, MedicalCommitParams data) {
    }

    /**
     * Unlike showLoading and dismissLoading, this takes a boolean flag, and it ignores that flag.
     */
    public static void setLoading(ExamView instance, boolean data) {
    }

    public static void showLoading(ExamView instance) {
    }

    public static void dismissLoading(ExamView instance) {
    }

    public static void showResult(ExamView instance, Object data) {
    }

    public static void showExamDetail(ExamView instance, ExamBean data) {
    }

    public static void showExamBean(ExamView instance, ExamBean data) {
    }
}
