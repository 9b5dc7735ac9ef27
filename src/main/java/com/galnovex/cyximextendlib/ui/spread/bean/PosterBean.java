/*
 * A plain template record for posters with accessors and no logic. Unlike MyCardInfoBean, its
 * getters return fields unchanged, so String and Object values may be null. It does not implement
 * Parcelable.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

public class PosterBean {

    private boolean isDeleted;
    /**
     * Typed as Object, so it holds whatever value is assigned, of any type; callers must check the
     * type before using it.
     */
    private Object dealerCode;
    private String appId;
    private int templateSort;
    private int templateId;
    private String caseUrl;
    /**
     * Also typed Object, like dealerCode; no conversion happens on get or set.
     */
    private Object describes;
    private int publishStatus;
    private int templateType;

    private String templateName;

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * The accessor name doubles the prefix; any tool that maps properties by getter name sees it
     * under that spelling.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Object getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(Object dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getTemplateSort() {
        return templateSort;
    }

    public void setTemplateSort(int templateSort) {
        this.templateSort = templateSort;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getCaseUrl() {
        return caseUrl;
    }

    public void setCaseUrl(String caseUrl) {
        this.caseUrl = caseUrl;
    }

    public Object getDescribes() {
        return describes;
    }

    public void setDescribes(Object describes) {
        this.describes = describes;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}
