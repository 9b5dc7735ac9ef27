/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.lanvevel.crmapp.bean.performance;

public class RevenueBean {
}
