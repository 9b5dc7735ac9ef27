/*
 * Models a nested preview result as three levels: an outer message, a DataBeanX holding a status
 * code, and an innermost DataBean holding the page address.
 */
package com.lanvevel.crmapp.bean.contract;

/**
 * 线上合同预览的返回：msg 为空表示成功；data.code 为 0 时 data.data.pageUrl 为预览页地址。
 */
public class OnlineContractBean {

    private String msg;
    /**
     * Reaching the address takes getData().getData().getPageUrl(). Either data level may be null,
     * so check each level and the code before the last call.
     */
    private DataBeanX data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * 合同服务的结果：code 0 = 成功。
     */
    public static class DataBeanX {

        /**
         * This is a primitive int, so a code that was never set reads as 0, which is the same
         * value as success.
         */
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    /**
     * 预览页。
     */
    public static class DataBean {

        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }
    }
}
