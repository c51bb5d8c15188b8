/*
 * A Serializable description of an exam: image, name, end time, user count, duration, question
 * count, score, description, remaining time, fabuStatus, a nested ExamDetailsToBean and a linked
 * CurriculumInfosBean. All fields are read-only. Serializing the object also serializes
 * examDetailsTo and curriculumInfo, so CurriculumInfosBean must be Serializable whenever that
 * field is set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ExamInfoBean implements Serializable {
    private int id;

    private String examImg;
    /**
     * paperEndTime is a String, not a number, so any time arithmetic on it requires parsing first.
     */
    private String paperEndTime;
    private String examName;
    private int examUserNumber;
    private int examTimeLong;
    private int subjectNumber;
    private int examScore;
    private String examDescs;
    /**
     * examSurplusTime is a long and examTimeLong is an int, and neither is converted into the
     * other here, so their units must be matched wherever they are compared.
     */
    private long examSurplusTime;
    private int fabuStatus;
    private ExamDetailsToBean examDetailsTo;
    private CurriculumInfosBean curriculumInfo;

    public String getExamImg() {
        return examImg;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public String getExamName() {
        return examName;
    }

    public int getExamUserNumber() {
        return examUserNumber;
    }

    public int getExamTimeLong() {
        return examTimeLong;
    }

    public int getSubjectNumber() {
        return subjectNumber;
    }

    public int getExamScore() {
        return examScore;
    }

    public String getExamDescs() {
        return examDescs;
    }

    public long getExamSurplusTime() {
        return examSurplusTime;
    }

    public int getFabuStatus() {
        return fabuStatus;
    }

    public ExamDetailsToBean getExamDetailsTo() {
        return examDetailsTo;
    }

    public CurriculumInfosBean getCurriculumInfo() {
        return curriculumInfo;
    }

    /**
     * Because the class is static, it holds no reference to an enclosing ExamInfoBean, and it
     * implements Serializable itself so the outer object can serialize.
     */
    public static class ExamDetailsToBean implements Serializable {

        private int userTryNumber;
        private boolean haveTry;
        private int makeUpExamNumber;

        public int getUserTryNumber() {
            return userTryNumber;
        }

        public boolean isHaveTry() {
            return haveTry;
        }

        public int getMakeUpExamNumber() {
            return makeUpExamNumber;
        }
    }

    public int getId() {
        return id;
    }
}
