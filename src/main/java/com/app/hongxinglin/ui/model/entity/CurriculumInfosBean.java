/*
 * Holds one curriculum's full detail as plain fields: identity and text, its content items and
 * goods, study types and recommendations, pricing and promotion figures, shop data, many status
 * and display flags kept as ints, teachers, and nested beans for the home-page content, default
 * content, collection and rating. Apart from clone, each method returns or assigns a single field
 * with no checks or conversion. When never assigned, int flags read 0 and lists, strings and
 * nested beans read null. The class is Serializable and Cloneable, and clone produces a shallow
 * copy that shares its lists and nested beans with the original.
 */
package com.app.hongxinglin.ui.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Cloneable is what lets clone below call Object.clone without CloneNotSupportedException being
 * thrown for this class.
 */
public class CurriculumInfosBean implements Serializable, Cloneable {

    private int curriculumCategory;
    private String curriculumCode;
    /**
     * Stays null until set, so callers check for null before iterating; the getter hands out this
     * same list, not a copy.
     */
    private List<CurriculumContentsBean> curriculumContents;
    private String curriculumCover;
    private List<CurriculumGoodssBean> curriculumGoodss;
    private String curriculumIntroduce;
    private String curriculumName;
    private String curriculumService;
    private int curriculumStatus;
    private int pmtSatus;
    /**
     * Enrollment and promotion dates are kept as strings, and this class does not parse or check
     * their format.
     */
    private String enrollEndDate;
    private String enrollStartDate;
    private List<CurriculumStudyTypesBean> curriculumStudyTypes;
    private List<RecommendCurriculumBean> recommendCurriculum;
    private int isMustBind;
    private int isOpenCollection;
    // 0 未收藏，1 已收藏
    private int isCollection;
    private int isSign;
    /**
     * A separate value from liveSurplusTime in CurriculumContentsBean; ticks delivered to a
     * content item change only that item's field and leave this one as it was.
     */
    private int liveSurplusTime;
    private int promotionType;
    /**
     * Held as a long while liveSurplusTime is an int, so arithmetic mixing the two is done in
     * long.
     */
    private long pmtSurplusTime;
    private int pmtSurplusType;
    /**
     * Prices are doubles, so amounts such as 0.1 are not exact in binary; round or format them
     * before display or comparison.
     */
    private double scribingPrice;
    private int sellMethod;
    private double sellPrice;
    private String shopIcon;
    private int shopId;
    private String shopName;
    private int showProd;
    private int showStatus;
    private int signUpStatus;
    private int status;
    private int studyNum;
    private int systemRecommendNum;
    /**
     * Three separate int flags here mention collection: isOpenCollection, isCollection and
     * isCollectionInfo. Each has a getter, but only the first two have setters, and setting one
     * does not change the others.
     */
    private int isCollectionInfo;
    private int peopleNumIsHide;
    private int isAssistant;
    private int isShow;//是否显示签到处和选择课程是否显示（0隐藏，1显示）
    private List<TeacherBean> teachers;//讲师列表
    private int isPromotion;//是否有活动
    private int promotioNum;//活动已参与人数
    private double promotionPrice;//活动价格
    private String promotionEndDate;//活动结束时间
    private String promotionStartDate;//活动开始时间
    private int needAgree;//0不需要 1需要订单留言需要同意协议
    private String qrcode;//微信群二维码
    private int rushNum;//抢单人数 0不含抢单标签，1待抢单，2已抢单
    private String teachingAddress;//上课地址
    private String wechatCode;
    private int studyStatus;//学习状态 0未学 1已学
    private EvalAverageVoBean evalAverageVo; // 课程评分
    private int isLogistics;
    //这里写主页中的内容
    private CurriculumContentsBean contentData;
    private CurriculumContentsBean defaultContent; // 主页默认视频
    private CollectionInfoBean collectionInfo;//合辑bean
    /**
     * haveExam, haveMedical and havePunch have neither getter nor setter in this class, so only
     * code that accesses the fields reflectively can read or write them.
     */
    private boolean haveExam;
    private boolean haveMedical;
    private boolean havePunch;//是否显示打卡
    private int isComment; // 课程评价
    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this bean and any clone
     * that shares the same list.
     */
    public List<CurriculumContentsBean> getCurriculumContents() {
        return curriculumContents;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public List<CurriculumGoodssBean> getCurriculumGoodss() {
        return curriculumGoodss;
    }

    public String getCurriculumIntroduce() {
        return curriculumIntroduce;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumService() {
        return curriculumService;
    }

    public int getCurriculumStatus() {
        return curriculumStatus;
    }

    public List<CurriculumStudyTypesBean> getCurriculumStudyTypes() {
        return curriculumStudyTypes;
    }

    public int getIsMustBind() {
        return isMustBind;
    }

    public int getIsOpenCollection() {
        return isOpenCollection;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getLiveSurplusTime() {
        return liveSurplusTime;
    }

    public int getPmtSatus() {
        return pmtSatus;
    }

    public long getPmtSurplusTime() {
        return pmtSurplusTime;
    }

    public List<RecommendCurriculumBean> getRecommendCurriculum() {
        return recommendCurriculum;
    }

    public double getScribingPrice() {
        return scribingPrice;
    }

    public int getSellMethod() {
        return sellMethod;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShowProd() {
        return showProd;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getSystemRecommendNum() {
        return systemRecommendNum;
    }

    /**
     * contentData and defaultContent are independent references; setting one leaves the other
     * unchanged, and a clone shares both items with the original.
     */
    public CurriculumContentsBean getContentData() {
        return contentData;
    }

    public CollectionInfoBean getCollectionInfo() {
        return collectionInfo;
    }

    public int getPeopleNumIsHide() {
        return peopleNumIsHide;
    }

    public int getIsCollectionInfo() {
        return isCollectionInfo;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public int getPromotioNum() {
        return promotioNum;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionStartDate() {
        return promotionStartDate;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public CurriculumContentsBean getDefaultContent() {
        return defaultContent;
    }

    public String getPromotionEndDate() {
        return promotionEndDate;
    }

    public int getNeedAgree() {
        return needAgree;
    }

    public int getRushNum() {
        return rushNum;
    }

    public String getEnrollEndDate() {
        return enrollEndDate;
    }

    public String getEnrollStartDate() {
        return enrollStartDate;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public EvalAverageVoBean getEvalAverageVo() {
        return evalAverageVo;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    /**
     * Keeps the caller's list by reference, not a copy, so later edits through that list show in
     * this bean and in any clone taken afterwards; passing null makes the getter return null.
     */
    public void setCurriculumContents(List<CurriculumContentsBean> curriculumContents) {
        this.curriculumContents = curriculumContents;
    }

    public void setCurriculumCover(String curriculumCover) {
        this.curriculumCover = curriculumCover;
    }

    public void setCurriculumGoodss(List<CurriculumGoodssBean> curriculumGoodss) {
        this.curriculumGoodss = curriculumGoodss;
    }

    public void setCurriculumIntroduce(String curriculumIntroduce) {
        this.curriculumIntroduce = curriculumIntroduce;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setCurriculumService(String curriculumService) {
        this.curriculumService = curriculumService;
    }

    public void setCurriculumStudyTypes(List<CurriculumStudyTypesBean> curriculumStudyTypes) {
        this.curriculumStudyTypes = curriculumStudyTypes;
    }

    public void setIsOpenCollection(int isOpenCollection) {
        this.isOpenCollection = isOpenCollection;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setLiveSurplusTime(int liveSurplusTime) {
        this.liveSurplusTime = liveSurplusTime;
    }

    public void setPmtSatus(int pmtSatus) {
        this.pmtSatus = pmtSatus;
    }

    public void setPmtSurplusTime(long pmtSurplusTime) {
        this.pmtSurplusTime = pmtSurplusTime;
    }

    public void setRecommendCurriculum(List<RecommendCurriculumBean> recommendCurriculum) {
        this.recommendCurriculum = recommendCurriculum;
    }

    public void setScribingPrice(double scribingPrice) {
        this.scribingPrice = scribingPrice;
    }

    public void setSellMethod(int sellMethod) {
        this.sellMethod = sellMethod;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setSystemRecommendNum(int systemRecommendNum) {
        this.systemRecommendNum = systemRecommendNum;
    }

    public void setContentData(CurriculumContentsBean contentData) {
        this.contentData = contentData;
    }

    public void setCollectionInfo(CollectionInfoBean collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Stores the caller's list reference in the same way, so clearing the caller's list also
     * empties this bean's teachers.
     */
    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsLogistics(int isLogistics) {
        this.isLogistics = isLogistics;
    }

    public void setDefaultContent(CurriculumContentsBean defaultContent) {
        this.defaultContent = defaultContent;
    }

    public void setEnrollEndDate(String enrollEndDate) {
        this.enrollEndDate = enrollEndDate;
    }

    public void setEnrollStartDate(String enrollStartDate) {
        this.enrollStartDate = enrollStartDate;
    }

    public void setEvalAverageVo(EvalAverageVoBean evalAverageVo) {
        this.evalAverageVo = evalAverageVo;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * Returns a shallow copy made by Object.clone: primitive and string fields hold the same
     * values, but lists and nested beans are the same objects. Setting a field on the copy leaves
     * the original alone, while editing a shared list or nested bean changes both. Example: after
     * b = a.clone(), b.setSellPrice(9.9) leaves a's price unchanged, but with a non-null teachers
     * list, b.getTeachers().clear() also empties a's teachers.
     */
    @NonNull
    @Override
    public CurriculumInfosBean clone() throws CloneNotSupportedException {
        // The cast holds because Object.clone returns an object of the same runtime class; called
        // on a subclass, the copy is of that subclass.
        return (CurriculumInfosBean) super.clone();
    }
}
