/*
 * Holds one exam submission: the exam id, all answers as a single string, and a list of
 * fill-in-the-blank answers.
 */
package com.app.hongxinglin.ui.model.entity;

import app.adapter.annotation.JsonStringList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSubmitTosBean implements Serializable {

    private int examId;

    private String answerList;

    @JsonStringList
    private List<String> fillBlankAnswer;

    public String getAnswerList() {
        return answerList;
    }

    public int getExamId() {
        return examId;
    }

    /**
     * Creates and keeps an empty list on first call, so it never returns null and items added to
     * the result stay in this bean.
     */
    public List<String> getFillBlankAnswer() {
        if (fillBlankAnswer == null) {
            fillBlankAnswer = new ArrayList<>();
        }
        return fillBlankAnswer;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setFillBlankAnswer(List<String> fillBlankAnswer) {
        this.fillBlankAnswer = fillBlankAnswer;
    }
}
