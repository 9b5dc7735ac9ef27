/*
 * Models one page of chat history: paging counters plus the records on that page. Each record is a
 * flat set of strings. Its extra field holds a nested message as JSON, which callers must parse
 * separately to recover the full message.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import java.util.List;

/**
 * 历史消息（getMsgRecord / getOrienMsgRecord，分页）
 */
public class MsgRecordBean {

    /**
     * The four counters are ints that default to 0, so a missing field reads as 0 rather than
     * null; nothing checks that current stays within pages.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Null when absent rather than empty, and the records keep whatever order the source supplied.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条历史消息：messageType 为 "other" 等，clientSideType "C" 为客户；extra 是 SendMessageBean 的 JSON
     */
    public static class RecordsBean {

        private String logId;
        private String messageType;
        private String clientSideType;
        /**
         * sendTime is a string here, unlike the long in SendMessageBean, so it must be parsed
         * before comparing or sorting; string order would misplace times of different lengths.
         */
        private String sendTime;
        private String content;
        /**
         * Stored as raw JSON text and possibly null; parsing it into a message object is left to
         * callers.
         */
        private String extra;
        private String photoUrl;
        private String dasAccountName;

        public String getLogId() {
            return logId;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getClientSideType() {
            return clientSideType;
        }

        public void setClientSideType(String clientSideType) {
            this.clientSideType = clientSideType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getDasAccountName() {
            return dasAccountName;
        }

        public void setDasAccountName(String dasAccountName) {
            this.dasAccountName = dasAccountName;
        }
    }

}
