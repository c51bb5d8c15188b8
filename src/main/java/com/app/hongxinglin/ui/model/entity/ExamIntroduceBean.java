/*
 * Pairs an ExamInfoBean with an ExamResultInfoBean. Only the result has a setter, so it can be
 * replaced or set to null while the exam info stays fixed.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ExamIntroduceBean implements Serializable {

    private ExamInfoBean examInfo;
    private ExamResultInfoBean examStudySubmit;

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public ExamResultInfoBean getExamStudySubmit() {
        return examStudySubmit;
    }

    public void setExamStudySubmit(ExamResultInfoBean examStudySubmit) {
        this.examStudySubmit = examStudySubmit;
    }
}
