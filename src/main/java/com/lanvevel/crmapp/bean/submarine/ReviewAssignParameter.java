/*
 * Serializable carrier of eight public String fields, each starting null; all of them also appear
 * in ReviewPotenCusRecordParameter.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.io.Serializable;

public class ReviewAssignParameter implements Serializable {
    public String actionId;
    public String businessLoseId;//二销流失原因id
    public String clueRecordId;
    public String consultant;
    public String customerBusinessId;
    public String dealerCode;//经销商代码
    public String potentialCustomersId;
    public String userId;


   }
