package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class TeachersDataBean {

    private List<TeacherBean> teachers;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }
}
