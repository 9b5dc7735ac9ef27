/*
 * Holds one bulletin's details as ten strings with plain get and set, including an HTML body, a
 * date range and an attachment name and address. Nothing is parsed or checked: dates stay text and
 * content stays raw markup.
 */
package com.lanvevel.crmapp.bean.performance;

/**
 * 公告详情。content 为 HTML；level: "0" 低 "1" 中 "2" 高。
 */
public class BulletinDetailBean {

    private String topic;
    private String typename;
    /**
     * Compare with equals, such as "2".equals(level); == on strings tests identity, and an unset
     * level is null.
     */
    private String level;
    private String orgName;
    /**
     * releaseDate, startTimeDate and endTimeDate are unrelated texts here; nothing checks that the
     * start comes before the end.
     */
    private String releaseDate;
    private String startTimeDate;
    private String endTimeDate;
    private String content;
    /**
     * fileName and fileUrl are set separately, so one can be present while the other is null.
     */
    private String fileName;
    private String fileUrl;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getEndTimeDate() {
        return endTimeDate;
    }

    public void setEndTimeDate(String endTimeDate) {
        this.endTimeDate = endTimeDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
