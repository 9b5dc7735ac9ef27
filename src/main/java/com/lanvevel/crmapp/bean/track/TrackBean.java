/*
 * Holds one sales-lead tracking record as a flat, mutable set of text fields, plus a selection
 * flag and an untyped list. The class has no logic beyond storing and returning values. Callers
 * fill it through the setters, or through the public flag directly, and read it back through the
 * getters. Nothing here validates, converts or cross-checks fields, so codes, dates, money and
 * identifiers all travel as raw strings. Several groups repeat the same shape under different
 * prefixes, and keeping those related fields consistent is left to whoever writes them.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

import java.util.List;

/**
 * Every field declared here except the selection flag and the list is a String that stays null
 * until its setter is called. Readers must treat null as "not supplied" and compare codes with
 * equals. For example, "1".equals(getIS_FIRST_BUYER()) returns false rather than throwing when the
 * field was never set.
 */
public class TrackBean extends BaseEntity {
    /**
     * Public and initialised to false, so a fresh instance starts unselected. Code may flip it
     * directly or through setChecked, and both routes write the same storage, so isChecked()
     * reflects the latest write from either path.
     */
    public boolean isChecked=false;
    /**
     * Kept as text with no format enforced. Any date parsing, or comparison against the protection
     * fields below, has to happen in calling code.
     */
    private String DEADLINE;
    /**
     * CLUE_PROTECT_STATUS and its _NAME twin travel as a code and label pair. Setting one does not
     * update the other, so a writer that changes the code must also set the matching label.
     */
    private String CLUE_PROTECT_STATUS;//截至保护状态
    private String CLUE_PROTECT_STATUS_NAME;//截至保护状态名称
    /**
     * Same code-plus-label pairing as the protection status above. PERFECT_FLAG and
     * PERFECT_FLAG_NAME are independent strings, and nothing here derives the name from the flag.
     */
    private String PERFECT_FLAG;//信息完整度标识
    private String PERFECT_FLAG_NAME;//信息完整度标识名称
    private String COMMUNITY_STATUS;//社区化状态
    /**
     * Stored as a string, so a numeric term such as "30" must be parsed by the caller. A null
     * means the value was never set.
     */
    private String PROTECTION_TIME;//保护期限

    /**
     * Compared as text with documented values "0" and "1". A check like
     * "1".equals(getIS_GAC_NIO_SERIES()) returns false for null, for "0" and for any other string
     * alike.
     */
    private String IS_GAC_NIO_SERIES;//0:非 nio 车系(广汽集团下体系) 1:nio 车系

    /**
     * These accessors sit above the field they use. Java resolves instance fields regardless of
     * declaration order, so moving the methods or the field changes nothing.
     */
    public String getCLUE_RECORD_ID() {
        return CLUE_RECORD_ID;
    }

    public void setCLUE_RECORD_ID(String CLUE_RECORD_ID) {
        this.CLUE_RECORD_ID = CLUE_RECORD_ID;
    }

