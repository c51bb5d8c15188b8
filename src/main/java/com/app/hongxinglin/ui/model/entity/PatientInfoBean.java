/*
 * Patient record held inside MedicalDetailBean. It implements Serializable, so it can travel as
 * one object through Java serialization. Most fields are read-only; first, id and check are the
 * only ones with setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class PatientInfoBean implements Serializable {

    private String patientName;
    private String first;
    private String patientNumber;
    private int sex;
    /**
     * Age comes both as ageString text and as the int age. They are separate fields, and nothing
     * here keeps them in step.
     */
    private String ageString;
    private int age;
    private String occupation;
    private int id;
    private String birthday;
    private String province;
    private String city;
    private String area;
    /**
     * Has a setter but no getter in this class.
     */
    private boolean check;

    public String getPatientName() {
        return patientName;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public int getSex() {
        return sex;
    }

    public String getAgeString() {
        return ageString;
    }

    public int getAge() {
        return age;
    }

    public String getOccupation() {
        return occupation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
