package com.lanvevel.crmapp.bean.user;

/**
 * 图形验证码
 */

public class PicCodeBean {
}
