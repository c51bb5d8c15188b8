/*
 * One order line with a source, sourceId, goods image and name, an int isEvaluate flag and a buy
 * count.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderDetailsBean {

    private int source;
    private String sourceId;
    private String goodsImg;
    private String goodsName;
    private int isEvaluate;
    private int buyNum;

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * sourceId and buyNum are the only fields with setters, so a caller can fill these lines
     * before passing them to OrderGennerParams.setOrderDetails.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
