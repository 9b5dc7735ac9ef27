/*
 * Pairs a chat target id with that target's user data as a JSON string; with no setters, both
 * values are fixed at construction.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 本地缓存的聊天对象信息（Hawk 键 "IMUserInfo" + targetId）：user 是 ChatUserInfoDataBean 的 JSON
 */
public class IMUserInfoBean {

    private String targetId;
    private String user;

    public IMUserInfoBean(String targetId, String user) {
        this.targetId = targetId;
        this.user = user;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUser() {
        return user;
    }
}
