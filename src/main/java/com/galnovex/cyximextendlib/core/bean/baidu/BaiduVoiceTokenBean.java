/*
 * Holds the fields of a voice-service token response. Each String getter returns an empty string
 * instead of null, so callers can read an unset field without a null check. expires_in is a plain
 * int that reads 0 until it is set.
 */
package com.galnovex.cyximextendlib.core.bean.baidu;

/**
 * <pre>
 *      描述 :  百度语音获取token使用的bean
 * </pre>
 */
public class BaiduVoiceTokenBean {

    private String refresh_token;
    /**
     * Kept as the raw number passed to the setter; no unit or expiry time is derived from it here.
     */
    private int expires_in;
    private String scope;
    private String session_secret;
    private String session_key;
    private String access_token;

    /**
     * Returns an empty string, not null, when no token has been set, so an empty result means no
     * token is held.
     */
    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSession_key() {
        return session_key == null ? "" : session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getSession_secret() {
        return session_secret == null ? "" : session_secret;
    }

    public void setSession_secret(String session_secret) {
        this.session_secret = session_secret;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
