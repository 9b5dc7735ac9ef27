/*
 * Holds a list of preset phrases, each with its own id, its text and the dealer and user it
 * belongs to; the outer bean only wraps that list.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import java.util.List;

/**
 * 常用语
 */
public class CommonMsgBean {

    /**
     * Stays null until set, so callers should expect null as well as an empty list.
     */
    private List<SystemSentece> systemSentece;

    public List<SystemSentece> getSystemSentece() {
        return systemSentece;
    }

    public void setSystemSentece(List<SystemSentece> systemSentece) {
        this.systemSentece = systemSentece;
    }

    /**
     * 一条常用语
     */
    public static class SystemSentece {

        /**
         * The id is kept as a String, so ids compare as text rather than as numbers.
         */
        private String regularSentenceId;
        private String content;
        private String dealerId;
        private String userId;

        public String getRegularSentenceId() {
            return regularSentenceId;
        }

        public void setRegularSentenceId(String regularSentenceId) {
            this.regularSentenceId = regularSentenceId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
