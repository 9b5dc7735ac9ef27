package com.galnovex.cyximextendlib.core.bean;

/**
 * <pre>
 *      描述 :  数据基类
 * </pre>
 */
public class BaseBean {
}
