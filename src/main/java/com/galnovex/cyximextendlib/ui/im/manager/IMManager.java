package com.galnovex.cyximextendlib.ui.im.manager;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.utils.RongYunUtil;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @Description IM 管理中心
 */
public class IMManager {

    // 保存用户在线状态
    public static void submitLineStatus(String type) {
        // The result is only logged; a failed status update is not retried here.
        RxDisposable.addSubscribe(RetrofitClient.getApiService().doUserLineStatus(type, "android")
                .compose(new NetworkNoViewTransformer<String>())
                .subscribeWith(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String res) {

                        Logger.i(res + "");

                    }

                }));
    }

    // 获取用户信息,本地没有缓存时保存到本地
    public static void getWeChatInfo(String targetId, String imChannel) {

        // The subscription is registered with RxDisposable so it can be disposed with the others.
        RxDisposable.addSubscribe(RetrofitClient.getApiService()
                .getChatUserInfo(targetId)
                .compose(new NetworkNoViewTransformer<ChatUserInfoDataBean>())
                .subscribeWith(new BaseObserver<ChatUserInfoDataBean>() {

                    @Override
                    public void onSuccess(@Nullable ChatUserInfoDataBean chatUserInfoDataBean) {

                        // The nickname is saved on every successful fetch, even when a cached
                        // entry already exists.
                        if (!Judge.isEmpty(chatUserInfoDataBean)) {

                            SPUtils.save("open_name", chatUserInfoDataBean.getNickname());

                            // The cache key is "IMUserInfo" plus targetId, the same key
                            // RongYunManager reads when building the conversation list.
                            IMUserInfoBean c = Hawk.get("IMUserInfo" + targetId);
                            // 本地缓存为空时进行添加操作
                            if (Judge.isEmpty(c)) {
                                IMUserInfoBean imUser = new IMUserInfoBean(targetId, GsonUtils.toJson(chatUserInfoDataBean));
                                Hawk.put("IMUserInfo" + targetId, imUser);
                                // The event is posted only when a new entry is added, so listeners
                                // can refresh names and avatars.
                                EventBus.getDefault().post(new MessageArrivedEvent());
                            }

                        }
                    }

                }));

    }

    // 清除聊天会话未读数
    public static void clearMessagesUnreadStatus(String targetId) {

        // The "platform" setting picks the SDK; any value other than "Rong" or "Tencent" does
        // nothing.
        if (!Judge.isEmpty(targetId)) {
            // 需要调用imSDK清除以前得未读数
            if ("Rong".equals(SPUtils.get("platform"))) {

                RongYunUtil.getInstance().clearMessagesUnreadStatus(targetId);

            } else if ("Tencent".equals(SPUtils.get("platform"))) {

                TIMUtils.setReadMessage(targetId);
            }
        }
    }

    // 获取消息总数
    public static void getTotalUnreadCount() {

        if ("Rong".equals(SPUtils.get("platform"))) {

            RongYunUtil.getInstance().getTotalUnreadCount();

        } else if ("Tencent".equals(SPUtils.get("platform"))) {

            // No callback is passed to the Tencent unread count query.
            TIMUtils.getTotalUnreadMessageNum(null);

        }
    }
}