    /**
     * Identifier of the lead record, separate from CLUE_NO on the next line. Both are free-form
     * strings, and neither is checked for uniqueness or format here.
     */
    private String CLUE_RECORD_ID;
    private String CLUE_NO;
    /**
     * Planned revisit time held as text. It is separate storage from the several NEXT_ACTION_DATE
     * fields further down, so updating one leaves the others as they were.
     */
    private String RETURN_VISIT_TIME;//预计回访时间
    /**
     * Like the other yes/no flags in this class, the value is the string "0" or "1", not a
     * boolean. An unset field (null) therefore stays distinct from an explicit "0".
     */
    private String IS_BY_STAGES;//是否支持分期 0不支持，1支持
    private String IS_REPLACE;//是否是置换车
    private String CLUE_REMARK;//线索备注
    private String IS_VALID_INVITE;//是否出店邀约【0 否；1 是】
    private String INVITE_DATE;//出店邀约时间
    private String IS_VALID_FOLLOW;//是否有效跟进【0 否；1 是】
    private String CONSULTANT_ALLOT_DATE;//分配顾问时间
    private String CONSULTANT_ORGANIZATION_ID;//分配顾问的团队id
    private String IS_CREATE_POTECUS;//是否创建潜客（0 否；1 是）
    private String CREATED_POTENTIAL_DATE;//创建潜客时间
    private String CLUE_CREATED_DATE;//线索创建时间
    private String VEHICLE_USER;//车辆使用者
    private String CARE_REASON;// 关注原因
    private String PURCHASE_PURPOSE;//	用车目的【默认为空】【处于未分配状态的潜客用车目的为空】
    /**
     * Budget is numeric in meaning but String in type. A caller summing or comparing budgets must
     * parse it and handle bad input: "150000" parses, while Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String VEH_BUDGET;//购车预算（数字）
    private String COMPETING_TYPE;//竞品类型【默认为空】
    private String CAN_INSTALL_CHARGING;//车位安装充电设施（0 否 1 是）
    private String HAVING_PARKING;// 是否有停车位（0 否  1 是）
    private String IS_FIRST_BUYER;//是否首购（0 否；1 是） 默认为否；
    /**
     * Codes such as "0" and "1" are plain strings. A switch over getCUSTOMER_TYPE() must guard
     * against null first, because switching on a null String throws NullPointerException.
     */
    private String CUSTOMER_TYPE;//潜客分类  0：个人，1：公司
    private String CUSTOMER_NAME;//潜客姓名
    /**
     * Contact details are stored exactly as given. The setters do no normalisation or trimming of
     * the phone number or the address parts.
     */
    private String MOBILE_PHONE;// 手机号码
    private String GENDER;// 性别  0 男，1 女
    private String PROVINCE;// 省
    private String CITY;// 城市
    private String DISTRICT;// 区县
    private String ADDRESS;// 联系地址
    /**
     * The account fields on this and the next two lines are plain strings with no format rules
     * applied by their setters.
     */
    private String QQ;//QQ号
    private String WECHAT;//微信号
    private String WEIBO;//微博号
    /**
     * Price is text in the currency unit noted. Arithmetic on it requires parsing first, for
     * example new BigDecimal(getQUOTED_PRICE()), which throws NumberFormatException if the text is
     * not a number.
     */
    private String QUOTED_PRICE;//厂商指导价，单位元
    /**
     * The note ties some codes to CLUE_CURRENT_STATUS becoming "N", but the setter only assigns
     * this field. A caller that moves a lead to "F", "D" or "C" must also call
     * setCLUE_CURRENT_STATUS itself if the two are to agree.
     */
    private String CLUE_ACTION_STATUS;//N-未跟进；E-潜客跟进中 ；F-已战败；Q-已到店；D -取消到店；V-已试驾；H-已创建订单；C-已交车客户；B-再分配；P-再流通 'F-已战败 D-取消到店 C-已交车客户时， CLUE_CURRENT_STATUS为N;
    private String CLUE_ACTION_ID;//线索跟进序列
    /**
     * The lead-level actual and next follow-up fields mirror the CUSTOMER_-prefixed and unprefixed
     * FACT_/NEXT_ fields below. The three sets are separate storage, and no setter copies values
     * between them.
     */
    private String CLUE_FACT_ACTION_DATE;//本次实际跟进时间
    private String CLUE_FACT_ACTION_MODE;//本次实际跟进方式
    private String CLUE_NEXT_ACTION_DATE;// 客户下次计划跟进时间
    /**
     * Mode codes such as "10" and "20" are strings. Compare them with equals rather than ==,
     * because == tests identity and can be false for equal text built at runtime.
     */
    private String CLUE_NEXT_ACTION_MODE;// 客户下次计划跟进方式10 面谈 20 电话
    /**
     * A one-letter level held as a String. An unknown or null level passes through unchanged,
     * because nothing here restricts the set of values.
     */
    private String INITAIL_LEVEL;// 初始级别　　C－深O－较Z－一般
    /**
     * The intent grade is likewise a free string, and grade ranking is not modelled. Natural
     * String order over these letters gives A, B, C, D, F, R.
     */
    private String INTENT_LEVEL;// 意向度   A级A:购买意向很强烈，签定了意向金B B级 :有意向，报名或者被邀约，进行了先行交订单C级 : 有意向但是犹豫，有看车但是没有邀约D级 : 无意向F 级: 无效线索R级:已交车
    private String CUSTOMER_REMARK;//客户备注
    /**
     * Unlike the "0"/"1" flags elsewhere, this field and the next use "Y"/"N" letters. Code that
     * tests flags generically has to know which convention each field follows.
     */
    private String IS_PHASE_1_ORDER;//I一期成交  N 否 Y 是
    private String IS_CREATED_ORDER;//是否创建过订单 I一期成交  N 否 Y 是
    private String CUSTOMER_CONSULTANT_ALLOT_DATE;// 已分配顾问时间
    /**
     * Prospect number, independent of CLUE_NO and CLUE_RECORD_ID. An instance can carry any of
     * them without the others, and all default to null.
     */
    private String POTENTIAL_CUSTOMER_NO;//客户编号
    /**
     * Codes here share letters with CLUE_ACTION_STATUS and ACTION_STATUS. The three are stored
     * separately and may hold different values on the same instance.
     */
    private String CUSTOMER_ACTION_STATUS;//N-未跟进；E-潜客跟进中 ；F-已战败；
    private String CUSTOMER_FACT_ACTION_DATE;//本次实际跟进时间
    private String CUSTOMER_FACT_ACTION_MODE;//本次实际跟进方式
    private String CUSTOMER_NEXT_ACTION_DATE;// 客户下次计划跟进时间
    private String CUSTOMER_NEXT_ACTION_MODE;// 客户下次计划跟进方式10 面谈 20 电话
    /**
     * Creator, lead consultant and customer consultant are three independent strings. Reassigning
     * a lead through setCLUE_CONSULTANT leaves CUSTOMER_CONSULTANT, CLUE_CONSULTANT_NO and
     * CLUE_CONSULTANT_PHONE untouched.
     */
    private String CLUE_CREATED_BY;//当前线索的创建人ID
    private String CLUE_CONSULTANT;//当前线索的分配人
    private String CUSTOMER_CONSULTANT;//当前潜客的分配人
    /**
     * Holds a short letter code, while CLUE_SOURCE_ID below holds the id for restoring a
     * drop-down. Neither is derived from the other, so a writer that changes the source should set
     * both.
     */
    private String CLUE_SOURCE;//线索来源 N:自然到店 P:潜客邀约Q:二网-400 客户R:二网-路过 客户S:二网-DCS交办 客户E-市场活动(EUR)H 厂家开门转介绍
    /**
     * Type codes are longer tokens than the source letters. CLUE_SOURCE_TYPE_ID is their separate
     * id twin, and setting the code does not fill the id.
     */
    private String CLUE_SOURCE_TYPE;//线索来源类型   GAC_MEDIA_SOURCE  ：外部媒体        GAC_ACT_SOURCE：市场活动、厂家活动        GAC_INT_MD_SOURCE :内部媒体、老客户、保客        N:自然到店来源类型,从线索维度来判断是否是有效最初线索来源类型
    /**
     * Brand, series and model names pair with INTENT_BRAND_ID, INTENT_SERIES_ID and
     * INTENT_MODEL_ID near the end of the field list. Names and ids are set independently, so a
     * change to one side does not update the other.
     */
    private String INTENT_BRAND;//意向品牌
    private String INTENT_SERIES;//意向车系
    private String INTENT_MODEL;//意向车型
    private String DEALER_SHORTNAME;//归属经销商
    /**
     * The allocation codes "N", "A", "S" and "M" are plain strings. Any move from "N" to an
     * assigned value is decided by callers, since the setter only stores what it is given.
     */
    private String CLUE_CURRENT_STATUS;// 当前分配状态: N 未分配 A 轮询分配 S系统分配 M人工分配
    /**
     * The note limits this field's meaning to certain sales modes, but nothing here checks the
     * mode. The field can therefore hold a value even when it has no meaning.
     */
    private String PURCHASE_WAY;// 购买渠道,只有S4,S7销售方式才有意义
    /**
     * These ids sit beside the PROVINCE, CITY and DISTRICT names above. For an address to
     * redisplay correctly, names and ids need to agree, and no code here keeps them aligned.
     */
    private String PROVINCE_ID;// 省ID,回显地址用
    private String CITY_ID;// 城市ID,回显地址用
    private String DISTRICT_ID;// 区县ID,回显地址用
    private String CLUE_SOURCE_ID;// 线索来源id,回显页面的下拉框用
    private String CLUE_SOURCE_TYPE_ID;// 线索来源类型id,回显页面的下拉框用
    private String TEAM_ORGANIZATION_ID;//团队ID
    /**
     * User, team and consultant number are separate identifiers, with no link between them checked
     * here.
     */
    private String USER_ID;//用户ID
    private String CLUE_CONSULTANT_NO;//分配顾问id、分配工号
    /**
     * A generic status kept alongside CLUE_ACTION_STATUS and CUSTOMER_ACTION_STATUS. The note
     * describes another status that follows some of these codes, but the setter only stores the
     * given string, so any such mapping is the caller's job.
     */
    private String ACTION_STATUS;// N-未跟进；E-潜客跟进中 ；F-已战败；Q-已到店；D -取消到店；V-已试驾；H-已创建订单；C-已交车客户；B-再分配；P-再流通 'F-已战败 D-取消到店 C-已交车客户时，
    // CUSTOMER_CURRENT_STATUS为N;当为Q,V,H时为E。
    private String ACTION_TYPE;// D-新线索大转盘，B-再分配大转盘
    private String CONSULTANT;// 提交人
    /**
     * Dealer code of the current context. It is separate from DEALER_SHORTNAME above, and neither
     * value is derived from the other.
     */
    private String DEALER_CODE;//进入线索处理页面，当前的经销商编码
    private String FACT_ACTION_DATE;//本次实际跟进时间
    private String FACT_ACTION_MODE;//本次实际跟进方式
    private String NEXT_ACTION_DATE;//客户下次计划跟进时间
    private String NEXT_ACTION_MODE;//客户下次计划跟进方式
    /**
     * The plan pair keeps what was scheduled even if it did not happen, while FACT_ACTION_DATE
     * keeps what did. Because both are strings, comparing them needs parsing unless both use one
     * sortable format.
     */
    private String PLAN_ACTION_DATE;//客户最近一次计划跟进时间(但是不一定执行了）
    private String PLAN_ACTION_MODE;//最近一次计划跟进方式（但是不一定执行了）
    /**
     * Review person, result and time form one group, but each is written on its own. A result can
     * be present without a time if a caller sets only one of them.
     */
    private String REVIEW_PERSON;//审核人
    private String REVIEW_RESULT;//审核结果回复
    private String REVIEW_TIME;//审核结果回复时间
    /**
     * Current follow-up state as free text. No code here ties it to the status fields above.
     */
    private String SCENE;//当前跟进状态
    private String INTENT_BRAND_ID;// 意向品牌ID
    private String INTENT_SERIES_ID;// 意向车系ID
    private String INTENT_MODEL_ID;// 意向车型ID
    /**
     * Free text with no code/label twin, and null until set.
     */
    private String CLUE_DEFEAT_REASON;
    /**
     * Stored independently of CLUE_CONSULTANT and CLUE_CONSULTANT_NO, so reassigning the
     * consultant neither clears nor changes this phone.
     */
    private String CLUE_CONSULTANT_PHONE;
    /**
     * Elements are typed as Object, so readers must cast each one to whatever type the producer
     * stored. The list itself is null until set.
     */
    private List<Object> intentDTO;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDEADLINE() {
        return DEADLINE;
    }

