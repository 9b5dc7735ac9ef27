package com.lanvevel.crmapp.bean.user;

/**
 * 获取短信验证码的返回（调用方只关心请求成功与否，不读取内容）。
 */
public class SmsCodeBean {

}
