package com.tencent.qcloud.tim.uikit.modules.conversation;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): one conversation of the IM account (a friend's
 * single chat or a group chat); its last message is kept as its text.
 */
public class ConversationInfo {

    private final String id;
    private final String title;
    private final boolean group;
    private final String lastMessage;
    private final int unRead;

    public ConversationInfo(String id, String title, boolean group, String lastMessage, int unRead) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }
}
