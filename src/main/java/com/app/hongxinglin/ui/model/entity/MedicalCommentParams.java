/*
 * Public mhId and comment pair that callers set and read directly, with no accessors.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalCommentParams {
    public int mhId;
    public String comment;

}
