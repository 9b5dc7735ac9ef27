package com.lanvevel.crmapp.bean.user;

/**
 * 修改密码的返回（调用方只看 HTTP 状态，不读取内容）。
 */
public class ModifyPwdBean {

}
