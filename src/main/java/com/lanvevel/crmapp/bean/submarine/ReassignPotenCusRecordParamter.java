/*
 * Carries a consultant identifier and a list of customer business ids for a reassignment request.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

public class ReassignPotenCusRecordParamter {
    private String consultant;//销售代表工号
    /**
     * This list is public and has no initializer, so it is null until set. The setter stores the
     * caller's list reference, not a copy, so later changes to that list show up here.
     */
    public List<String> customerBusinessIds;//线索记录

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public List<String> getCustomerBusinessIds() {
        return customerBusinessIds;
    }

    public void setCustomerBusinessIds(List<String> customerBusinessIds) {
        this.customerBusinessIds = customerBusinessIds;
    }
}
