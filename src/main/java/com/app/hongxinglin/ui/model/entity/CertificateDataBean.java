/*
 * Holds one certificate record for a user: the certificate's name, type and link, the user's id,
 * nickname and head image, the receipt dates and score, and status, source and creation/update
 * fields. Gson annotations let two fields accept a second JSON key, so one bean class can be
 * filled from payloads that name those values differently. Getters return fields unchanged.
 * Setters exist for only part of the fields: the name, type, link and receipt dates have no setter
 * in this class.
 */
package com.app.hongxinglin.ui.model.entity;

import com.google.gson.annotations.SerializedName;

public class CertificateDataBean {

    private int certificateId;
    /**
     * Gson fills this field from either certificateName or cerName and writes it back as
     * certificateName. If a payload carries both keys, the value Gson processes last is the one
     * kept.
     */
    @SerializedName(value = "certificateName", alternate = {"cerName"})
    private String certificateName;
    private int certificateType;
    private String createDate;
    private String createDateFormat;
    private String createUser;
    private String headImg;
    private int id;
    private int isDelete;
    private String nickName;
    private int setId;
    private int sourceId;
    private int status;
    private int types;
    /**
     * Declared as Object rather than String, unlike createDate, so callers must check its runtime
     * type before treating it as text, a number or anything else.
     */
    private Object updateDate;
    private String updateUser;
    private int userId;
    private String receiveDateSrc;
    private String receiveTime;
    private int userScore;
    /**
     * Read from userReceiveLink or certificateUrl and written as userReceiveLink;
     * getUserReceiveLink returns whichever of the two was present.
     */
    @SerializedName(value = "userReceiveLink", alternate = {"certificateUrl"})
    private String userReceiveLink;
    private String sourceName;

    public String getCertificateName() {
        return certificateName;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReceiveDateSrc() {
        return receiveDateSrc;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getSetId() {
        return setId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public int getTypes() {
        return types;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserReceiveLink() {
        return userReceiveLink;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
