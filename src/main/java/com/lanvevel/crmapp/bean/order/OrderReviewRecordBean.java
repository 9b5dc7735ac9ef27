/*
 * Holds one review record as four strings with no logic beyond get and set; unset fields stay
 * null.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 订单审核记录。type: "1" 通过，其它为驳回等。
 */
public class OrderReviewRecordBean {

    /**
     * Test the outcome with "1".equals(type); this returns false instead of throwing when type is
     * null, while == on strings compares identity.
     */
    private String type;
    private String dealName;
    private String dealTime;
    private String remark;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
