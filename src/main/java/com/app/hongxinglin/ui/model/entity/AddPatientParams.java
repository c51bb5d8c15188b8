/*
 * Holds a patient's name, sex, occupation, province, city, area, birthday, id and age. It has
 * setters only, so the caller fills it and whatever serialises it reads the fields. Int fields
 * left unset stay 0, and string fields stay null.
 */
package com.app.hongxinglin.ui.model.entity;

public class AddPatientParams {

    private String patientName;
    private int sex;
    private String occupation;
    private String province;
    private String city;
    private String area;
    private String birthday;
    private int id;
    private int age;

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