    public void setDEADLINE(String DEADLINE) {
        this.DEADLINE = DEADLINE;
    }

    public String getCLUE_PROTECT_STATUS() {
        return CLUE_PROTECT_STATUS;
    }

    public void setCLUE_PROTECT_STATUS(String CLUE_PROTECT_STATUS) {
        this.CLUE_PROTECT_STATUS = CLUE_PROTECT_STATUS;
    }

    public String getCLUE_PROTECT_STATUS_NAME() {
        return CLUE_PROTECT_STATUS_NAME;
    }

    public void setCLUE_PROTECT_STATUS_NAME(String CLUE_PROTECT_STATUS_NAME) {
        this.CLUE_PROTECT_STATUS_NAME = CLUE_PROTECT_STATUS_NAME;
    }

    public String getPERFECT_FLAG() {
        return PERFECT_FLAG;
    }

    public void setPERFECT_FLAG(String PERFECT_FLAG) {
        this.PERFECT_FLAG = PERFECT_FLAG;
    }

    public String getPERFECT_FLAG_NAME() {
        return PERFECT_FLAG_NAME;
    }

    public void setPERFECT_FLAG_NAME(String PERFECT_FLAG_NAME) {
        this.PERFECT_FLAG_NAME = PERFECT_FLAG_NAME;
    }

