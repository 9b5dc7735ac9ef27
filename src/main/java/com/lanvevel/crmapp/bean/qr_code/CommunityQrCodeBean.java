/*
 * Holds two strings from a QR code response; neither is rendered or checked here, and no image is
 * produced by this class.
 */
package com.lanvevel.crmapp.bean.qr_code;

/**
 * 社区注册二维码：qrCode 为注册地址，inviteCode 为邀请码。
 */
public class CommunityQrCodeBean {

    private String qrCode;
    private String inviteCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
