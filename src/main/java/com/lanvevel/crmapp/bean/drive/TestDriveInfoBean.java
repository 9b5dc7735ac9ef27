/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanvevel.crmapp.bean.drive;

public class TestDriveInfoBean
{
}
