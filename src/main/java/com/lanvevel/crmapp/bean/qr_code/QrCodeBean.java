/*
 * Serializable holder for a QR code link, an invitation code and two registration addresses, each
 * exposed through a plain getter and setter.
 */
package com.lanvevel.crmapp.bean.qr_code;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or renaming a field changes that value for previously serialized instances.
 */
public class QrCodeBean implements Serializable {

    private String qcUrl;//二维码链接
    private String recommendCode;//邀约邀请码
    private String registeredAddress;//非ldms注册地址(金融)
    /**
     * registeredAddress2 is a field separate from registeredAddress, and the class never chooses
     * between them. Callers decide which address to read.
     */
    private String registeredAddress2;//ldms注册地址(金融)

    public String getQcUrl() {
        return qcUrl;
    }

    public void setQcUrl(String qcUrl) {
        this.qcUrl = qcUrl;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getRegisteredAddress2() {
        return registeredAddress2;
    }

    public void setRegisteredAddress2(String registeredAddress2) {
        this.registeredAddress2 = registeredAddress2;
    }
}
