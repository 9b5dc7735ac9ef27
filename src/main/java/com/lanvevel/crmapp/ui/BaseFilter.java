/*
 * Base for items that supply a display name used when filtering.
 */
package com.lanvevel.crmapp.ui;

public abstract class BaseFilter {

    /**
     * 筛选使用的名称
     */
    protected abstract String getFilterName();
}
