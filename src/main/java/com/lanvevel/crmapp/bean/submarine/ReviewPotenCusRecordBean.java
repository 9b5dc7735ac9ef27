package com.lanvevel.crmapp.bean.submarine;

/**
 * 二销联络结果复核-意向客户指派
 */
public class ReviewPotenCusRecordBean {
}
