/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.lanvevel.crmapp.bean.submarine;

public class TestDriveBean
{
}
