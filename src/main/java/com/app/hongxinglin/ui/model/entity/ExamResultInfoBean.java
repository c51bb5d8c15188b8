/*
 * The read-only result of one exam attempt: a rightNumber count, a creation date, a head image, a
 * nickname, an int examFraction and examUseTime.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ExamResultInfoBean implements Serializable {

    private int rightNumber;
    private String createDate;
    private String headImg;
    private String nickName;
    private int examFraction;
    /**
     * examUseTime is a String while the other scores are ints, so it cannot be summed or compared
     * numerically without parsing.
     */
    private String examUseTime;

    public int getRightNumber() {
        return rightNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getExamFraction() {
        return examFraction;
    }

    public String getExamUseTime() {
        return examUseTime;
    }
}
