package com.lanvevel.crmapp.bean.order.params;

import java.io.Serializable;

/**
 * 订单状态修改
 */
public class OrderStatusParams implements Serializable {
    //orderId String 否 订单id
    public String orderId;
    //orderitemId String 否 订单子项id
    public String orderitemId;
    //vin String 否 车辆vin
    public String vin;
    //auditStatus String 否 审核状态
    public String auditStatus;
    //handoverCenter	String	否	交车中心
    public String handoverCenter;
    //handoverBookTime	String	否	交车预约时间
    public String handoverBookTime;
    //handoverAdress	String	否	交车地点
    public String handoverAdress;
    //handoverPeople	String	否	交车联系人
    public String handoverPeople;
    //handoverPhone	String	否	交车联系方式
    public String handoverPhone;
    //auditRemark String 否 审核备注
    public String auditRemark;
}
