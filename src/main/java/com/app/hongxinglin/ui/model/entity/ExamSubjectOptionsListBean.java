package com.app.hongxinglin.ui.model.entity;

public class ExamSubjectOptionsListBean {

    private String optionNumber;
    private boolean check;

    public String getOptionNumber() {
        return optionNumber;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