    public String getCOMMUNITY_STATUS() {
        return COMMUNITY_STATUS;
    }

    public void setCOMMUNITY_STATUS(String COMMUNITY_STATUS) {
        this.COMMUNITY_STATUS = COMMUNITY_STATUS;
    }

    public String getPROTECTION_TIME() {
        return PROTECTION_TIME;
    }

    public void setPROTECTION_TIME(String PROTECTION_TIME) {
        this.PROTECTION_TIME = PROTECTION_TIME;
    }

    public String getIS_GAC_NIO_SERIES() {
        return IS_GAC_NIO_SERIES;
    }

    public void setIS_GAC_NIO_SERIES(String IS_GAC_NIO_SERIES) {
        this.IS_GAC_NIO_SERIES = IS_GAC_NIO_SERIES;
    }

    /**
     * Returns the lead number as stored. It is not derived from CLUE_RECORD_ID or
     * POTENTIAL_CUSTOMER_NO.
     */
    public String getCLUE_NO() {
        return CLUE_NO;
    }

    public void setCLUE_NO(String CLUE_NO) {
        this.CLUE_NO = CLUE_NO;
    }

    public String getRETURN_VISIT_TIME() {
        return RETURN_VISIT_TIME;
    }

    public void setRETURN_VISIT_TIME(String RETURN_VISIT_TIME) {
        this.RETURN_VISIT_TIME = RETURN_VISIT_TIME;
    }

    public String getIS_BY_STAGES() {
        return IS_BY_STAGES;
    }

    public void setIS_BY_STAGES(String IS_BY_STAGES) {
        this.IS_BY_STAGES = IS_BY_STAGES;
    }

    public String getIS_REPLACE() {
        return IS_REPLACE;
    }

    public void setIS_REPLACE(String IS_REPLACE) {
        this.IS_REPLACE = IS_REPLACE;
    }

    public String getCLUE_REMARK() {
        return CLUE_REMARK;
    }

    public void setCLUE_REMARK(String CLUE_REMARK) {
        this.CLUE_REMARK = CLUE_REMARK;
    }

    public String getIS_VALID_INVITE() {
        return IS_VALID_INVITE;
    }

    public void setIS_VALID_INVITE(String IS_VALID_INVITE) {
        this.IS_VALID_INVITE = IS_VALID_INVITE;
    }

    public String getINVITE_DATE() {
        return INVITE_DATE;
    }

    public void setINVITE_DATE(String INVITE_DATE) {
        this.INVITE_DATE = INVITE_DATE;
    }

    public String getIS_VALID_FOLLOW() {
        return IS_VALID_FOLLOW;
    }

