/*
 * Has public fields only. feedbackWorkLogList holds further Feedback objects, so each level of the
 * thread has the same shape.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;
import java.util.Map;

/**
 * A feedback thread: the user's feedback (content, images) and the work logs answering it.
 */
public class Feedback {

    public String content;
    public String createDate;

    public List<String> imgList;
    public List<Map<String, String>> feedbackWorkAttachmentList;
    /**
     * imgs is a single String kept beside imgList, and the class keeps no link between the two.
     */
    public String imgs;
    public List<Feedback> feedbackWorkLogList;
}
