/*
 * Pairs an order-history bean with a type string in public fields, which receivers read directly.
 */
package com.lanvevel.crmapp.ui.order.event;

import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersBean;

public class HistoryRepairOrdersEvent {

    public HistoryRepairOrdersBean bean;
    public String type;

    public HistoryRepairOrdersEvent(HistoryRepairOrdersBean bean,String type) {
        this.bean = bean;
        this.type = type;
    }
}