    public void setIS_VALID_FOLLOW(String IS_VALID_FOLLOW) {
        this.IS_VALID_FOLLOW = IS_VALID_FOLLOW;
    }

    public String getCONSULTANT_ALLOT_DATE() {
        return CONSULTANT_ALLOT_DATE;
    }

    public void setCONSULTANT_ALLOT_DATE(String CONSULTANT_ALLOT_DATE) {
        this.CONSULTANT_ALLOT_DATE = CONSULTANT_ALLOT_DATE;
    }

    public String getCONSULTANT_ORGANIZATION_ID() {
        return CONSULTANT_ORGANIZATION_ID;
    }

    public void setCONSULTANT_ORGANIZATION_ID(String CONSULTANT_ORGANIZATION_ID) {
        this.CONSULTANT_ORGANIZATION_ID = CONSULTANT_ORGANIZATION_ID;
    }

    public String getIS_CREATE_POTECUS() {
        return IS_CREATE_POTECUS;
    }

    public void setIS_CREATE_POTECUS(String IS_CREATE_POTECUS) {
        this.IS_CREATE_POTECUS = IS_CREATE_POTECUS;
    }

    public String getCREATED_POTENTIAL_DATE() {
        return CREATED_POTENTIAL_DATE;
    }

    public void setCREATED_POTENTIAL_DATE(String CREATED_POTENTIAL_DATE) {
        this.CREATED_POTENTIAL_DATE = CREATED_POTENTIAL_DATE;
    }

    public String getCLUE_CREATED_DATE() {
        return CLUE_CREATED_DATE;
    }

    public void setCLUE_CREATED_DATE(String CLUE_CREATED_DATE) {
        this.CLUE_CREATED_DATE = CLUE_CREATED_DATE;
    }

    public String getVEHICLE_USER() {
        return VEHICLE_USER;
    }

    public void setVEHICLE_USER(String VEHICLE_USER) {
        this.VEHICLE_USER = VEHICLE_USER;
    }

    public String getCARE_REASON() {
        return CARE_REASON;
    }

    public void setCARE_REASON(String CARE_REASON) {
        this.CARE_REASON = CARE_REASON;
    }

    public String getPURCHASE_PURPOSE() {
        return PURCHASE_PURPOSE;
    }

    public void setPURCHASE_PURPOSE(String PURCHASE_PURPOSE) {
        this.PURCHASE_PURPOSE = PURCHASE_PURPOSE;
    }

    /**
     * Returns the raw budget text, possibly null. Callers that need a number must parse it.
     */
    public String getVEH_BUDGET() {
        return VEH_BUDGET;
    }

    public void setVEH_BUDGET(String VEH_BUDGET) {
        this.VEH_BUDGET = VEH_BUDGET;
    }

    public String getCOMPETING_TYPE() {
        return COMPETING_TYPE;
    }

    public void setCOMPETING_TYPE(String COMPETING_TYPE) {
        this.COMPETING_TYPE = COMPETING_TYPE;
    }

    public String getCAN_INSTALL_CHARGING() {
        return CAN_INSTALL_CHARGING;
    }

    public void setCAN_INSTALL_CHARGING(String CAN_INSTALL_CHARGING) {
        this.CAN_INSTALL_CHARGING = CAN_INSTALL_CHARGING;
    }

    public String getHAVING_PARKING() {
        return HAVING_PARKING;
    }

    public void setHAVING_PARKING(String HAVING_PARKING) {
        this.HAVING_PARKING = HAVING_PARKING;
    }

    public String getIS_FIRST_BUYER() {
        return IS_FIRST_BUYER;
    }

    public void setIS_FIRST_BUYER(String IS_FIRST_BUYER) {
        this.IS_FIRST_BUYER = IS_FIRST_BUYER;
    }

    public String getCUSTOMER_TYPE() {
        return CUSTOMER_TYPE;
    }

    public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
        this.CUSTOMER_TYPE = CUSTOMER_TYPE;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public String getWEIBO() {
        return WEIBO;
    }

    public void setWEIBO(String WEIBO) {
        this.WEIBO = WEIBO;
    }

    public String getQUOTED_PRICE() {
        return QUOTED_PRICE;
    }

    public void setQUOTED_PRICE(String QUOTED_PRICE) {
        this.QUOTED_PRICE = QUOTED_PRICE;
    }

    public String getCLUE_ACTION_STATUS() {
        return CLUE_ACTION_STATUS;
    }

    /**
     * Stores only this code. CLUE_CURRENT_STATUS, CUSTOMER_ACTION_STATUS and ACTION_STATUS keep
     * whatever values they already had.
     */
    public void setCLUE_ACTION_STATUS(String CLUE_ACTION_STATUS) {
        this.CLUE_ACTION_STATUS = CLUE_ACTION_STATUS;
    }

    public String getCLUE_ACTION_ID() {
        return CLUE_ACTION_ID;
    }

