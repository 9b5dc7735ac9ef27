/*
 * Static helpers that forward to the TIMManager singleton. Every per-peer call reaches a C2C
 * conversation keyed by targetId, so only one-to-one chats are touched there. The unread total is
 * the exception and walks every conversation. sendMessage stores its text as UTF-8 bytes, which
 * TencentManager.getSendMessage decodes with the same charset.
 */
package com.galnovex.cyximextendlib.ui.tim;

import android.content.Context;

import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 腾讯 IM（platform 为 "Tencent" 时）：初始化、登录登出、单聊消息的收发、撤回、已读与未读数
 */
public class TIMUtils {

    public static void initTIM(Context context, String tencentAppId) {
        // Integer.parseInt throws NumberFormatException unless tencentAppId is a plain decimal
        // integer. The application context is passed so the SDK does not keep an Activity.
        TIMManager.getInstance().init(context.getApplicationContext(), new TIMSdkConfig(Integer.parseInt(tencentAppId)));
    }

    public static void login(String identifier, String userSig) {
        // With a null callback, the caller is never told whether login or logout succeeded.
        TIMManager.getInstance().login(identifier, userSig, null);
    }

    public static void logout() {
        TIMManager.getInstance().logout(null);
    }

    private static TIMConversation conversation(String targetId) {
        // The conversation is looked up again on each call, because this class caches nothing.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId);
    }

    /**
     * 发送消息：json 是 SendMessageBean 的 JSON，放在自定义消息里
     */
    public static void sendMessage(String json, String targetId, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // UTF-8 is named explicitly so the bytes round-trip with TencentManager.getSendMessage
        // whatever the device's default charset is.
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        conversation(targetId).sendMessage(msg, callBack);
    }

    public static void sendVoiceMessage(SendMessageBean sm, String targetId, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage msg = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(sm.getVoicePath());
        // getVoiceDuration must hold a plain integer string; otherwise parseLong throws
        // NumberFormatException and nothing is sent.
        elem.setDuration(Long.parseLong(sm.getVoiceDuration()));
        msg.addElement(elem);
        conversation(targetId).sendMessage(msg, callBack);
    }

    public static void getMessage(int count, TIMMessage lastMsg, String targetId, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation(targetId).getMessage(count, lastMsg, callBack);
    }

    public static void revokeMessage(String targetId, TIMMessage msg, TIMCallBack callBack) {
        conversation(targetId).revokeMessage(msg, callBack);
    }

    public static boolean deleteConversation(String targetId) {
        return TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, targetId);
    }

    public static void setReadMessage(String targetId) {
        conversation(targetId).setReadMessage(null, null);
    }

    /**
     * 所有会话的未读数之和，有回调时交给回调
     */
    public static long getTotalUnreadMessageNum(TIMValueCallBack<Long> callBack) {
        // Sums the unread counts of all conversations of every type on the calling thread, e.g.
        // counts 2, 0 and 5 give 7. onSuccess receives the same total before it is returned, and
        // onError is never called.
        long total = 0;
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            total += c.getUnreadMessageNum();
        }
        if (callBack != null) {
            callBack.onSuccess(total);
        }
        return total;
    }
}
