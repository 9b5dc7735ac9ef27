/*
 * Stores a tree in flat form: each node names its parent through parentOrgId rather than holding
 * child nodes. Building the hierarchy therefore means grouping nodes by that id.
 */
package com.lanvevel.crmapp.bean.mine;

import java.util.List;

/**
 * 组织架构树的一个节点：level 为层级（从 0 起），personnelList 为该组织的人员，expand 为展开状态（界面用）。
 */
public class EmployeeOrganizationBean {

    private String orgId;
    private String parentOrgId;
    private String orgName;
    /**
     * This is a primitive int, so a level that was never set reads as 0, the same value a root
     * node has.
     */
    private int level;
    /**
     * The list is null until set, so check it before iterating over a node's staff.
     */
    private List<PersonnelListBean> personnelList;
    /**
     * This starts as false, so a new node is not expanded until setExpand(true) is called.
     */
    private boolean expand;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<PersonnelListBean> getPersonnelList() {
        return personnelList;
    }

    public void setPersonnelList(List<PersonnelListBean> personnelList) {
        this.personnelList = personnelList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