    public void setCLUE_ACTION_ID(String CLUE_ACTION_ID) {
        this.CLUE_ACTION_ID = CLUE_ACTION_ID;
    }

    public String getCLUE_FACT_ACTION_DATE() {
        return CLUE_FACT_ACTION_DATE;
    }

    public void setCLUE_FACT_ACTION_DATE(String CLUE_FACT_ACTION_DATE) {
        this.CLUE_FACT_ACTION_DATE = CLUE_FACT_ACTION_DATE;
    }

    public String getCLUE_FACT_ACTION_MODE() {
        return CLUE_FACT_ACTION_MODE;
    }

    public void setCLUE_FACT_ACTION_MODE(String CLUE_FACT_ACTION_MODE) {
        this.CLUE_FACT_ACTION_MODE = CLUE_FACT_ACTION_MODE;
    }

    public String getCLUE_NEXT_ACTION_DATE() {
        return CLUE_NEXT_ACTION_DATE;
    }

    public void setCLUE_NEXT_ACTION_DATE(String CLUE_NEXT_ACTION_DATE) {
        this.CLUE_NEXT_ACTION_DATE = CLUE_NEXT_ACTION_DATE;
    }

    public String getCLUE_NEXT_ACTION_MODE() {
        return CLUE_NEXT_ACTION_MODE;
    }

    public void setCLUE_NEXT_ACTION_MODE(String CLUE_NEXT_ACTION_MODE) {
        this.CLUE_NEXT_ACTION_MODE = CLUE_NEXT_ACTION_MODE;
    }

    public String getINITAIL_LEVEL() {
        return INITAIL_LEVEL;
    }

    public void setINITAIL_LEVEL(String INITAIL_LEVEL) {
        this.INITAIL_LEVEL = INITAIL_LEVEL;
    }

    public String getINTENT_LEVEL() {
        return INTENT_LEVEL;
    }

    public void setINTENT_LEVEL(String INTENT_LEVEL) {
        this.INTENT_LEVEL = INTENT_LEVEL;
    }

    public String getCUSTOMER_REMARK() {
        return CUSTOMER_REMARK;
    }

    public void setCUSTOMER_REMARK(String CUSTOMER_REMARK) {
        this.CUSTOMER_REMARK = CUSTOMER_REMARK;
    }

    public String getIS_PHASE_1_ORDER() {
        return IS_PHASE_1_ORDER;
    }

    public void setIS_PHASE_1_ORDER(String IS_PHASE_1_ORDER) {
        this.IS_PHASE_1_ORDER = IS_PHASE_1_ORDER;
    }

    public String getIS_CREATED_ORDER() {
        return IS_CREATED_ORDER;
    }

    public void setIS_CREATED_ORDER(String IS_CREATED_ORDER) {
        this.IS_CREATED_ORDER = IS_CREATED_ORDER;
    }

    public String getCUSTOMER_CONSULTANT_ALLOT_DATE() {
        return CUSTOMER_CONSULTANT_ALLOT_DATE;
    }

    public void setCUSTOMER_CONSULTANT_ALLOT_DATE(String CUSTOMER_CONSULTANT_ALLOT_DATE) {
        this.CUSTOMER_CONSULTANT_ALLOT_DATE = CUSTOMER_CONSULTANT_ALLOT_DATE;
    }

    public String getPOTENTIAL_CUSTOMER_NO() {
        return POTENTIAL_CUSTOMER_NO;
    }

    public void setPOTENTIAL_CUSTOMER_NO(String POTENTIAL_CUSTOMER_NO) {
        this.POTENTIAL_CUSTOMER_NO = POTENTIAL_CUSTOMER_NO;
    }

    public String getCUSTOMER_ACTION_STATUS() {
        return CUSTOMER_ACTION_STATUS;
    }

    public void setCUSTOMER_ACTION_STATUS(String CUSTOMER_ACTION_STATUS) {
        this.CUSTOMER_ACTION_STATUS = CUSTOMER_ACTION_STATUS;
    }

    public String getCUSTOMER_FACT_ACTION_DATE() {
        return CUSTOMER_FACT_ACTION_DATE;
    }

    public void setCUSTOMER_FACT_ACTION_DATE(String CUSTOMER_FACT_ACTION_DATE) {
        this.CUSTOMER_FACT_ACTION_DATE = CUSTOMER_FACT_ACTION_DATE;
    }

    public String getCUSTOMER_FACT_ACTION_MODE() {
        return CUSTOMER_FACT_ACTION_MODE;
    }

    public void setCUSTOMER_FACT_ACTION_MODE(String CUSTOMER_FACT_ACTION_MODE) {
        this.CUSTOMER_FACT_ACTION_MODE = CUSTOMER_FACT_ACTION_MODE;
    }

    public String getCUSTOMER_NEXT_ACTION_DATE() {
        return CUSTOMER_NEXT_ACTION_DATE;
    }

