/*
 * Carries the title, description, link and image address of content to share, all as plain
 * strings; img_url keeps its underscore in the field and its accessors.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * H5 页面发来的分享内容
 */
public class TopLineShareEntity {

    private String title;
    private String desc;
    private String link;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
