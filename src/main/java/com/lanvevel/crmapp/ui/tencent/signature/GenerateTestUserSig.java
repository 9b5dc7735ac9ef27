/*
 * Passes a user signature through unchanged: genTestUserSig returns its argument as given and
 * computes nothing.
 */
package com.lanvevel.crmapp.ui.tencent.signature;

/**
 * 腾讯IM登录用的UserSig。登录接口已返回服务端签发的userSig，客户端不持有密钥、不自行签名，原样返回。
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String userSig) {
        return userSig;
    }
}
