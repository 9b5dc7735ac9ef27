/*
 * Carries what is returned for a business card shared into a chat: the person's name, avatar and
 * type, the dealer's short name, and the title, icon and program name used to present it. All
 * fields are plain strings set by a mapper or by callers, and nothing in this class performs the
 * placeholder substitution in title.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 发到聊天里的名片小程序信息（getSendBussinessCardInfo）：title 中的“某某某”换成 name
 */
public class GetBussinessCardBean {

    private String name;
    private String type;
    private String dealerShortName;
    private String avatar;
    /**
     * Holds the raw title, which may still contain the placeholder until a caller substitutes
     * name.
     */
    private String title;
    private String icon;
    private String programName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
