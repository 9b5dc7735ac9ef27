package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): a friend of the IM account.
 */
public class ContactItemBean {

    private final String id;
    private final String nickname;

    public ContactItemBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
