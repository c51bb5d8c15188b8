/*
 * Holds the five-elements scheme that the server returns for a chosen symptom, type or pulse. It
 * carries the lunar date, the open-acupoint time and acupoint, the advice texts, an id, a video,
 * and a list of acupoint entries. The outer class has only getters, so its fields are filled from
 * outside. Each AcupointConfigListBean carries one acupoint's name, video and picture.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingDetailBean {

    private String currLunarData;
    private String openAcupointTime;
    private String openAcupoint;
    /**
     * Stays null until filled, so callers check it before they iterate over it.
     */
    private List<AcupointConfigListBean> acupointConfigList;
    private String symptom;
    private String proposal;
    private String carefulMatter;
    private int id;
    private String videoUrl;

    public String getCurrLunarData() {
        return currLunarData;
    }

    public String getOpenAcupointTime() {
        return openAcupointTime;
    }

    public String getOpenAcupoint() {
        return openAcupoint;
    }

    public List<AcupointConfigListBean> getAcupointConfigList() {
        return acupointConfigList;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getProposal() {
        return proposal;
    }

    public String getCarefulMatter() {
        return carefulMatter;
    }

    public int getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public static class AcupointConfigListBean {

        private String videoUrl;
        private String acupoint;
        private String imgUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAcupoint() {
            return acupoint;
        }

        public void setAcupoint(String acupoint) {
            this.acupoint = acupoint;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
