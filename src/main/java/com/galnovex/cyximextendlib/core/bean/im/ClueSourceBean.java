/*
 * Pairs a clue source's int id, which is 0 when unset, with its name, which is null when unset.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 线索来源（getClueSource）
 */
public class ClueSourceBean {

    private int id;
    private String clueName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }
}
