/*
 * Holds two counts, notUploadNum and uploadNum, as strings that stay null until set; callers must
 * parse them, e.g. Integer.parseInt("3"), before any arithmetic.
 */
package com.lanvevel.crmapp.bean.country;

public class CountrySubsidyNumBean {

    private String notUploadNum;
    private String uploadNum;

    public String getNotUploadNum() {
        return notUploadNum;
    }

    public void setNotUploadNum(String notUploadNum) {
        this.notUploadNum = notUploadNum;
    }

    public String getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(String uploadNum) {
        this.uploadNum = uploadNum;
    }
}
