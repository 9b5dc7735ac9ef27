/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.lanvevel.crmapp.bean.country;

public class UpdateCountrySubsidyBean {
}
