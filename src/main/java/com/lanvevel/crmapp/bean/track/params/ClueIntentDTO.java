/*
 * Serializable holder for one intent entry of a clue record, where every field starts as an empty
 * string, so an unset field reads as "" and never as null.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.io.Serializable;

public class ClueIntentDTO implements Serializable {
    public String customerBusinessId = "";
    public String clueRecordId = "";
    public String dealerCode = "";
    /**
     * Kept as a string rather than a boolean, and its allowed values are not fixed here.
     */
    public String isMainIntent = "";
    public String quotedPrice = "";
    public String remark = "";

    public String intentBrandId = "";
    public String intentModelId = "";
    public String intentSeriesId = "";
    public String intentPackageId = "";
    public String intentColorId = "";
    public String interiorId = "";

    public String intentColorName = "";
    public String interiorName = "";

    public String userId = "";

}
