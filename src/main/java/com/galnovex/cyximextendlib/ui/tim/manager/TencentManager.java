/*
 * Turns SDK messages into the app's SendMessageBean and rebuilds a caller-owned ChatListBean list
 * from the SDK's C2C conversations. initConversations relies on getSendMessage to turn each
 * conversation's last message into a preview. Peer names and avatars come from JSON cached in
 * Hawk, with a visitor placeholder when nothing is cached.
 */
package com.galnovex.cyximextendlib.ui.tim.manager;

import android.net.Uri;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 腾讯 IM：TIMMessage 转为 SendMessageBean，会话列表转为 ChatListBean（同 RongYunManager）
 */
public class TencentManager {

    // TIMMessage 转为 SendMessageBean：自定义消息里是 SendMessageBean 的 JSON，语音消息带时长和文件
    public static SendMessageBean getSendMessage(TIMMessage tim) {
        SendMessageBean sm = null;
        // Only element 0 is examined. A message with no elements gets null here and ends up as a
        // plain bean with link type "0".
        TIMElem elem = tim.getElementCount() > 0 ? tim.getElement(0) : null;
        if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getData() != null) {
            // The custom element's bytes are decoded as UTF-8 and parsed as SendMessageBean JSON,
            // matching how TIMUtils.sendMessage encodes them.
            sm = GsonUtils.fromJson(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), SendMessageBean.class);
        }
        // Reached for non-custom elements, or when no bean came out of the data: a new bean gets
        // link type "7" for a sound element and "0" otherwise.
        if (sm == null) {
            sm = new SendMessageBean();
            sm.setLinkType(elem instanceof TIMSoundElem ? "7" : "0");
        }
        if (elem instanceof TIMSoundElem) {
            TIMSoundElem sound = (TIMSoundElem) elem;
            // The duration is stored as text with two apostrophes appended, so 5 becomes "5''".
            // The path and the file Uri are set only when the element reports a non-empty path.
            sm.setVoiceDuration(sound.getDuration() + "''");
            if (!Judge.isEmpty(sound.getPath())) {
                sm.setVoicePath(sound.getPath());
                sm.setVoiceUri(Uri.fromFile(new File(sound.getPath())));
            }
        }
        sm.setTimMessage(tim);
        sm.setSelf(tim.isSelf());
        sm.setSentStatus(getMsgStatus(tim));
        // 腾讯的时间是秒
        sm.setSentTime(tim.timestamp() * 1000);
        sm.setMessageId(tim.getMsgId());
        return sm;
    }

    /**
     * 发送状态：0发送中;1已发送;2发送失败;3已删除;-1其它
     */
    private static int getMsgStatus(TIMMessage tim) {
        switch (tim.status()) {
            case Sending:
                return 0;
            case SendSucc:
                return 1;
            case SendFail:
                return 2;
            case HasDeleted:
                return 3;
            default:
                return -1;
        }
    }

    // 单聊会话转为 List<ChatListBean>，用户资料取 IMManager 缓存的 "IMUserInfo" + targetId
    public static ArrayList<ChatListBean> initConversations(ArrayList<ChatListBean> mChatList) {
        // The list passed in is cleared, refilled in place and returned, so the caller's existing
        // reference sees the new rows in getConversationList order.
        mChatList.clear();
        for (TIMConversation cv : TIMManager.getInstance().getConversationList()) {
            // Group and all other conversation types are skipped, so only one-to-one chats appear.
            if (cv.getType() != TIMConversationType.C2C) {
                continue;
            }
            ChatListBean clb = new ChatListBean();
            IMUserInfoBean imUser = Hawk.get("IMUserInfo" + cv.getPeer());
            if (!Judge.isEmpty(imUser) && !Judge.isEmpty(imUser.getUser())) {
                ChatUserInfoDataBean user = GsonUtils.fromJson(imUser.getUser(), ChatUserInfoDataBean.class);
                clb.setName(user.getNickname());
                clb.setImg(user.getHeadimgurl());
                clb.setLabelName(user.getLabelName());
                clb.setIntentLevel(user.getIntentLevel());
            } else {
                // With no cached profile, IMManager.getWeChatInfo is called for the peer, and this
                // row shows the visitor string with an empty image.
                IMManager.getWeChatInfo(cv.getPeer(), "");
                clb.setName(StringUtils.getString(R.string.im_text_visitors));
                clb.setImg("");
            }
            TIMMessage last = cv.getLastMsg();
            if (last != null) {
                SendMessageBean sm = getSendMessage(last);
                // Previews are blank for link types "13" and "16"; every other type shows the
                // bean's content.
                clb.setContent("13".equals(sm.getLinkType()) || "16".equals(sm.getLinkType()) ? "" : sm.getContent());
                clb.setImChanel(sm.getImChannel());
                clb.setLinkType(sm.getLinkType());
                clb.setTime(sm.getSentTime());
            } else {
                clb.setContent("");
            }
            clb.setTargetId(cv.getPeer());
            // The SDK's long unread count is narrowed to int.
            clb.setNum((int) cv.getUnreadMessageNum());
            mChatList.add(clb);
        }
        return mChatList;
    }
}
