/*
 * Holds three strings, dmsFiles, dmsFilesUrl and orderNo, as a plain mutable bean; each setter
 * stores its argument unchanged and each getter returns it, or null until set.
 */
package com.lanvevel.crmapp.bean.contract;

public class ContractParamter {

    private String dmsFiles;
    private String dmsFilesUrl;
    private String orderNo;


    public String getDmsFiles() {
        return dmsFiles;
    }

    public void setDmsFiles(String dmsFiles) {
        this.dmsFiles = dmsFiles;
    }

    public String getDmsFilesUrl() {
        return dmsFilesUrl;
    }

    public void setDmsFilesUrl(String dmsFilesUrl) {
        this.dmsFilesUrl = dmsFilesUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
