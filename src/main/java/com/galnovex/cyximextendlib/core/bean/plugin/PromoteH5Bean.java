/*
 * Holds one activity sent back from a promotion web page: its title name, title image, preview URL
 * and activity path. The field names use snake_case, and a JSON mapper that matches by name uses
 * them as keys, so keep them unchanged.
 */
package com.galnovex.cyximextendlib.core.bean.plugin;

/**
 * 推广 H5 页面发回的活动
 */
public class PromoteH5Bean {

    private String title_name;
    private String title_image;
    private String preview_url;
    private String activity_path;

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getActivity_path() {
        return activity_path;
    }

    public void setActivity_path(String activity_path) {
        this.activity_path = activity_path;
    }
}
