/*
 * A Serializable answer option with a number and a content string plus a check flag. Only check is
 * settable, which lets a caller mark an option as chosen in place; the flag starts false.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ExamSubjectOptionsListBean implements Serializable {

    private String optionNumber;
    private String optionContent;
    private boolean check;

    public String getOptionNumber() {
        return optionNumber;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
