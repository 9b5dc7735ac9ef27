package com.tencent.qcloud.tim.uikit.modules.chat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): creating a group reaches no IM cloud; the group
 * gets an id and is listed first in ConversationManagerKit (its last message tells how many friends were
 * invited); the id goes to callBack.onSuccess on the main thread.
 */
public class GroupChatManagerKit {

    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private int seq;

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public void createGroupChat(GroupInfo groupInfo, final IUIKitCallBack callBack) {
        // The id is built locally from the type and a counter. TUIKit gets the group id from the
        // IM server.
        final String groupId = "@TGS#" + groupInfo.getGroupType() + "_" + (++seq);
        ConversationManagerKit.getInstance().addConversation(new ConversationInfo(groupId, groupInfo.getGroupName(), true,
                "创建群组，邀请了 " + groupInfo.getMemberDetails().size() + " 位好友", 0));
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(groupId));
    }
}
