/*
 * Holds the id and display name of one dropdown choice; the only constructor takes both, and
 * setters can replace them later.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 下拉按钮的一项
 */
public class DropBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both values are stored as given, with no null or empty check.
     */
    public DropBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
