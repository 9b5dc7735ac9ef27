/*
 * Holds one position record as six string fields, each with a plain getter and setter, on top of
 * BaseEntity.
 */
package com.lanvevel.crmapp.bean.user;

import com.app.kent.base.base.BaseEntity;

public class PositionBean extends BaseEntity {

    /**
     * All six fields are strings that start null, and the setters store whatever is passed,
     * including null, without checks.
     */
    private String org_position_id;
    /**
     * Held as raw text; nothing here parses it as a date or flag, so readers must interpret the
     * value themselves.
     */
    private String over_due;
    private String group_code;
    private String position_code;
    private String position_name;
    private String user_code;

    public String getOrg_position_id() {
        return org_position_id;
    }

    public void setOrg_position_id(String org_position_id) {
        this.org_position_id = org_position_id;
    }

    public String getOver_due() {
        return over_due;
    }

    public void setOver_due(String over_due) {
        this.over_due = over_due;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getPosition_code() {
        return position_code;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }
}
