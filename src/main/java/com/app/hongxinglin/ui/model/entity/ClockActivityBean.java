/*
 * One activity from a course's activity list: id, course code, title, image, valid start and end
 * dates, participant count and status, all read through getters. The dates are kept as strings, so
 * any formatting or comparison is left to the code that shows them. Unfilled ints read 0.
 */
package com.app.hongxinglin.ui.model.entity;

public class ClockActivityBean {
    private int id;
    private String curriculumCode;
    private String activityTitle;
    private String imagePath;
    private String validStartDate;
    private String validEndDate;
    private int partakeNum;
    private int status;

    public int getId() {
        return id;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public int getPartakeNum() {
        return partakeNum;
    }

    public int getStatus() {
        return status;
    }
}
