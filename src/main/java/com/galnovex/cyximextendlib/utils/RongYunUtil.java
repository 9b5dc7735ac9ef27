/*
 * Wraps the RongIM client. It initialises the client, registers the custom message type, connects
 * with a token, and reports the results as EventBus events. initRong must run first because it
 * calls RongIMClient.init. connect can later be called again with a new token, which is kept in
 * rongToken. Every connection installs a status listener, which stores a connected flag under
 * "rong_yun_success" in SPUtils and reports online ("0") or offline ("1") through IMManager. It
 * also installs a receive listener, which posts MessageArrivedEvent for each incoming message.
 * Unread counts and read-status clearing run on request and answer through events.
 */
package com.galnovex.cyximextendlib.utils;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.im.CustomizeMessage;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.event.RongYunSuccessEvent;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;

import org.greenrobot.eventbus.EventBus;

public class RongYunUtil {
    /**
     * An eager singleton created when the class loads. The constructor is public, though, so other
     * instances can exist, and they all drive the same static RongIMClient.
     */
    private static RongYunUtil instance = new RongYunUtil();
    /**
     * Holds the token from the last connect call; connectRongIM reads it.
     */
    private String rongToken;

    public RongYunUtil() {

    }

    public static synchronized RongYunUtil getInstance() {
        return instance ;
    }


    /**
     * 初始化融云
     */
    public void initRong(Context context, String appKey, String rongToken){
        // init comes before message-type registration and connecting, because the client's other
        // calls depend on it.
        RongIMClient.init(context, appKey);
        registerImMessage();
        connect(rongToken);
        //停止融云推送服务
        RongPushClient.stopService(context);
    }

    /**
     * 注册自定会话模板
     */
    private void registerImMessage(){
        try {
            // Registered before connecting so incoming CustomizeMessage content can be decoded. An
            // AnnotationNotFoundException is only printed, and initRong continues to connect.
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接融云
     */
    public void connect(String rongToken) {
        this.rongToken = rongToken;
        // Each call sets the connection and receive listeners again, replacing the ones from
        // earlier calls.
        connectRongIM();
    }

    /****
     * 断开融云连接
     */
    public void disconnect(){
        RongIMClient.getInstance().disconnect();
    }


    /**
     * 连接融云服务器
     *
     */
    private void connectRongIM() {
        // onTokenIncorrect and onError are only logged and post no event. Code that waits for
        // RongYunSuccessEvent therefore hears nothing when the connection fails.
        RongIMClient.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Logger.i("RongYunClient -------------------- 连接 -------------------- onTokenIncorrect");
            }
            @Override
            public void onSuccess(String userid) {
                Logger.i("RongYunClient -------------------- 连接 -- 成功+userID:" + userid);
                EventBus.getDefault().post(new RongYunSuccessEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.i("RongYunClient -------------------- 连接 -------------------- " + errorCode.getMessage());
            }
        });

        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                Log.d("hy", "RongYunClient ---------- 监听 ----------" + "请求连接" +connectionStatus.getValue()+" : "+connectionStatus.getMessage());
                // CONNECTED and DISCONNECTED both update the saved flag and report status to the
                // server. NETWORK_UNAVAILABLE clears the flag without reporting offline.
                // CONNECTING and any other status leave the flag as it was.
                switch (connectionStatus){
                    case CONNECTED://连接成功。
                        SPUtils.save("rong_yun_success",true);
                        Logger.i("RongYunClient -------------------- 监听 -------------------- 成功");
                        //提交在线状态
                        IMManager.submitLineStatus("0");
                        break;
                    case DISCONNECTED://断开连接。
                        SPUtils.save("rong_yun_success",false);
                        Logger.i("RongYunClient -------------------- 监听 -------------------- 断开");
                        //提交离线状态
                        IMManager.submitLineStatus("1");
                        break;
                    case CONNECTING://连接中。
                        Logger.i("RongYunClient -------------------- 监听 -------------------- 连接中");
                        break;
                    case NETWORK_UNAVAILABLE://网络不可用
                        SPUtils.save("rong_yun_success",false);
                        Logger.i("RongYunClient -------------------- 监听 -------------------- 网络不可用");
                        break;
                    default:
                        break;
                }
            }
        });

        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // For text and voice messages, the extra field is parsed as SendMessageBean, and
                // its imChannel is passed with the sender's id to IMManager.getWeChatInfo. A
                // missing or malformed extra throws inside the try. The exception is caught and
                // logged, which skips the lookup but still posts the event below.
                if (message.getContent() instanceof TextMessage) {
                    Logger.i("收到文本消息: " + ((TextMessage) message.getContent()).getContent());
                    Logger.i("收到文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra()+"\n");
                    try {
                        SendMessageBean sm = GsonUtils.fromJson(((TextMessage) message.getContent()).getExtra(),SendMessageBean.class);
                        IMManager.getWeChatInfo(message.getTargetId(), sm.getImChannel());
                    }catch (Exception e) {
                        Logger.i(e.getMessage());
                    }
                } else if (message.getContent() instanceof ImageMessage) {
                    Logger.i("收到图片消息, Uri --> " + ((ImageMessage) message.getContent()).getThumUri()+"\n");
                } else if (message.getContent() instanceof VoiceMessage) {
                    Logger.i("收到语音消息,Uri --> " + ((VoiceMessage) message.getContent()).getUri());
                    Logger.i("收到语音消息时长: " + ((VoiceMessage) message.getContent()).getDuration()+"\n");
                    try {
                        SendMessageBean sm = GsonUtils.fromJson(((VoiceMessage) message.getContent()).getExtra(),SendMessageBean.class);
                        IMManager.getWeChatInfo(message.getTargetId(), sm.getImChannel());
                    }catch (Exception e) {
                        Logger.i(e.getMessage());
                    }
                } else if (message.getContent() instanceof FileMessage) {
                    Logger.i("服务端 Uri --> " + ((FileMessage) message.getContent()).getFileUrl()+"\n");
                }else if (message.getContent() instanceof CustomizeMessage){
                    Logger.i("发送成功发送自定义消息，它的时间戳: " + ((CustomizeMessage) message.getContent()).getSendTime());
                    Logger.i("发送自定义消息的内容: " + ((CustomizeMessage) message.getContent()).getContent()+"\n");
                }
                //发送融云消息Event
                EventBus.getDefault().post(new MessageArrivedEvent());
                return false;
            }
        });
    }

    /**
     * 获取融云未读消息数
     */
    public void getTotalUnreadCount(){
        // The count arrives asynchronously and is posted as PointEvent("imMsg", count). On error
        // it is only logged, and no event is posted.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Logger.i("getTotalUnreadCount:"+integer,"onSuccess");
                PointEvent pointEvent=new PointEvent("imMsg",integer);
                EventBus.getDefault().post(pointEvent);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.i("getTotalUnreadCount:"+errorCode,"onError");
            }
        });
    }

    /**
     * 清除单聊会话的未读状态
     */
    public void clearMessagesUnreadStatus(String targetId) {
        // Works only on PRIVATE conversations with targetId. Success posts RongYunSuccessEvent,
        // the same event as a successful connect, so its subscribers run in both cases. Failure is
        // silently ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new RongYunSuccessEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


}
