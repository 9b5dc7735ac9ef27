package com.galnovex.cyximextendlib.ui.im.manager;

import android.net.Uri;

import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 融云 IM 管理类
 */
public class RongYunManager {


    // 获取会话列表
    public static void getConversationList(RongIMClient.ResultCallback callback) {

        RongIMClient.getInstance().getConversationList(callback);
    }


    // 将Conversation 转为 List<ChatListBean>
    public static ArrayList<ChatListBean> initConversations(List<Conversation> conversations, ArrayList<ChatListBean> mChatList) {

        // The caller's list is cleared and refilled in place, then returned.
        mChatList.clear();

        if (!Judge.isEmpty(conversations)) {

            for (Conversation cv : conversations) {

                ChatListBean clb = new ChatListBean();

                // Uses the profile cache filled by IMManager.getWeChatInfo under the same
                // "IMUserInfo" + targetId key.
                IMUserInfoBean imUser = Hawk.get("IMUserInfo" + cv.getTargetId());

                if (!Judge.isEmpty(imUser)) {


                    if (!Judge.isEmpty(imUser.getUser())) {
                        ChatUserInfoDataBean chatUserInfoDataBean = GsonUtils.fromJson(imUser.getUser(), ChatUserInfoDataBean.class);
                        clb.setName(chatUserInfoDataBean.getNickname());
                        clb.setImg(chatUserInfoDataBean.getHeadimgurl());
                        clb.setLabelName(chatUserInfoDataBean.getLabelName());
                        clb.setIntentLevel(chatUserInfoDataBean.getIntentLevel());
                    } else {
                        clb.setName("");
                        clb.setImg("");
                    }

                } else {

                    // On a cache miss the profile is fetched in the background and a visitor
                    // placeholder is shown; the MessageArrivedEvent posted later lets the list be
                    // rebuilt.
                    IMManager.getWeChatInfo(cv.getTargetId(), "");
                    clb.setName(StringUtils.getString(R.string.im_text_visitors));
                    clb.setImg("");

                }

                // Content comes from the JSON in the message's extra field; link types "13" and
                // "16" show no preview text.
                if (cv.getLatestMessage() instanceof TextMessage) {
                    SendMessageBean sm = GsonUtils.fromJson(((TextMessage) cv.getLatestMessage()).getExtra(), SendMessageBean.class);
                    if (sm == null) sm = new SendMessageBean();
                    if ("13".equals(sm.getLinkType())) {
                        clb.setContent("");
                    } else if ("16".equals(sm.getLinkType())) {
                        clb.setContent("");
                    } else {
                        clb.setContent(sm.getContent());
                    }

                    clb.setImChanel(sm.getImChannel());
                    clb.setLinkType(sm.getLinkType());
                }
                else if (cv.getLatestMessage() instanceof VoiceMessage) {

                    SendMessageBean sm = GsonUtils.fromJson(((VoiceMessage) cv.getLatestMessage()).getExtra(), SendMessageBean.class);
                    if (sm == null) sm = new SendMessageBean();
                    if ("13".equals(sm.getLinkType())) {
                        clb.setContent("");
                    } else if ("16".equals(sm.getLinkType())) {
                        clb.setContent("");
                    } else {
                        clb.setContent(sm.getContent());
                    }

                    clb.setImChanel(sm.getImChannel());
                    clb.setLinkType(sm.getLinkType());

                }
                else {
                    // Other message types show an empty preview and leave the channel and link
                    // type unset.
                    clb.setContent("");
                }

                clb.setTime(cv.getSentTime());
                clb.setTargetId(cv.getTargetId());
                clb.setNum(cv.getUnreadMessageCount());
                mChatList.add(clb);
            }
        }

        return mChatList;
    }

    // Message 转为 SendMessageBean
    public static SendMessageBean getSendMessage(Message message) {
        // 判断消息所属类型
        SendMessageBean sm = new SendMessageBean();
        // Other content types, and messages whose extra JSON does not parse to a bean, keep an
        // empty bean for the setters below.
        if (message.getContent() instanceof TextMessage) {
            String json = ((TextMessage) message.getContent()).getExtra();  //得到消息的扩展信息
            sm = GsonUtils.fromJson(json, SendMessageBean.class);
        } else if (message.getContent() instanceof VoiceMessage) {
            sm = GsonUtils.fromJson(((VoiceMessage) message.getContent()).getExtra(), SendMessageBean.class);

        }
        if (sm == null) sm = new SendMessageBean();
        sm.setRongMessage(message);
        sm.setObjectName(message.getObjectName()); //设置消息名称
        sm.setSelf(message.getMessageDirection() == Message.MessageDirection.SEND);
        sm.setSentStatus(RongYunManager.getMsgStatus(message));
        sm.setSentTime(message.getSentTime());
        sm.setMessageId(String.valueOf(message.getMessageId()));
        if (message.getContent() instanceof VoiceMessage) {       //语音时长
            Uri voiceUri = ((VoiceMessage) message.getContent()).getUri(); //得到语音消息的 uri
            // Duration is shown as seconds followed by two single quotes, e.g. 5 becomes "5''".
            String duration = ((VoiceMessage) message.getContent()).getDuration() + "''";

            sm.setVoiceDuration(duration);
            sm.setVoiceUri(voiceUri);
        }
        return sm;
    }


    /**
     * 获取消息发送状态
     * -1未知;0发送中;1已发送;2发送失败;3已销毁
     */
    public static int getMsgStatus(Message msg) {
        int status = -1;

        if (msg != null && msg.getSentStatus() != null) {
            switch (msg.getSentStatus()) {
                case SENDING:
                    status = 0;
                    break;
                case SENT:
                    status = 1;
                    break;
                case FAILED:
                    status = 2;
                    break;
                case DESTROYED:
                    status = 3;
                    break;
                default:
                    break;
            }
        }

        return status;
    }
}
