/*
 * Holds a single public msgId string that callers set directly, with no accessors.
 */
package com.lanvevel.crmapp.bean.home;

public class MsgHaveReadBody {
    public String  msgId;
}
