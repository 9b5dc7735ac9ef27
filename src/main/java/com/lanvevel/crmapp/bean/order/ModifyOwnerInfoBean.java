package com.lanvevel.crmapp.bean.order;

/**
 * 修改车主信息
 */
public class ModifyOwnerInfoBean {
}
