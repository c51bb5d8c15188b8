/*
 * Callbacks from an exam question page to the screen that hosts it; the host implements all three,
 * as none has a default body.
 */
package core.base.app.mvp.listener;

import com.app.hongxinglin.ui.model.entity.ExamBean;

/**
 * What one exam question page (ExamFragment) tells its exam screen: whether the submit bar may
 * show, and that the user moved on to the next question or back to the previous one.
 */
public interface ExamFragmentListener {

    void setSubmitEnabled(boolean visible);

    void showExamPreview(ExamBean examBean);

    void showExamDetailView(ExamBean examBean);
}
