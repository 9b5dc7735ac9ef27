package com.app.kent.base.net.provider;

public interface ApiConfigProvider {


    /**
     * @return 测试URL
     */
    String getDebugHost();

    /**
     * @return 正式URL
     */
    String getReleaseHost();

    /**
     * @return 是否调试
     */
    boolean isDebug();


    /**
     * @return 接口后缀  例如 /api
     */
    String getApiRelativePath();


    /**
     * @return 调试或正式的host加上接口后缀
     */
    default String getApiBaseUrl() {
        // Joins the chosen host and the suffix with no separator, so a host ending in / plus a
        // suffix /api yields a double slash.
        return isDebug() ? getDebugHost() + getApiRelativePath() : getReleaseHost() + getApiRelativePath();
    }


}
