/*
 * One item of a sort list. The single constructor sets the name, the selected flag and the sort
 * parameter together, and each field can be changed later through its setter.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * 排序选项（弹出列表的一项）：名称、是否选中、排序字段。
 */
public class StatusBean {

    private String name;
    /**
     * A plain flag with no link to other items, so keeping only one item selected is up to the
     * code that holds the list.
     */
    private boolean selected;
    private String orderByDates;  //排序参数

    public StatusBean(String name, boolean selected, String orderByDates) {
        this.name = name;
        this.selected = selected;
        this.orderByDates = orderByDates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOrderByDates() {
        return orderByDates;
    }

    public void setOrderByDates(String orderByDates) {
        this.orderByDates = orderByDates;
    }
}
