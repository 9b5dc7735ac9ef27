/*
 * Models a search result with two lists, matched customers and matched chat records. Entries in
 * both share base fields for nickname, content, avatar and a count. CustomerListBean adds a
 * customer id and a channel, and ChatListBean adds a target id and a channel. Either list may be
 * null rather than empty. Each subclass declares its own imChannel field instead of sharing one,
 * so code that holds a BaseMsgBean cannot reach the channel without a cast.
 */
package com.galnovex.cyximextendlib.core.bean.search;

import java.util.List;

/**
 * 搜索聊天记录与客户（getMsglog）
 */
public class MsgLogBean {

    private List<CustomerListBean> customerList;
    private List<ChatListBean> chatList;

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    public List<ChatListBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatListBean> chatList) {
        this.chatList = chatList;
    }

    /**
     * 一条搜索结果：counts 为命中的条数
     */
    public static class BaseMsgBean {

        private String nickName;
        private String content;
        private String headImg;
        /**
         * An int that defaults to 0, so a missing count reads as zero matches.
         */
        private int counts;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }

    /**
     * 命中的客户
     */
    public static class CustomerListBean extends BaseMsgBean {

        private String customerId;
        /**
         * Has the same name as ChatListBean's field but is a separate declaration, so a change to
         * one does not apply to the other.
         */
        private String imChannel;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getImChannel() {
            return imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }

    /**
     * 命中的聊天记录
     */
    public static class ChatListBean extends BaseMsgBean {

        /**
         * This is targetId, not customerId, so callers must read the id field that matches the
         * subclass.
         */
        private String targetId;
        private String imChannel;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getImChannel() {
            return imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }

}
