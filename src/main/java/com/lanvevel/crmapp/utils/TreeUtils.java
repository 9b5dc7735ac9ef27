/*
 * Looks up organization tree nodes by ID in a caller-supplied map and reads a node's level.
 */
package com.lanvevel.crmapp.utils;

import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;

import java.util.HashMap;

public class TreeUtils {
    // 获取节点所在层级
    public static int getLevel(  EmployeeOrganizationBean treePoint,HashMap<String,EmployeeOrganizationBean> treePointMap) {
        // The map is not consulted; the level comes from the node itself.
        int level = treePoint.getLevel();
        return level;
    }

    /**
     * 通过ID获取树里的点
     */
    public static EmployeeOrganizationBean getTreePoint(String ID, HashMap<String,EmployeeOrganizationBean> treePointMap) {
        if (treePointMap.containsKey(ID)) {
            return treePointMap.get(ID);
        }
        return null;
    }
}
