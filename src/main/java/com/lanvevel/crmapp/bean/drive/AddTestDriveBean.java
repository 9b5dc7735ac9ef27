/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.lanvevel.crmapp.bean.drive;

public class AddTestDriveBean {
}
