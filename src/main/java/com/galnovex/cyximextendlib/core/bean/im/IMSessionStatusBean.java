/*
 * Single-field holder for the session status code; useful stays null if the response omits it.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 会话状态（getImSessionStatus）：useful 为 "20001001" 时可以发消息
 */
public class IMSessionStatusBean {

    private String useful;

    public String getUseful() {
        return useful;
    }

    public void setUseful(String useful) {
        this.useful = useful;
    }
}
