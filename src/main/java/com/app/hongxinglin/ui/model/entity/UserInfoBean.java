/*
 * Carries one user's profile, account and session data in private fields, and is Serializable so
 * whole instances can be passed or stored in serialized form. Many fields have a getter and a
 * setter, and Gson maps the fields by name, with two fields also accepting an alternate key.
 * Primitive int fields read as 0 when no value is given, while isCurrentLogin is a boxed Integer
 * and can be null. Other classes edit a cached instance in place, as BindPhonePresenter does with
 * the phone and code after a successful bind.
 */
package com.app.hongxinglin.ui.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String address;
    private String area;
    private String city;
    private String code;
    private String createDate;
    private String createUser;
    /**
     * Gson fills headUrl from either a headUrl or an avatarUrl key and always writes it back as
     * headUrl; if both keys appear in one object, the one read last wins.
     */
    @SerializedName(alternate = "avatarUrl", value = "headUrl")
    private String headUrl;
    private String huid;
    /**
     * An int, so a user parsed without an id reads as 0, which cannot be told apart from a real id
     * of 0.
     */
    private int id;
    private int isDelete;
    /**
     * Same pattern: nickname and nickName both land here and output uses nickName, so the two
     * spellings never end up as separate values.
     */
    @SerializedName(alternate = "nickname", value = "nickName")
    private String nickName;
    private String openId;
    private String phone;
    private String province;
    private int selected;
    private int sex;
    private String token;
    private String unionId;
    private String updateDate;
    private String updateUser;
    private int isBind;
    private String account;
    private String email;
    private BindPhoneInfo bindPhoneInfo;
    private UserAddressBean userAddress;

    private String password;
    private String lastTime;
    private String phoneCode;
    private int puid;
    private String groupName;
    private String payPassword;
    private String nearSignCourse;
    private String nearSignCourseName;
    private Integer isCurrentLogin;
    private String nearStudyCourse;
    private String nearStudyCourseName;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public BindPhoneInfo getBindPhoneInfo() {
        return bindPhoneInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }


    public String getHeadUrl() {
        return headUrl;
    }

    public String getHuid() {
        return huid;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the boxed value unchanged; assigning it to an int when the field was never set
     * throws a NullPointerException.
     */
    public Integer getIsCurrentLogin() {
        return isCurrentLogin;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNearSignCourse() {
        return nearSignCourse;
    }

    public String getNearSignCourseName() {
        return nearSignCourseName;
    }

    public String getNearStudyCourse() {
        return nearStudyCourse;
    }

    public String getNearStudyCourseName() {
        return nearStudyCourseName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }


    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getPuid() {
        return puid;
    }

    public int getSelected() {
        return selected;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }


    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    /**
     * Called on the cached user by BindPhonePresenter after a bind succeeds, together with setCode
     * carrying the verification code that was sent.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
