/*
 * Carries one bulletin record as plain strings: the author and organisation, level, release and
 * validity dates, release status, topic, type, and parent and station references. There is only
 * one getter and setter per field, with no parsing, defaults or validation, so every value stays
 * exactly as it was set and is null until then.
 */
package com.lanvevel.crmapp.bean.performance;

public class BulletinBean {

    private String employeeName;
    private String orgName;
    private String level;
    /**
     * releaseDate, startTimeDate and endTimeDate are kept as raw strings. Any ordering check, such
     * as start before end, and any date formatting must be done by whoever reads them.
     */
    private String releaseDate;
    private String startTimeDate;
    private String dr;
    /**
     * parentId and bulletinId are separate strings. This class does not link a bulletin to its
     * parent or check that the two differ.
     */
    private String parentId;
    private String bulletinId;
    private String endTimeDate;
    private String releaseStatus;
    private String topic;
    /**
     * typeId and typename are set independently, so they can disagree. Note that the accessors
     * keep the lower-case spelling getTypename and setTypename.
     */
    private String typeId;
    private String typename;
    private String stationId;



    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getStartTimeDate() {
        return startTimeDate;
    }

    public void setStartTimeDate(String startTimeDate) {
        this.startTimeDate = startTimeDate;
    }

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getBulletinId() {
        return bulletinId;
    }

    public void setBulletinId(String bulletinId) {
        this.bulletinId = bulletinId;
    }

    public String getEndTimeDate() {
        return endTimeDate;
    }

    public void setEndTimeDate(String endTimeDate) {
        this.endTimeDate = endTimeDate;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
