/*
 * Being Serializable, the collected choices can be put into an Intent or Bundle and passed from
 * one step to the next. Its public fields are filled directly.
 */
package com.app.hongxinglin.ui.model;

import java.io.Serializable;

/**
 * What the massage tool's steps collect and submit: the patient, the tool, the illness and the
 * chosen symptoms (comma-joined ids).
 */
public class MassageParams implements Serializable {
    public int patientId;
    public String studyCode;
    public int massageTypeId;
    public String symptomIds;
}
