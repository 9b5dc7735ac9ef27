/*
 * Describes one chat plugin with four Strings (a code, a name, a plugin URL and a third URL), all
 * null until set. Nothing here checks the code, so two beans can hold the same one.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 聊天插件（getChatPluginInfo）：pluginCode 区分插件
 */
public class ChatPluginBean {

    private String pluginCode;
    private String pluginName;
    private String pluginUrl;
    private String thirdUrl;

    public String getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(String pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
}
