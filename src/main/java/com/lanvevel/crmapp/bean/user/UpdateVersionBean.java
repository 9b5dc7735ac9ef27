/*
 * Holds a version-check reply. isUpdate tells whether the rest matters, status then picks an
 * optional or a forced update, and url and versionDesc describe the download.
 */
package com.lanvevel.crmapp.bean.user;

/**
 * 版本更新检查结果。
 * status: 0 = 可选更新，其它 = 强制更新；isUpdate: 1 = 有新版本。
 */
public class UpdateVersionBean {

    /**
     * An int defaults to 0, so a reply without status reads as an optional update rather than a
     * forced one.
     */
    private int status;
    /**
     * This is also 0 when absent, which reads as no new version.
     */
    private int isUpdate;
    private String url;  //安装包下载地址
    private String versionDesc;
    private String version;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
