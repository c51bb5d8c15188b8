package com.app.hongxinglin.ui.model.entity;

import java.util.List;
import java.util.Map;

public class Feedback {

    public List<String> imgList;
    public List<Map<String, String>> feedbackWorkAttachmentList;
    public String imgs;
    public List<Feedback> feedbackWorkLogList;
}
