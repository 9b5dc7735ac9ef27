package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.util.List;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): what a new group is created with.
 */
public class GroupInfo {

    private String groupName;
    private int groupType;
    private List<ContactItemBean> memberDetails;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public List<ContactItemBean> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<ContactItemBean> memberDetails) {
        this.memberDetails = memberDetails;
    }
}
