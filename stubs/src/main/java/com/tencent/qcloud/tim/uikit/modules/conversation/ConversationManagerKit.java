package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): the IM account's conversation list, kept in
 * memory instead of the IM cloud. It starts with a friend's chat and a team group; a group created
 * through GroupChatManagerKit comes first. Results reach the callback on the main thread.
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> conversations = new ArrayList<>();

    private ConversationManagerKit() {
        conversations.add(new ConversationInfo("E0002", "李娜", false, "明天的试驾客户我来接待", 1));
        conversations.add(new ConversationInfo("@TGS#3011", "天河一组", true, "周会改到下午三点", 0));
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Hands a List&lt;ConversationInfo&gt;, newest first, to callBack.onSuccess. */
    public void loadConversation(final IUIKitCallBack callBack) {
        final List<ConversationInfo> list = new ArrayList<>(conversations);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(list));
    }

    /** A new conversation goes on top. */
    public void addConversation(ConversationInfo info) {
        conversations.add(0, info);
    }
}
