/*
 * Pairs a numeric organisation id with its name. orgId is a primitive long, so an id that was
 * never set reads as 0, not null.
 */
package com.lanvevel.crmapp.bean.common;

/**
 * 组织。
 */
public class OrgBean {

    private long orgId;
    private String orgName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
