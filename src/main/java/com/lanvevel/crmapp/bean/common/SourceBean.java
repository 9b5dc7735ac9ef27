/*
 * Carries one id and name pair and plugs into BaseFilter by returning the name from getFilterName.
 */
package com.lanvevel.crmapp.bean.common;

import com.lanvevel.crmapp.ui.BaseFilter;

/**
 * 通用的 id / 名称（渠道、行为、顾问、组织），按名称筛选。
 */
public class SourceBean extends BaseFilter {

    /**
     * These fields are public as well as wrapped by accessors, so code can write them directly and
     * skip the setters.
     */
    public String BASEDATA_ID;
    public String BASEDATA_NAME;

    /**
     * Returns the field itself, so a bean whose name was never set hands null to the base class.
     */
    @Override
    protected String getFilterName() {
        return BASEDATA_NAME;
    }

    public String getBASEDATA_ID() {
        return BASEDATA_ID;
    }

    public void setBASEDATA_ID(String BASEDATA_ID) {
        this.BASEDATA_ID = BASEDATA_ID;
    }

    public String getBASEDATA_NAME() {
        return BASEDATA_NAME;
    }

    public void setBASEDATA_NAME(String BASEDATA_NAME) {
        this.BASEDATA_NAME = BASEDATA_NAME;
    }
}
