/*
 * Each node nests further nodes of the same type, so the depth is not fixed. A leaf may have a
 * null or an empty children list, and code walking the tree must handle both.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import java.util.List;

/**
 * 省市区（下级放在 children）
 */
public class ProvinceBean {

    private String id;
    private String name;
    private List<ProvinceBean> children;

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

    public List<ProvinceBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProvinceBean> children) {
        this.children = children;
    }
}
