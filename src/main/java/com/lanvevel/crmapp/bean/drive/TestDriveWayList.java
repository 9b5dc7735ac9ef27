/*
 * Plain holder for one test-drive route record: text fields for identifiers, names and up to three
 * waypoints between a start point and an end point, plus two flags. Every String field starts as
 * null. Each accessor only reads or writes its own field, so no value is checked, trimmed or
 * derived here.
 */
package com.lanvevel.crmapp.bean.drive;

public class TestDriveWayList {
    /**
     * DEALER_CODE : 经销商CODE
     * END_POINT : 终点
     * FIRST_WAY_POINT : 途径点1
     * SECOND_WAY_POINT : 途径点2
     * START_POINT : 起点
     * THIRD_WAY_POINT : 途径点3
     * WAY_ID : 路线ID
     * WAY_NAME : 路线名称
     */

    private String DEALER_CODE;
    private String END_POINT;
    /**
     * FILE_ID has no entry in the key list above, yet it is read, written and printed like the
     * other strings; WAY_CODE below is the same.
     */
    private String FILE_ID;
    private String FIRST_WAY_POINT;
    private String SECOND_WAY_POINT;
    private String START_POINT;
    private String THIRD_WAY_POINT;
    private String WAY_CODE;
    private String WAY_ID;
    private String WAY_NAME;
    /**
     * Both flags default to false and are left out of toString, so two records that differ only in
     * selection or clickability print the same text.
     */
    private boolean isNotClick;
    private boolean isSelected;

    /**
     * The boolean getters keep the is prefix while their setters drop it, which pairs isSelected
     * with setSelected and isNotClick with setNotClick.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isNotClick() {
        return isNotClick;
    }

    public void setNotClick(boolean notClick) {
        isNotClick = notClick;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getEND_POINT() {
        return END_POINT;
    }

    public void setEND_POINT(String END_POINT) {
        this.END_POINT = END_POINT;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String FILE_ID) {
        this.FILE_ID = FILE_ID;
    }

    public String getFIRST_WAY_POINT() {
        return FIRST_WAY_POINT;
    }

    public void setFIRST_WAY_POINT(String FIRST_WAY_POINT) {
        this.FIRST_WAY_POINT = FIRST_WAY_POINT;
    }

    public String getSECOND_WAY_POINT() {
        return SECOND_WAY_POINT;
    }

    public void setSECOND_WAY_POINT(String SECOND_WAY_POINT) {
        this.SECOND_WAY_POINT = SECOND_WAY_POINT;
    }

    public String getSTART_POINT() {
        return START_POINT;
    }

    public void setSTART_POINT(String START_POINT) {
        this.START_POINT = START_POINT;
    }

    public String getTHIRD_WAY_POINT() {
        return THIRD_WAY_POINT;
    }

    public void setTHIRD_WAY_POINT(String THIRD_WAY_POINT) {
        this.THIRD_WAY_POINT = THIRD_WAY_POINT;
    }

    public String getWAY_CODE() {
        return WAY_CODE;
    }

    public void setWAY_CODE(String WAY_CODE) {
        this.WAY_CODE = WAY_CODE;
    }

    public String getWAY_ID() {
        return WAY_ID;
    }

    public void setWAY_ID(String WAY_ID) {
        this.WAY_ID = WAY_ID;
    }

    public String getWAY_NAME() {
        return WAY_NAME;
    }

    public void setWAY_NAME(String WAY_NAME) {
        this.WAY_NAME = WAY_NAME;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the text null. WAY_ID is written without the quotes
        // used for the other fields, so WAY_ID 7 and WAY_NAME A appear as WAY_ID=7, WAY_NAME='A'.
        return "TestDriveWayList{" +
                "DEALER_CODE='" + DEALER_CODE + '\'' +
                ", END_POINT='" + END_POINT + '\'' +
                ", FILE_ID='" + FILE_ID + '\'' +
                ", FIRST_WAY_POINT='" + FIRST_WAY_POINT + '\'' +
                ", SECOND_WAY_POINT='" + SECOND_WAY_POINT + '\'' +
                ", START_POINT='" + START_POINT + '\'' +
                ", THIRD_WAY_POINT='" + THIRD_WAY_POINT + '\'' +
                ", WAY_CODE='" + WAY_CODE + '\'' +
                ", WAY_ID=" + WAY_ID +
                ", WAY_NAME='" + WAY_NAME + '\'' +
                '}';
    }
}
