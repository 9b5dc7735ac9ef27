/*
 * Serializable carrier of a follow-up review's fields as public Strings, read and written directly
 * with no accessors, defaults or validation, so every field starts null.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.io.Serializable;

public class ReviewPotenCusRecordParameter implements Serializable {

    public String actionId;
    public String actionStatus ;//列表状态
    public String actionType;//跟进方式
    public String actionedRemark;
    public String businessLoseId;
    public String clueRecordId;
    public String clueSource;
    public String clueSourceType;
    public String consultant;
    /**
     * Kept separate from consultant; neither is filled from the other.
     */
    public String consultantName;
    public String customerBusinessId;
    public String dealerCode;
    public String factActionDate;//到店/到综合店时间
    public String factActionMode;//跟进方式
    public String factIntentLevel;
    public String loseModel;//流失车型
    public String loseReason;//流失原因
    public String loseReasonRemark;//流失原因备注
    public String loseType;// 流失一级原因(未购买原因)
    public String nextActionDate;//下次回访时间
    public String nextActionMode;//下次跟进方式
    public String oldActionId;
    public String originalLevel;
    public String planActionDate;//下次跟进时间
    public String planActionMode;//本次跟进方式
    public String potentialCustomersId;
    public String reviewPerson;
    public String reviewResult;//回访结果
    public String reviewTime;//通知时限
    public String reviewType;
    /**
     * The value is not checked, so any string, including null, is accepted as is.
     */
    public String scene;//指派时选1，放回公共池选2
    public String userId;


}
