/*
 * Holds one exam submission: the exam id, the answers as a single string, and a fill-in-the-blank
 * answer list marked with the project's Skip annotation.
 */
package com.app.hongxinglin.ui.model.entity;

import app.base.core.helper.annotation.Skip;

import java.io.Serializable;
import java.util.List;

/**
 * 考试提交用户答题数据
 */
public class ExamCommitUserSubmit implements Serializable {

    private String answerList;
    @Skip
    private List<String> fillBlankAnswer;
    private int examId;

    public int getExamId() {
        return examId;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
