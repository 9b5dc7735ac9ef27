/*
 * Carries one set of list filter choices as plain Strings. Every setter stores its argument as
 * given and every getter returns it unchanged, so null only means that nothing has been set. The
 * class implements Serializable without a serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field therefore makes older serialized copies fail to
 * load.
 */
package com.lanvevel.crmapp.bean.common;

import java.io.Serializable;

/**
 * 列表筛选条件，在筛选页和列表页之间传递（Provice 为原拼写）。
 */
public class ConditionQueryBean implements Serializable {

    /**
     * Each region level keeps an id and a display name side by side. Nothing ties the two
     * together, so setting one without the other leaves them mismatched.
     */
    private String proviceId;
    private String proviceName;
    private String cityId;
    private String cityName;
    /**
     * Held as one String and never parsed or split here.
     */
    private String intentLevels;
    /**
     * Order status, plan status, clue source and clue source type each keep a code and a name, and
     * each half of a pair is set on its own.
     */
    private String orderStatusCode;
    private String orderStatusName;
    private String planStatus;
    private String planStatusName;
    private String clueSource;
    private String clueSourceName;
    private String clueSourceType;
    private String clueSourceTypeName;
    /**
     * Two independent Strings, with no matching name fields.
     */
    private String activeCode;
    private String activeSource;
    /**
     * Organisation and consultant each keep an id and a name; changing one leaves the other
     * untouched.
     */
    private String orgId;
    private String orgName;
    private String consultantId;
    private String consultantName;
    /**
     * Each date range is a Begin and End String pair, for foundDate, planActionDate,
     * factActionDate and consultantAllotDate. No format is checked and End is never compared with
     * Begin, so a reversed range is stored as it is.
     */
    private String foundDateBegin;
    private String foundDateEnd;
    private String planActionDateBegin;
    private String planActionDateEnd;
    private String factActionDateBegin;
    private String factActionDateEnd;
    private String consultantAllotDateBegin;
    private String consultantAllotDateEnd;

    /**
     * Getters hand back the stored reference; Strings are immutable, so callers cannot change the
     * bean through it.
     */
    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        // Setting a new id leaves proviceName at its old value until setProviceName is called as
        // well.
        this.proviceId = proviceId;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIntentLevels() {
        return intentLevels;
    }

    public void setIntentLevels(String intentLevels) {
        this.intentLevels = intentLevels;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    public void setPlanStatusName(String planStatusName) {
        this.planStatusName = planStatusName;
    }

    public String getClueSource() {
        return clueSource;
    }

    public void setClueSource(String clueSource) {
        this.clueSource = clueSource;
    }

    public String getClueSourceName() {
        return clueSourceName;
    }

    public void setClueSourceName(String clueSourceName) {
        this.clueSourceName = clueSourceName;
    }

    public String getClueSourceType() {
        return clueSourceType;
    }

    public void setClueSourceType(String clueSourceType) {
        this.clueSourceType = clueSourceType;
    }

    public String getClueSourceTypeName() {
        return clueSourceTypeName;
    }

    public void setClueSourceTypeName(String clueSourceTypeName) {
        this.clueSourceTypeName = clueSourceTypeName;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getActiveSource() {
        return activeSource;
    }

    public void setActiveSource(String activeSource) {
        this.activeSource = activeSource;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getFoundDateBegin() {
        return foundDateBegin;
    }

    public void setFoundDateBegin(String foundDateBegin) {
        // Stored without parsing, so any text, an empty string or null is accepted.
        this.foundDateBegin = foundDateBegin;
    }

    public String getFoundDateEnd() {
        return foundDateEnd;
    }

    public void setFoundDateEnd(String foundDateEnd) {
        this.foundDateEnd = foundDateEnd;
    }

    public String getPlanActionDateBegin() {
        return planActionDateBegin;
    }

    public void setPlanActionDateBegin(String planActionDateBegin) {
        this.planActionDateBegin = planActionDateBegin;
    }

    public String getPlanActionDateEnd() {
        return planActionDateEnd;
    }

    public void setPlanActionDateEnd(String planActionDateEnd) {
        this.planActionDateEnd = planActionDateEnd;
    }

    public String getFactActionDateBegin() {
        return factActionDateBegin;
    }

    public void setFactActionDateBegin(String factActionDateBegin) {
        this.factActionDateBegin = factActionDateBegin;
    }

    public String getFactActionDateEnd() {
        return factActionDateEnd;
    }

    public void setFactActionDateEnd(String factActionDateEnd) {
        this.factActionDateEnd = factActionDateEnd;
    }

    public String getConsultantAllotDateBegin() {
        return consultantAllotDateBegin;
    }

    public void setConsultantAllotDateBegin(String consultantAllotDateBegin) {
        this.consultantAllotDateBegin = consultantAllotDateBegin;
    }

    public String getConsultantAllotDateEnd() {
        return consultantAllotDateEnd;
    }

    public void setConsultantAllotDateEnd(String consultantAllotDateEnd) {
        // Like every other setter here, this returns nothing, so calls cannot be chained.
        this.consultantAllotDateEnd = consultantAllotDateEnd;
    }
}
