package com.lanvevel.crmapp.bean.submarine;

/**
 * 二销联络结果复核-指派给顾问
 */
public class ReviewAssignBean {
}
