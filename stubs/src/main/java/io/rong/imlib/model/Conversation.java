package io.rong.imlib.model;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): one row of the conversation list, built by
 * the stand-in RongIMClient from the messages it keeps in memory.
 */
public class Conversation {

    /**
     * This stub has only PRIVATE; IMLib also has types such as GROUP and SYSTEM.
     */
    public enum ConversationType { PRIVATE }

    private final String targetId;
    private final MessageContent latestMessage;
    private final long sentTime;
    private final int unreadMessageCount;

    public Conversation(String targetId, MessageContent latestMessage, long sentTime, int unreadMessageCount) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
