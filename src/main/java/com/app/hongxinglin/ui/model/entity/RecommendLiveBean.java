/*
 * Public fields with no accessors; liveStartTime stays as text rather than a parsed time.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * A coming live: its course (code, name, cover, category) and when it starts.
 */
public class RecommendLiveBean {
    public String curriculumCode;
    public String curriculumName;
    public String curriculumCover;
    public int curriculumCategory;
    public String liveStartTime;
}
