/*
 * Collects the public fields for one follow-up record on a potential customer. These cover the
 * customer and clue source, planned, actual and next actions, location, lose details, intended
 * brand, series and model, and a list of ClueIntentDTO entries. Callers read and write the fields
 * directly, because there are no accessors or checks.
 */
package com.lanvevel.crmapp.bean.submarine;

import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;

import java.util.ArrayList;
import java.util.List;

public class FollowPotenCusRecordParameter {
    public String dealerCode = "";
    public String userId = "";
    public String potentialCustomersId = "";//客户id
    public String customerBusinessId = "";
    /**
     * customerName and gender are the only String fields with no initializer, so they start null
     * while every other String field starts as an empty string. A caller testing for blank values
     * must handle both cases.
     */
    public String customerName;
    public String gender;
    public String clueSource = "";
    public String clueSourceType = "";
    public String planActionDate = ""; //计划跟进时间
    public String planActionMode = "";//计划跟进方式
    public String originalLevel = "";
    /**
     * factIntentLevel and intentLevel below are separate fields. Nothing keeps them equal, so each
     * must be set on its own.
     */
    public String factIntentLevel = "";//意向等级
    public String factActionDate = "";
    public String factActionMode = "";
    public String scene = "";//追踪场景
    public String nextActionDate = "";//下次跟进时间
    public String nextActionMode = "";//下次跟进方式
    public String actionedRemark = "";//跟进内容

    public String consultant = "";//跟进人
    public String customerType = "";//跟进客户类型

    public String province = "";//省
    public String city = "";//城市
    public String district = "";//区县
    public String address = "";//客户地址

    public String actionStatus = "";//跟进状态
    public String actionType = "";
    /**
     * oldActionId and actionId are independent strings. This class neither fills one from the
     * other nor compares them.
     */
    public String oldActionId = "";


    /**
     * 是否是一阶段订单0否1是
     */
    public String isPhase1Order = "";
    public String actionId = "";
    public String intentLevel = "";//意向等级 追踪等级
    public String phaseMessage = "";

    //============输单===================
    public String loseType = "";
    public String loseReason = "";
    public String loseModel = "";
    public String loseReasonRemark = "";
    //=========ncrm============
    public String phone = "";//联系电话
    public String consultantName = "";//跟进人
    public String intentBrandId = "";//品牌id
    public String intentBrandName = "";//品牌
    public String intentSeriesId = "";//车系id
    public String intentSeriesName = "";//车系
    public String intentModelId = "";//车型id
    public String intentModelName = "";//车型
    public String ctCode = "";//文本潜客类型编码（UCTEL UCHAT UMACH UCALL UCOMP ALL4S ACITY ASHOW ADECS）
    public String certificateNo = "";//证件号码

    /**
     * Starts as an empty ArrayList, so callers can add entries without a null check. Because the
     * field is public, it can still be replaced with null or with another list.
     */
    public List<ClueIntentDTO> intentDTO = new ArrayList<>();
}
