/*
 * One exam question: its sort position, name, subject type, option list, an answer string, a
 * userAnswer string and a last flag. sort, answer and last have setters, so a caller can renumber,
 * record and mark questions in place.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    private int sort;
    private String userAnswer;
    private List<ExamSubjectOptionsListBean> examSubjectOptionsList;
    private int id;
    private int subjectTypes;
    private String answer;
    private boolean last;
    private String subjectName;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public List<ExamSubjectOptionsListBean> getExamSubjectOptionsList() {
        return examSubjectOptionsList;
    }

    public int getId() {
        return id;
    }

    public int getSubjectTypes() {
        return subjectTypes;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * last is never derived from sort, so after reordering, the caller must set it again on
     * whichever item is now final.
     */
    public void setLast(boolean last) {
        this.last = last;
    }
}