    public void setCUSTOMER_NEXT_ACTION_DATE(String CUSTOMER_NEXT_ACTION_DATE) {
        this.CUSTOMER_NEXT_ACTION_DATE = CUSTOMER_NEXT_ACTION_DATE;
    }

    public String getCUSTOMER_NEXT_ACTION_MODE() {
        return CUSTOMER_NEXT_ACTION_MODE;
    }

    public void setCUSTOMER_NEXT_ACTION_MODE(String CUSTOMER_NEXT_ACTION_MODE) {
        this.CUSTOMER_NEXT_ACTION_MODE = CUSTOMER_NEXT_ACTION_MODE;
    }

    public String getCLUE_CREATED_BY() {
        return CLUE_CREATED_BY;
    }

    public void setCLUE_CREATED_BY(String CLUE_CREATED_BY) {
        this.CLUE_CREATED_BY = CLUE_CREATED_BY;
    }

    public String getCLUE_CONSULTANT() {
        return CLUE_CONSULTANT;
    }

    public void setCLUE_CONSULTANT(String CLUE_CONSULTANT) {
        this.CLUE_CONSULTANT = CLUE_CONSULTANT;
    }

    public String getCUSTOMER_CONSULTANT() {
        return CUSTOMER_CONSULTANT;
    }

    public void setCUSTOMER_CONSULTANT(String CUSTOMER_CONSULTANT) {
        this.CUSTOMER_CONSULTANT = CUSTOMER_CONSULTANT;
    }

    public String getCLUE_SOURCE() {
        return CLUE_SOURCE;
    }

    public void setCLUE_SOURCE(String CLUE_SOURCE) {
        this.CLUE_SOURCE = CLUE_SOURCE;
    }

    public String getCLUE_SOURCE_TYPE() {
        return CLUE_SOURCE_TYPE;
    }

    public void setCLUE_SOURCE_TYPE(String CLUE_SOURCE_TYPE) {
        this.CLUE_SOURCE_TYPE = CLUE_SOURCE_TYPE;
    }

    public String getINTENT_BRAND() {
        return INTENT_BRAND;
    }

    public void setINTENT_BRAND(String INTENT_BRAND) {
        this.INTENT_BRAND = INTENT_BRAND;
    }

    public String getINTENT_SERIES() {
        return INTENT_SERIES;
    }

    public void setINTENT_SERIES(String INTENT_SERIES) {
        this.INTENT_SERIES = INTENT_SERIES;
    }

    public String getINTENT_MODEL() {
        return INTENT_MODEL;
    }

    public void setINTENT_MODEL(String INTENT_MODEL) {
        this.INTENT_MODEL = INTENT_MODEL;
    }

    public String getDEALER_SHORTNAME() {
        return DEALER_SHORTNAME;
    }

    public void setDEALER_SHORTNAME(String DEALER_SHORTNAME) {
        this.DEALER_SHORTNAME = DEALER_SHORTNAME;
    }

    /**
     * Returns the allocation code independently of CLUE_ACTION_STATUS. The two can disagree unless
     * writers keep them in step.
     */
    public String getCLUE_CURRENT_STATUS() {
        return CLUE_CURRENT_STATUS;
    }

    public void setCLUE_CURRENT_STATUS(String CLUE_CURRENT_STATUS) {
        this.CLUE_CURRENT_STATUS = CLUE_CURRENT_STATUS;
    }

    public String getPURCHASE_WAY() {
        return PURCHASE_WAY;
    }

    public void setPURCHASE_WAY(String PURCHASE_WAY) {
        this.PURCHASE_WAY = PURCHASE_WAY;
    }

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getDISTRICT_ID() {
        return DISTRICT_ID;
    }

    public void setDISTRICT_ID(String DISTRICT_ID) {
        this.DISTRICT_ID = DISTRICT_ID;
    }

    public String getCLUE_SOURCE_ID() {
        return CLUE_SOURCE_ID;
    }

    public void setCLUE_SOURCE_ID(String CLUE_SOURCE_ID) {
        this.CLUE_SOURCE_ID = CLUE_SOURCE_ID;
    }

    public String getCLUE_SOURCE_TYPE_ID() {
        return CLUE_SOURCE_TYPE_ID;
    }

    public void setCLUE_SOURCE_TYPE_ID(String CLUE_SOURCE_TYPE_ID) {
        this.CLUE_SOURCE_TYPE_ID = CLUE_SOURCE_TYPE_ID;
    }

    public String getTEAM_ORGANIZATION_ID() {
        return TEAM_ORGANIZATION_ID;
    }

