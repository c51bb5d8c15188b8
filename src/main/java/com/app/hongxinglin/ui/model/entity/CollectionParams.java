/*
 * Carries the fields of one collection request: record id, delete flag, source type and source id,
 * dates and user id, plus a huid value taken from app preferences. The class is Serializable, and
 * its getters and setters read and write single fields; huid has a setter but no getter here.
 */
package com.app.hongxinglin.ui.model.entity;

import app.adapter.AppPrefs;

import java.io.Serializable;

public class CollectionParams implements Serializable {

    /**
     * The field initializer runs when an instance is constructed, so huid holds the preference
     * value from that moment; a later change in preferences does not reach an existing object
     * unless setHuid is called.
     */
    private String huid = AppPrefs.getInstance().getHuid();
    private String createDate;
    private int id;
    private int isDelete;
    private int source;
    private String sourceId;
    private String updateDate;
    private int userId;

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
