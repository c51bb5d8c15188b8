/*
 * Holds a TeacherBean list fixed at construction; it stores the list as passed and has no setter.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class TeachersDataBean {

    private List<TeacherBean> teachers;

    public TeachersDataBean(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }
}