    public void setTEAM_ORGANIZATION_ID(String TEAM_ORGANIZATION_ID) {
        this.TEAM_ORGANIZATION_ID = TEAM_ORGANIZATION_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCLUE_CONSULTANT_NO() {
        return CLUE_CONSULTANT_NO;
    }

    public void setCLUE_CONSULTANT_NO(String CLUE_CONSULTANT_NO) {
        this.CLUE_CONSULTANT_NO = CLUE_CONSULTANT_NO;
    }

    public String getACTION_STATUS() {
        return ACTION_STATUS;
    }

    /**
     * Overwrites only the generic status. The prefixed status fields are unaffected.
     */
    public void setACTION_STATUS(String ACTION_STATUS) {
        this.ACTION_STATUS = ACTION_STATUS;
    }

    public String getACTION_TYPE() {
        return ACTION_TYPE;
    }

    public void setACTION_TYPE(String ACTION_TYPE) {
        this.ACTION_TYPE = ACTION_TYPE;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getFACT_ACTION_DATE() {
        return FACT_ACTION_DATE;
    }

    public void setFACT_ACTION_DATE(String FACT_ACTION_DATE) {
        this.FACT_ACTION_DATE = FACT_ACTION_DATE;
    }

    public String getFACT_ACTION_MODE() {
        return FACT_ACTION_MODE;
    }

    public void setFACT_ACTION_MODE(String FACT_ACTION_MODE) {
        this.FACT_ACTION_MODE = FACT_ACTION_MODE;
    }

    public String getNEXT_ACTION_DATE() {
        return NEXT_ACTION_DATE;
    }

    public void setNEXT_ACTION_DATE(String NEXT_ACTION_DATE) {
        this.NEXT_ACTION_DATE = NEXT_ACTION_DATE;
    }

    public String getNEXT_ACTION_MODE() {
        return NEXT_ACTION_MODE;
    }

    public void setNEXT_ACTION_MODE(String NEXT_ACTION_MODE) {
        this.NEXT_ACTION_MODE = NEXT_ACTION_MODE;
    }

    /**
     * Returns the planned date even when no matching FACT_ACTION_DATE exists, because the two are
     * set separately.
     */
    public String getPLAN_ACTION_DATE() {
        return PLAN_ACTION_DATE;
    }

    public void setPLAN_ACTION_DATE(String PLAN_ACTION_DATE) {
        this.PLAN_ACTION_DATE = PLAN_ACTION_DATE;
    }

    public String getPLAN_ACTION_MODE() {
        return PLAN_ACTION_MODE;
    }

    public void setPLAN_ACTION_MODE(String PLAN_ACTION_MODE) {
        this.PLAN_ACTION_MODE = PLAN_ACTION_MODE;
    }

    public String getREVIEW_PERSON() {
        return REVIEW_PERSON;
    }

    public void setREVIEW_PERSON(String REVIEW_PERSON) {
        this.REVIEW_PERSON = REVIEW_PERSON;
    }

    public String getREVIEW_RESULT() {
        return REVIEW_RESULT;
    }

    public void setREVIEW_RESULT(String REVIEW_RESULT) {
        this.REVIEW_RESULT = REVIEW_RESULT;
    }

    public String getREVIEW_TIME() {
        return REVIEW_TIME;
    }

    public void setREVIEW_TIME(String REVIEW_TIME) {
        this.REVIEW_TIME = REVIEW_TIME;
    }

    public String getSCENE() {
        return SCENE;
    }

    public void setSCENE(String SCENE) {
        this.SCENE = SCENE;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to that list change
     * this bean's contents too.
     */
    public List<Object> getIntentDTO() {
        return intentDTO;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to the passed list
     * show up through getIntentDTO. Passing null clears it.
     */
    public void setIntentDTO(List<Object> intentDTO) {
        this.intentDTO = intentDTO;
    }

    public String getCLUE_CONSULTANT_PHONE() {
        return CLUE_CONSULTANT_PHONE;
    }

    public void setCLUE_CONSULTANT_PHONE(String CLUE_CONSULTANT_PHONE) {
        this.CLUE_CONSULTANT_PHONE = CLUE_CONSULTANT_PHONE;
    }

    public String getCLUE_DEFEAT_REASON() {
        return CLUE_DEFEAT_REASON;
    }

    public void setCLUE_DEFEAT_REASON(String CLUE_DEFEAT_REASON) {
        this.CLUE_DEFEAT_REASON = CLUE_DEFEAT_REASON;
    }

    /**
     * Id counterpart of INTENT_BRAND. Setting it leaves the brand name unchanged, and the same
     * holds for the model and series id pairs below.
     */
    public String getINTENT_BRAND_ID() {
        return INTENT_BRAND_ID;
    }

    public void setINTENT_BRAND_ID(String INTENT_BRAND_ID) {
        this.INTENT_BRAND_ID = INTENT_BRAND_ID;
    }

    public String getINTENT_MODEL_ID() {
        return INTENT_MODEL_ID;
    }

    public void setINTENT_MODEL_ID(String INTENT_MODEL_ID) {
        this.INTENT_MODEL_ID = INTENT_MODEL_ID;
    }

    public String getINTENT_SERIES_ID() {
        return INTENT_SERIES_ID;
    }

    public void setINTENT_SERIES_ID(String INTENT_SERIES_ID) {
        this.INTENT_SERIES_ID = INTENT_SERIES_ID;
    }
}
