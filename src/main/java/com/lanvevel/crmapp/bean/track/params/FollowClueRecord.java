/*
 * Serializable payload for one follow-up on a clue record. Every string field starts as an empty
 * string except gender, which starts null. Intent entries start as an empty list, and the trailing
 * fields carry updates to the clue's customer data.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowClueRecord implements Serializable {
    public String dealerCode = "";
    public String userId = "";
    public String clueRecordId = "";
    public String clueSource = "";
    public String clueSourceType = "";
    public String factActionDate = "";
    public String factActionMode = "";
    public String clueDefeatReason = "";
    public String inviteInDate = "";
    public String scene = "";
    public String nextActionDate = "";
    public String nextActionMode = "";
    public String actionedRemark = "";
    public String consultant = "";
    public String actionStatus = "";
    public String actionType = "15481001";//非被动  15481002为被动
    public String oldActionId = "";

    public List<ClueIntentDTO> intentDTO = new ArrayList<>();

    //更新线索额外字段
    public String address = "";
    public String customerType = "";
    public String customerName = "";
    public String province = "";
    public String city = "";
    public String district = "";
    /**
     * It has no initializer, so it stays null when unset, unlike the other fields; code that
     * expects unset fields to be "" must check this one separately.
     */
    public String gender ;

}
