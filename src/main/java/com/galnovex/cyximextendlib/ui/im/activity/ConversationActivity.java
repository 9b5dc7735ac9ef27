/*
 * Runs a one-to-one chat screen that talks to either the RongCloud or the Tencent IM SDK, choosing
 * between them on each call from the "platform" value saved in SPUtils. The intent supplies the
 * peer id, channel, avatar and a plugin list. The screen then loads the latest 50 messages, and
 * the presenter fills in user info, session status, common phrases, plugins, card data and a voice
 * recognition token through the show*Success callbacks. Outgoing content is built as a
 * SendMessageBean and handed to sendMessage or sendVoiceMessage, whose SDK callbacks append or
 * replace adapter rows. Plugin picks return through onActivityResult, and EventBus events reload
 * the list on new messages or send a located position.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.sj.emoji.EmojiBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.BitmapUtil;
import com.galnovex.baselibrary.utils.CheckUtil;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.NetworkUtil;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.component.emotionkeyboard.SimpleCommonUtils;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.core.bean.plugin.PromoteH5Bean;
import com.galnovex.cyximextendlib.core.event.LocationEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.baidu.utils.BDLocationUtils;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.adapter.ConversationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.ui.im.manager.AudioManagerUtil;
import com.galnovex.cyximextendlib.ui.im.manager.ConversationsManager;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.MyMediaManager;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.im.manager.SensorManagerUtil;
import com.galnovex.cyximextendlib.ui.im.presenter.ConversationPresenter;
import com.galnovex.cyximextendlib.ui.im.view.CommonLanguageView;
import com.galnovex.cyximextendlib.ui.im.view.PluginsGridView;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.cyximextendlib.utils.PopWinDownUtil;
import com.galnovex.cyximextendlib.utils.RongYunUtil;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.zxy.tiny.callback.FileCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * 融云 - 会话屏幕
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter>
        implements ConversationContract.View, KeyBoardUtils.OnSoftKeyboardChangeListener {

    /**
     * Toolbar set as the support action bar in initToolbar; its navigation icon is wired to
     * onBackPressed.
     */
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    /**
     * Shown only when Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP is true. Tapping it
     * opens the pop-up menu built in onRightToolClick, which is anchored to this view.
     */
    @BindView(R2.id.common_toolbar_right_iv)
    ImageView mRightIv;

    /**
     * File name of the last bitmap written for upload, made from the current time in milliseconds
     * plus ".JPEG" (for example 12345.JPEG). Both doCard and setPicToView set it.
     */
    private String localImg;
    /**
     * Built in initRecyclerView with the intent avatar URL. It holds the SendMessageBean rows on
     * screen, and retry callbacks scan it for failed rows to replace.
     */
    ConversationAdapter mAdapter;
    @BindView(R2.id.msg_list)
    RecyclerView mRecyclerView;
    /**
     * Input bar that combines the text field, the send and voice buttons, the emoticon panel, the
     * plugin grid and the common-phrase view.
     */
    @BindView(R2.id.ek_bar)
    SimpleUserdefEmoticonsKeyBoard ekBoard;

    /**
     * Shows the icon for the customer's channel, picked in showChatUserInfoSuccess from the values
     * "wx", "xcx", "h5" and "pc".
     */
    @BindView(R2.id.iv_msg_from)
    ImageView iv_msg_from;

    /**
     * Peer id taken from the intent. It is the Rong and Tencent conversation target, the suffix of
     * the Hawk cache key, and the argument to the presenter's user-info and session-status loads.
     */
    String targetId;
    /**
     * Channel string from the intent, copied into the imChannel field of most outgoing beans and
     * passed on to the child screens.
     */
    String imChanel;
    /**
     * Avatar URL from the intent. The adapter, the header image, the call dialog and the history
     * screen use it until showChatUserInfoSuccess loads a newer header image.
     */
    String headImgUrl;
    /**
     * Clue name and id, both taken from the first entry delivered to showClueSourceSuccess.
     * startNewClueActivity needs clueId above zero and a non-empty clueName before it opens the
     * archive screen.
     */
    String clueName;
    int clueId;
    /**
     * Card data set by showSendBussinessCardInfoSuccess just before doCard runs.
     * showUploadPicSuccess reads its title, name, icon and program name when fromType is "11".
     */
    GetBussinessCardBean getBussinessCardBean;
    /**
     * Static, so one value is shared by every instance of this screen and outlives a recreated
     * activity. It stays null until showBaiduVoiceTokenSuccess stores the access token, and it is
     * passed as it is to speech recognition.
     */
    private static String token = null;
    /**
     * Animation of the voice row now playing. It is kept so that starting another playback can
     * stop the previous animation first.
     */
    AnimationDrawable animation = null;
    /**
     * Starts as an empty bean in onViewCreated, so click handlers can call its getters before the
     * presenter replies. showChatUserInfoSuccess replaces it with the loaded data.
     */
    ChatUserInfoDataBean chatUserInfoDataBean = null;
    /**
     * One reference shared by the toolbar menu and the long-press menus. Each new pop-up
     * overwrites it, and onSoftKeyBoardChange and the click handlers hide whichever pop-up it
     * holds at that moment.
     */
    PopWinDownUtil popWinDownUtil;
    /**
     * Plugin grid added to ekBoard as its function view. Its item clicks are routed by plugin code
     * in initEmoticonsKeyBoardBar.
     */
    PluginsGridView mPluginsGridView;
    /**
     * Wraps the audio manager. onViewCreated turns the speakerphone on, and the voice long-press
     * menu switches it between speaker and earpiece.
     */
    AudioManagerUtil mAudioManagerUtil;
    /**
     * Sensor listener registered in onResume, unregistered in onPause and torn down in onDestroy.
     */
    SensorManagerUtil mSensorManager;
    /**
     * Common-phrase list added to ekBoard in initEmoticonsKeyBoardBar. Its rows come from
     * commonList.
     */
    CommonLanguageView mCommonLanguageView;

    @BindView(R2.id.tv_from_type)
    TextView tvFromType;

    @BindView(R2.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R2.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R2.id.tv_remark)
    TextView tv_remark;

    @BindView(R2.id.tv_name)
    TextView tvName;

    @BindView(R2.id.tv_intent_level)
    TextView tvIntentLevel;

    @BindView(R2.id.iv_portrait)
    ImageView ivPortrait;// 头像

    /**
     * Extra customer-info panel. Tapping rl_top shows it, and focus, scroll and panel-button
     * listeners in initListener hide it again.
     */
    @BindView(R2.id.rl_more_info)
    RelativeLayout rl_moreinfo;

    @BindView(R2.id.ll_materiel)
    LinearLayout ll_materiel;
    @BindView(R2.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R2.id.img_callphone)
    ImageView img_callphone;

    @BindView(R2.id.tv_normal_phone)
    TextView tvNormalPhone;

    @BindView(R2.id.tv_materielsource)
    TextView tv_materielsource;
    @BindView(R2.id.tv_materiel)
    TextView tv_materiel;

    /**
     * Holds the phrases shown by mCommonLanguageView in the same order, so an item click at a
     * given position reads the phrase at the same index.
     */
    List<SpannableString> commonList = new ArrayList<>();//常用语
    /**
     * Passed with the tapped message and its position to
     * ConversationsManager.toImagePagerActivity.
     */
    ArrayList<String> photoList = new ArrayList<>();//图片列表
    /**
     * Cleared and rebuilt from SDK history on each successful refresh, then handed to the adapter
     * through replaceData.
     */
    List<SendMessageBean> msgList = new ArrayList<>();//消息列表
    /**
     * Plugin list for the function panel. It comes either from the intent JSON or from
     * showPluginInfoSuccess, which clears it and refills it in place.
     */
    ArrayList<ChatPluginBean> mChatPluginList;//IM通道插件
    /**
     * Checked first by each send method, before the network check. showImSessionStatusSuccess sets
     * it. It starts true, so sends go through until the status reply arrives.
     */
    private boolean isCanSendMsg = true;//是否可以发送消息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because mTitleTv shows the customer nickname instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP) {// 是否显示[会话窗口]右上角的弹框
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_more));
        } else {
            mRightIv.setVisibility(View.GONE);
        }
        // The back arrow goes through onBackPressed, so it behaves like the system back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());// 返回点击事件
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registers this activity as the listener for soft keyboard visibility; changes arrive at
        // onSoftKeyBoardChange.
        KeyBoardUtils.observeSoftKeyboard(this, this);
        //注册订阅者
        EventBus.getDefault().register(this);
        // Registration needs the matching unregister in onDestroy. Both @Subscribe handlers run on
        // the main thread, so they may touch views directly.
        getIntentData();
        // An empty bean here keeps onClick and onRightToolClick from hitting a null reference
        // before showChatUserInfoSuccess runs.
        chatUserInfoDataBean = new ChatUserInfoDataBean();
        mSensorManager = new SensorManagerUtil(getApplicationContext());
        mAudioManagerUtil = new AudioManagerUtil(this);
        // Playback starts on the loudspeaker. The voice long-press menu reads this state to pick
        // its toggle label.
        mAudioManagerUtil.setSpeakerphoneOn(true);//使用外放不标记
    }

    @Override
    protected void initEventAndData() {
        // Assigns a fresh empty list just before initEmoticonsKeyBoardBar checks it. That method
        // therefore takes the branch that asks the presenter for plugins, and
        // showPluginInfoSuccess fills this same list object.
        mChatPluginList = new ArrayList<>();
        // Order matters. The adapter must exist before initListener attaches child listeners to
        // it, and initEmoticonsKeyBoardBar creates mCommonLanguageView, which initListener then
        // uses.
        initRecyclerView();
        initEmoticonsKeyBoardBar();
        initListener();
        initData();
    }

    private void initData() {
        // Starts the async loads for session status, the speech token and the call mode, then sets
        // the avatar and loads history with a scroll to the bottom.
        getImSessionStatus();
        getBaiduVoiceRecognitionToken();
        DuDuManager.getCallPhoneModel();
        setHeadImg(headImgUrl);
        refreshChatList(true);
        // Asks IMManager to clear the unread status for this peer, since the conversation is now
        // open.
        IMManager.clearMessagesUnreadStatus(targetId);

    }

    private void setHeadImg(String imgUrl) {
        // Loads the image as a circle and shows the default portrait until it arrives or if it
        // fails.
        Glide.with(getContext()).load(imgUrl).transform(new GlideCircleTransform(getContext())).placeholder(R.mipmap.icon_user_head_potrait).into(ivPortrait);
    }

    private void initRecyclerView() {
        // The adapter receives the intent avatar URL at construction; a later header update does
        // not pass a new URL to it.
        mAdapter = new ConversationAdapter(headImgUrl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 列表滚到底部
     */
    private void scrollToNextPosition() {
        // Guards against calls before setup and against an empty list. With 10 items it scrolls to
        // position 9; with 0 it does nothing.
        if (mRecyclerView != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 获取传递数据
     */
    private void getIntentData() {
        // With no extras, targetId, imChanel and headImgUrl stay null, and the plugin list keeps
        // whatever it held before.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            targetId = mBundle.getString("targetId");
            imChanel = mBundle.getString("imChanel");
            headImgUrl = mBundle.getString("headImgUrl");
            String chatPlugin = mBundle.getString("chatPluginBean");
            // The "chatPluginBean" extra is a JSON array of ChatPluginBean, parsed with a
            // TypeToken so Gson builds a typed list.
            mChatPluginList = (ArrayList<ChatPluginBean>) GsonUtils.fromJson(chatPlugin, new TypeToken<ArrayList<ChatPluginBean>>() {
            }.getType());
        }
    }

    /**
     * 刷新聊天列表
     *
     * @param isScrollBottom 是否需要滚到最后一条
     */
    private void refreshChatList(boolean isScrollBottom) {
        // A "Rong" or empty platform setting loads Rong history, and "Tencent" loads TIM history;
        // any other value loads nothing. sendMessage and sendVoiceMessage match only the exact
        // strings, so with an empty setting history shows but sends do nothing.
        if ("Rong".equals(SPUtils.get("platform")) || Judge.isEmpty(SPUtils.get("platform"))) {
            getRongYunHistoryMessages(isScrollBottom);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            getTimHistoryMessages(isScrollBottom);
        }
    }

    /**
     * 融云相关
     */
    private void getRongYunHistoryMessages(boolean isScrollBottom) {
        // Asks for a page of up to 50 private-chat messages starting from the latest, because -1
        // is passed as the oldest message id.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // An empty or null result returns early, so the rows already on screen stay as
                // they were.
                if (Judge.isEmpty(messages)) return;
                msgList.clear();
                // The SDK returns newest first. Reversing puts the oldest at the top and the
                // newest at the bottom, so after this the last element is the newest message.
                Collections.reverse(messages);
                for (Message message : messages) {
                    SendMessageBean sm = RongYunManager.getSendMessage(message);
                    msgList.add(sm);
                }
                mAdapter.replaceData(msgList);
                // Refreshes after a recall pass false here, so the user's scroll position is kept.
                if (isScrollBottom) {
                    scrollToNextPosition();
                }
                // Only the newest message is checked for the phone prompt. Voice and recall
                // notices are skipped, and any other content is read as a TextMessage whose extra
                // JSON holds the SendMessageBean.
                if ((messages.get(messages.size() - 1).getContent() instanceof VoiceMessage) || (messages.get(messages.size() - 1).getContent() instanceof RecallNotificationMessage)) {
                } else {
                    TextMessage tm = (TextMessage) messages.get(messages.size() - 1).getContent();
                    SendMessageBean sm = GsonUtils.fromJson(tm.getExtra(), SendMessageBean.class);
                    showDialogPhone(sm);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 腾讯相关
     */
    private void getTimHistoryMessages(boolean isScrollBottom) {
        // Loads up to 50 messages for targetId. The null argument starts from the latest message,
        // and the reply is reversed the same way as the Rong branch.
        TIMUtils.getMessage(50, null, targetId, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                if (Judge.isEmpty(timMessages)) return;
                msgList.clear();
                Collections.reverse(timMessages);
                for (TIMMessage tim : timMessages) {
                    SendMessageBean sm = TencentManager.getSendMessage(tim);
                    msgList.add(sm);
                }
                mAdapter.replaceData(msgList);
                if (isScrollBottom) {
                    scrollToNextPosition();
                }
                if (timMessages.size() > 0) {
                    // After the reverse, the last element is the newest message. Only a
                    // custom-element message is converted and checked for the phone prompt, since
                    // outgoing beans travel as custom elements.
                    TIMMessage timMessage = timMessages.get(timMessages.size() - 1);
                    if (timMessage.getElement(0).getType() == TIMElemType.Custom) {
                        SendMessageBean sm = TencentManager.getSendMessage(timMessage);
                        showDialogPhone(sm);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 展示留资弹窗给客服发送的消息包含电话号码文本，发送留资弹窗
     */
    private void showDialogPhone(SendMessageBean sm) {
        // The prompt needs all four conditions: a plain text link type "0", the user not having
        // declined it before, a message from the other side, and content that is a phone number.
        // A message whose extra does not parse to a bean gets no prompt.
        if (sm != null && sm.getLinkType().equals("0") && !SPUtils.get("hideClue", false) && !sm.isSelf() && CheckUtil.isPhoneNumber(sm.getContent())) {
            // Shows a dialog with an empty title. Confirming starts clue creation, and declining
            // stores the hideClue flag.
            CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("", StringUtils.getString(R.string.dialog_conver_phone_clues_content), StringUtils.getString(R.string.dialog_conver_into_clue), StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                @Override
                public void sure(Object obj) {
                    startNewClueActivity();
                }

                @Override
                public void cancel(Object obj) {
                    // The flag key does not include the peer id, so declining once turns the
                    // prompt off in every conversation.
                    SPUtils.save("hideClue", true);
                }
            });
        }
    }

    /**
     * 初始化表情面板、功能面板
     */
    private void initEmoticonsKeyBoardBar() {
        // Sets up the chat field for emoticon rendering. The adapter below routes taps to
        // emoticonClickListener, the field declared further down.
        SimpleCommonUtils.initEmoticonsEditText(ekBoard.getEtChat());
        ekBoard.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        mPluginsGridView = new PluginsGridView((mActivity));
        // A non-empty list uses a panel height of 220 when there are more than 4 plugins and 110
        // otherwise. For example, 5 plugins give 220 and 4 give 110. An empty list fetches
        // plugins, and showPluginInfoSuccess applies the same rule.
        if (!Judge.isEmpty(mChatPluginList)) {
            mPluginsGridView.setChatPluginList(mChatPluginList);
            ekBoard.setFuncHeight(mChatPluginList.size() > 4 ? 220 : 110);
        } else {
            getPluginInfo();
        }
        ekBoard.addFuncView(mPluginsGridView);
        mCommonLanguageView = new CommonLanguageView(this);
        // The common-phrase view is added as an extra panel under the key -3 that ekBoard uses for
        // it.
        ekBoard.addOtherView(-3, mCommonLanguageView);
        //针对聊天内容，高度变化时，RecyclerView自动滚动到最后底部
        ekBoard.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // When the input grows, for example as text wraps to a second line, the list is
                // scrolled so the newest message stays in view.
                scrollToBottom();
            }
        });
        //发送按钮监听器
        ekBoard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so input made only of spaces counts as empty and shows the
                // toast instead of sending.
                String sendText = ekBoard.getEtChat().getText().toString().trim();
                if (!Judge.isEmpty(sendText)) {
                    SendMessageBean message = new SendMessageBean();
                    message.setContent(sendText);
                    // Link type "0" marks plain text. showDialogPhone and onSendTextLongClick look
                    // for this value.
                    message.setLinkType("0");
                    message.setImChannel(imChanel);
                    sendMessage(message);
                } else {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.dialog_send_msg_no_empty));
                }
                // The field is cleared on both paths; the send callbacks clear it again when they
                // add the row.
                ekBoard.getEtChat().setText("");
                scrollToNextPosition();
            }
        });
        //语音按钮监听器
        ekBoard.getBtnVoice().setLongClickable(true);
        ekBoard.getBtnVoice().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On each press the permissions are checked and a fresh finish listener is
                // installed. The recording itself is handled by AudioRecorderButton once the
                // permission is granted.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    RxPermissionsUtil.check(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
                        @Override
                        public void onSucceed() {
                            ekBoard.getBtnVoice().setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
                                @Override
                                public void onFinish(float seconds, String filePath) {
                                    // For Rong, a VoiceMessage is built from the file, with the
                                    // duration cut to whole seconds (3.7 becomes 3). Its extra
                                    // JSON carries link type "7" and the channel, and it is
                                    // wrapped in a Message so RongYunManager can turn it into a
                                    // bean that keeps the Rong message.
                                    if ("Rong".equals(SPUtils.get("platform"))) {
                                        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(new File(filePath)), (int) seconds);
                                        JsonUtil jsonUtilExtra = new JsonUtil();
                                        jsonUtilExtra.putJson("linkType", "7");
                                        jsonUtilExtra.putJson("imChannel", imChanel);
                                        voiceMessage.setExtra(jsonUtilExtra.getJsonStr());
                                        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, voiceMessage);
                                        SendMessageBean sm = RongYunManager.getSendMessage(message);
                                        sendVoiceMessage(sm);
                                    } else if ("Tencent".equals(SPUtils.get("platform"))) {
                                        // For Tencent the bean carries the file URI and path, and
                                        // the duration as the float's text (3.7 stays "3.7").
                                        // TIMUtils.sendVoiceMessage builds the SDK message from
                                        // these fields.
                                        SendMessageBean sm = new SendMessageBean();
                                        sm.setLinkType("7");
                                        sm.setImChannel(imChanel);
                                        sm.setVoiceUri(Uri.fromFile(new File(filePath)));
                                        sm.setVoicePath(filePath);
                                        sm.setVoiceDuration(String.valueOf(seconds));
                                        sendVoiceMessage(sm);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_recording_title));
                        }
                    });
                }
                // Returning false leaves the touch unconsumed, so the button's own recording
                // handling still receives the gesture.
                return false;
            }
        });
        //功能面板点击监听器(item是IM通道插件)
        mPluginsGridView.setOnItemClickListener(new PluginsGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatPluginBean chatPluginBean) {
                // The panel closes before any action, so the chosen screen or dialog is not
                // covered. A code that matches no branch only closes the panel.
                ekBoard.hideView();
                if (chatPluginBean.getPluginCode().equals("10001001")) {
                    // 图片
                    ActivityUtils.getInstance(getActivity()).selectPicFromLocal();
                } else if (chatPluginBean.getPluginCode().equals("10001002")) {
                    // 常用语
                    ConversationsManager.doCommonLanguage(getActivity());
                } else if (chatPluginBean.getPluginCode().equals("10001003")) {
                    // 邀请排队
                    doRetentionInvite();
                } else if (chatPluginBean.getPluginCode().equals("10001004")) {
                    // 头条
                    ConversationsManager.doTopLine(getActivity(), chatUserInfoDataBean);
                } else if (chatPluginBean.getPluginCode().equals("10001005")) {
                    // 优惠
                    ConversationsManager.doPromtote(getActivity(), chatPluginBean.getThirdUrl(), targetId, chatUserInfoDataBean);
                } else if (chatPluginBean.getPluginCode().equals("10001006")) {
                    // 车系
                    ConversationsManager.doCarType(getActivity(), chatPluginBean.getThirdUrl(), targetId, chatUserInfoDataBean);
                } else if (chatPluginBean.getPluginCode().equals("10001007")) {
                    // 邀约试驾
                    doDriverInvite();
                } else if (chatPluginBean.getPluginCode().equals("10001012")) {
                    // 收藏
                    ConversationsManager.doCollect(getActivity(), chatUserInfoDataBean);
                } else if (chatPluginBean.getPluginCode().equals("10001009")) {
                    // 位置
                    doLocation();
                } else if (chatPluginBean.getPluginCode().equals("10001010")) {
                    // 名片
                    getSendBussinessCardInfo();
                } else if (chatPluginBean.getPluginCode().equals("10001011")) {
                    // 拍照
                    ActivityUtils.getInstance(getActivity()).selectPicFromCamera();
                } else if (chatPluginBean.getPluginCode().equals("10001012")) {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_conver_fun_not_open));
                }
            }
        });
    }

    /**
     * 客服点击邀请排队，发送指定文本消息
     */
    private void doRetentionInvite() {
        // Sends a fixed text with link type "3" through the normal send path, so session and
        // network checks apply.
        SendMessageBean message = new SendMessageBean();
        message.setContent(StringUtils.getString(R.string.im_conver_invitation_sent));
        message.setLinkType("3");
        message.setImChannel(imChanel);
        sendMessage(message);
    }

    /**
     * 客服点击[邀约试驾]
     */
    private void doDriverInvite() {
        // Link type "8" carries the employee, customer nickname, dealer, address and broker phone
        // from SPUtils. open_name is the customer nickname saved by showChatUserInfoSuccess.
        SendMessageBean message = new SendMessageBean();
        message.setContent(StringUtils.getString(R.string.im_conver_driver_test));
        message.setLinkType("8");
        message.setImChannel(imChanel);
        message.setUserName(SPUtils.get("employee_name"));
        message.setOpenName(SPUtils.get("open_name"));
        message.setDealerCode(SPUtils.get("dealer_code"));
        message.setDealerName(SPUtils.get("dealer_name"));
        message.setAddress(SPUtils.get("address"));
        message.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(message);
    }

    /**
     * 客服点击[位置]
     */
    private void doLocation() {
        // Sends link type "14" using the address and coordinates saved in SPUtils; no new location
        // fix is taken here.
        SendMessageBean message = new SendMessageBean();
        message.setLinkType("14");
        message.setAddress(SPUtils.get("address"));
        message.setLongitude(SPUtils.get(Constants.Location.LONGITUDE));
        message.setLatitude(SPUtils.get(Constants.Location.LATITUDE));
        message.setImChannel(imChanel);
        message.setDealerCode(SPUtils.get("dealer_code"));
        message.setDealerName(SPUtils.get("dealer_name"));
        message.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(message);
    }

    /**
     * Created with this activity when the field initializes. getLocation stops its client once a
     * position event arrives.
     */
    BDLocationUtils bdLocationUtils = new BDLocationUtils(this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationEvent con) {
        hideProgressDialog();
        bdLocationUtils.mLocationClient.stop();
        SendMessageBean message = new SendMessageBean();
        message.setLinkType("14");
        message.setAddress(LocationEvent.ADDRESTR);
        message.setLongitude(String.valueOf(LocationEvent.LONGITUDE));
        message.setLatitude(String.valueOf(LocationEvent.LATITUDE));
        message.setImChannel(imChanel);
        message.setDealerCode(SPUtils.get("dealer_code"));
        message.setDealerName(SPUtils.get("dealer_name"));
        message.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(message);
    }

    /**
     * 发送名片消息
     */
    private void doCard() {
        // Needs storage permission. The card layout is inflated off-screen and filled in, and the
        // avatar is loaded as a bitmap. The whole view is then drawn to a bitmap, saved and
        // uploaded with fromType "11", and showUploadPicSuccess sends the resulting URL.
        RxPermissionsUtil.check(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, StringUtils.getString(R.string.permission_get_permission_content), new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                View rl_bussiness_card = LayoutInflater.from(getContext()).inflate(R.layout.item_im_bussiness_card, null);
                ImageView iv_bussiness_headicon = rl_bussiness_card.findViewById(R.id.iv_bussiness_headicon);
                TextView tv_userName = rl_bussiness_card.findViewById(R.id.tv_userName);
                TextView tv_job = rl_bussiness_card.findViewById(R.id.tv_job);
                TextView tv_company = rl_bussiness_card.findViewById(R.id.tv_company);
                // Without card data nothing is drawn or uploaded.
                if (!Judge.isEmpty(getBussinessCardBean)) {
                    tv_userName.setText(getBussinessCardBean.getName());
                    tv_job.setText(getBussinessCardBean.getType());
                    tv_company.setText(getBussinessCardBean.getDealerShortName());
                    Glide.with(getContext()).asBitmap().load(getBussinessCardBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            iv_bussiness_headicon.setImageBitmap(resource);
                            // The view is drawn to a bitmap only inside the Glide callback, so the
                            // card image includes the avatar. If the avatar fails to load, this
                            // callback does not run and no card is uploaded.
                            Bitmap bitmap = BitmapUtil.convertViewToBitmap(rl_bussiness_card);
                            localImg = System.currentTimeMillis() + ".JPEG";
                            FileUtils.saveBitmap(bitmap, localImg);
                            // The File returned here is the one handed to the presenter upload.
                            uploadPic(FileUtils.saveBitmapReturnFile(bitmap, localImg), "11");
                        }
                    });
                }
            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_storage_title));
            }
        });
    }

    /**
     * recyclerView滚动到最底部
     */
    private void scrollToBottom() {
        // Asks for a new layout and posts the scroll, so the scroll runs after the size change has
        // been measured.
        mRecyclerView.requestLayout();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom() + 2);
            }
        });
    }

    /**
     * 撤回消息
     */
    private void recallMessage(SendMessageBean sm) {
        // A successful recall on either platform shows a toast and reloads history without
        // scrolling, so the recall notice replaces the message. A failure only shows a toast.
        if ("Rong".equals(SPUtils.get("platform"))) {
            RongIMClient.getInstance().recallMessage(sm.getRongMessage(), "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                @Override
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_conver_withdraw_msg_toast));
                    refreshChatList(false);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_conver_withdraw_msg_fail_toast));
                }
            });
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            TIMUtils.revokeMessage(targetId, sm.getTimMessage(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_conver_withdraw_msg_fail_toast));
                }

                @Override
                public void onSuccess() {
                    ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_conver_withdraw_msg_toast));
                    refreshChatList(false);
                }
            });
        }
    }

    /**
     * 消息发送
     */
    private void sendMessage(SendMessageBean sm) {
        // Sends only when the setting is exactly "Rong" or "Tencent"; any other value, including
        // empty, sends nothing.
        if ("Rong".equals(SPUtils.get("platform"))) {
            sendRongMessage(sm, false);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            sendTimMessage(sm, false);
        }
    }

    /**
     * 发送腾讯消息
     *
     * @param isResend 是否需要重发
     */
    private void sendTimMessage(SendMessageBean sm, boolean isResend) {
        // The session-status gate comes before the network check. Either one stops the send with a
        // toast, and no row is added.
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }
        // The whole bean, serialized to JSON, is the message payload that TIMUtils sends to
        // targetId.
        String json = GsonUtils.toJson(sm);
        TIMUtils.sendMessage(json, targetId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (isResend) {
                    // On a retry, the list is scanned from the newest row for a failed row (sent
                    // status 2) with the same message id. That row is replaced in place with the
                    // sent message, so the row keeps its position.
                    List<SendMessageBean> data = mAdapter.getData();
                    for (int i = data.size() - 1; i > 0; i--) {
                        if (data.get(i).getSentStatus() == 2 && sm.getMessageId().equals(data.get(i).getMessageId())) {
                            data.set(i, TencentManager.getSendMessage(timMessage));
                            break;
                        }
                    }
                    mAdapter.replaceData(data);
                } else {
                    // A first send appends the sent message, clears the input and scrolls to it.
                    List<SendMessageBean> tempList = new ArrayList<>();
                    tempList.add(TencentManager.getSendMessage(timMessage));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (!isResend) {
                    // When a first send fails, a local TIMMessage holding the same JSON is built.
                    // Its row is marked with sent status 2 and its message id, which the retry
                    // scan later matches.
                    TIMMessage msg = new TIMMessage();//发送消息 TIMMessage:实体类，负责传递会话消息内容
                    TIMCustomElem elem = new TIMCustomElem();
                    elem.setData(json.getBytes());
                    msg.addElement(elem);
                    List<SendMessageBean> tempList = new ArrayList<>();
                    SendMessageBean sm = TencentManager.getSendMessage(msg);
                    sm.setMessageId(String.valueOf(msg.getMsgId()));
                    sm.setSentStatus(2);
                    tempList.add(sm);
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    // A failed retry leaves the failed row as it was and only redraws.
                    mAdapter.notifyDataSetChanged();
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
            }
        });
    }

    /**
     * 发送融云消息
     *
     * @param isResend 是否需要重发
     */
    private void sendRongMessage(SendMessageBean sm, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }
        String json = GsonUtils.toJson(sm);
        // The Rong text body is empty and the real content is the bean JSON in the extra field,
        // which is where showDialogPhone and RongYunManager read it from.
        TextMessage tm = TextMessage.obtain("");//消息对象。text：文本信息。
        tm.setExtra(json);// 将消息内容json加入到扩展字段
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, tm);//io.rong.imlib.model.Conversation.PRIVATE  private 单聊。conversationType：会话类型，单聊类型为 private。           content：消息体内容 。targetId：目标 Id。根据不同的 conversationType，可能是用户 Id、讨论组 Id、群组 Id 或聊天室 Id。
        RongIMClient.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {//消息保存数据库
                Logger.i("发送的文本消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message m) {
                Logger.i("成功发送文本消息: " + ((TextMessage) m.getContent()).getContent());// 融云
                Logger.i("文本消息的附加信息: " + ((TextMessage) m.getContent()).getExtra() + "\n");
                if (isResend) {
                    List<SendMessageBean> data = mAdapter.getData();
                    for (int i = data.size() - 1; i > 0; i--) {
                        // On a retry that succeeds, the old failed local copy is deleted by its
                        // numeric id (the string "42" becomes 42), and its row is replaced by the
                        // newly sent message.
                        if (data.get(i).getSentStatus() == 2 && sm.getMessageId().equals(data.get(i).getMessageId())) {
                            RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(data.get(i).getMessageId())}, null);
                            data.set(i, RongYunManager.getSendMessage(m));
                            break;
                        }
                    }
                    mAdapter.replaceData(data);
                } else {
                    List<SendMessageBean> tempList = new ArrayList<>();
                    tempList.add(RongYunManager.getSendMessage(m));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {// 融云发送消息失败
                if (!isResend) {
                    List<SendMessageBean> tempList = new ArrayList<>();
                    // A failed first send still appends the row built from the SDK's message, so
                    // the user sees it with its failed state and can retry it.
                    tempList.add(RongYunManager.getSendMessage(message));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                try {
                    // After any send error, the client reconnects with the saved rong_token. An
                    // exception here is only logged, so the error toast still shows.
                    RongYunUtil.getInstance().connect(SPUtils.get("rong_token"));// 融云重连
                } catch (Exception e) {
                    Logger.i(e.getMessage());// 融云重连失败
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
                Logger.i("发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * 发送语音消息
     */
    private void sendVoiceMessage(SendMessageBean sm) {
        // Dispatches on the same exact platform strings as sendMessage.
        if ("Rong".equals(SPUtils.get("platform"))) {
            sendRongVoiceMessage(sm, false);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            sendTimVoiceMessage(sm, false);
        }
    }

    /**
     * 发送腾讯语音消息
     *
     * @param isResend 是否重发
     */
    private void sendTimVoiceMessage(SendMessageBean sm, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }
        // TIMUtils builds the sound message from the bean's path and duration. The callback
        // replaces or appends rows the same way as text sends.
        TIMUtils.sendVoiceMessage(sm, targetId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage msg) {
                if (isResend) {
                    List<SendMessageBean> data = mAdapter.getData();
                    for (int i = data.size() - 1; i > 0; i--) {
                        if (data.get(i).getSentStatus() == 2 && sm.getMessageId().equals(data.get(i).getMessageId())) {
                            // A successful retry also asks the Rong client to delete the old id
                            // before the row is replaced.
                            RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(data.get(i).getMessageId())}, null);
                            data.set(i, TencentManager.getSendMessage(msg));
                            break;
                        }
                    }
                    mAdapter.replaceData(data);
                } else {
                    List<SendMessageBean> tempList = new ArrayList<>();
                    tempList.add(TencentManager.getSendMessage(msg));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // A failed Tencent voice send only shows a toast; no row is added.
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
            }
        });
    }

    /**
     * 发送融云语音消息
     *
     * @param isResend 是否重发
     */
    private void sendRongVoiceMessage(SendMessageBean sm, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        // The SDK content stored in the bean, the VoiceMessage with its extra, is wrapped in a new
        // private Message to targetId. On a retry this resends the old content.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, sm.getRongMessage().getContent());
        RongIMClient.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {//消息保存数据库
                Logger.i("发送的语音消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message m) {
                // The log lines cast the content to VoiceMessage, matching what this method sends.
                Logger.i("成功发送语音消息: " + (VoiceMessage) m.getContent());
                Logger.i("语音消息的附加信息: " + ((VoiceMessage) m.getContent()).getExtra() + "\n");
                if (isResend) {
                    List<SendMessageBean> data = mAdapter.getData();
                    for (int i = data.size() - 1; i > 0; i--) {
                        if (data.get(i).getSentStatus() == 2 && sm.getMessageId().equals(data.get(i).getMessageId())) {
                            RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(data.get(i).getMessageId())}, null);
                            data.set(i, RongYunManager.getSendMessage(m));
                            break;
                        }
                    }
                    mAdapter.replaceData(data);
                } else {
                    List<SendMessageBean> tempList = new ArrayList<>();
                    tempList.add(RongYunManager.getSendMessage(m));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {// 发送消息失败
                if (!isResend) {
                    List<SendMessageBean> tempList = new ArrayList<>();
                    tempList.add(RongYunManager.getSendMessage(message));
                    mAdapter.addData(tempList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                try {
                    // Reconnects after a voice send error, just as the text path does.
                    RongYunUtil.getInstance().connect(SPUtils.get("rong_token"));// 融云重连
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
                Logger.i("发送语音消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * 普通方式拨打客户电话
     */
    private void openNormalCallPhone() {
        // Uses the mobile phone from the loaded user info.
        DuDuManager.callNormalPhone(chatUserInfoDataBean.getMobilePhone());
    }

    @OnClick({R2.id.common_toolbar_right_iv, R2.id.img_callphone, R2.id.rl_top, R2.id.ll_materiel})
    public void onClick(View v) {
        // Dispatches on the clicked view id for the four views bound in the annotation.
        if (v.getId() == R.id.common_toolbar_right_iv) {
            onRightToolClick();
        } else if (v.getId() == R.id.img_callphone) {
            // Without a customer phone, a toast is shown and no call mode is asked for.
            if (Judge.isEmpty(chatUserInfoDataBean.getMobilePhone())) {
                ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_leave_custom_no_phone_toast));
                return;
            }
            // DuDuManager chooses the call mode. Mode 1 dials normally, and mode 3 opens the DuDu
            // dialog, which still offers the normal call as an option. Other modes do nothing
            // here.
            DuDuManager.openCallPhone(this, mode -> {
                switch (mode) {
                    case 1:
                        openNormalCallPhone();
                        break;
                    case 3:
                        //拉起DuDuModelDialog
                        CallUserBean callUser = new CallUserBean();
                        // The caller is the user's own phone from SPUtils, and the called party is
                        // the customer.
                        callUser.setCaller(SPUtils.get("phone"));
                        callUser.setCalled(chatUserInfoDataBean.getMobilePhone());
                        callUser.setName(chatUserInfoDataBean.getNickname());
                        callUser.setPhone(chatUserInfoDataBean.getMobilePhone());
                        callUser.setHeadUrl(headImgUrl);
                        DuDuModelDialog.newInstance(mActivity).showDialog(callUser).setNormalItemListener(() -> {
                            openNormalCallPhone();
                        });
                        break;
                }
            });
        } else if (v.getId() == R.id.rl_top) {
            // Shows the extra info panel; the listeners in initListener hide it on focus, scroll
            // and panel buttons.
            rl_moreinfo.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ll_materiel) {
            // Builds the material page URL from the detail URL, the user token and the app id,
            // plus one id chosen by material type. For example, "u" with type "20301001" and id 7
            // becomes u?userToken=t&appId=a&newsId=7. Any type not listed gets carserialId.
            if (Judge.isEmpty(chatUserInfoDataBean.getMaterielDetailUrl()))
                return;
            String url = chatUserInfoDataBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&appId=" + SPUtils.get("app_source");
            StringBuilder builder = new StringBuilder(url);
            if (chatUserInfoDataBean.getMaterielType().equals("20301001")) {//资讯
                builder.append("&newsId=" + chatUserInfoDataBean.getMaterielId());
            } else if (chatUserInfoDataBean.getMaterielType().equals("20301002")) {
                // For this type the builder is emptied, so WebViewActivity receives an empty
                // platDataUrl.
                builder.replace(0, builder.length(), "");
            } else if (chatUserInfoDataBean.getMaterielType().equals("20301003")) {//活动
                builder.append("&activeId=" + chatUserInfoDataBean.getMaterielId());
            } else {//车系
                builder.append("&carserialId=" + chatUserInfoDataBean.getMaterielId());
            }
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl", builder.toString());
            startToActivity(WebViewActivity.class, mBundle);
        }
    }

    /**
     * 右上角更多点击
     */
    private void onRightToolClick() {
        ekBoard.hideView();
        // The menu items shown depend on the customer label and on the role string read from the
        // DMS shared preferences.
        int customerLabel = chatUserInfoDataBean.getCustomerLabel();
        String user_role = SPUtils.getDmsSP(this).getString("currentRole", "");
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_rigist_infor_window, null);
        View ll_pop = popView.findViewById(R.id.ll_pop);
        View ll_clue = popView.findViewById(R.id.ll_clue);
        View ll_file = popView.findViewById(R.id.ll_file);
        View ll_correlation_customer = popView.findViewById(R.id.ll_correlation_customer);
        View ll_history_msg = popView.findViewById(R.id.ll_history_msg);

        if (!Judge.isEmpty(user_role)) {
            // Clue creation is hidden for a visitor whose role is exactly "10061011", and for any
            // role string containing "10061013", "10061014" or "10061019".
            if ((chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && user_role.equals("10061011")) || user_role.contains("10061013") || user_role.contains("10061014") || user_role.contains("10061019")) {
                ll_clue.setVisibility(View.GONE);
            }
            if (chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && "10061011".equals(user_role)) {
                ll_correlation_customer.setVisibility(View.GONE);
            }
        }
        // Label 4 hides every item except history. Labels 5 and 6 hide the first item and related
        // customer. Label 3 hides related customer, and label 2 hides the first item and related
        // customer. Other labels keep what the role rules left.
        if (customerLabel == 4) {
            ll_pop.setVisibility(View.GONE);
            ll_clue.setVisibility(View.GONE);
            ll_file.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 5 || customerLabel == 6) {
            ll_pop.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 3) {
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 2) {
            ll_pop.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        }
        // The pop-up is anchored below mRightIv with wrap-content size and stored in the shared
        // popWinDownUtil field.
        popWinDownUtil = new PopWinDownUtil(getContext(), popView, mRightIv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWinDownUtil.show();

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(ConversationActivity.this, SneakInfoRegistActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                mBundle.putString("imChanel", imChanel);
                mBundle.putString("targetId", targetId);
                mIntent.putExtras(mBundle);
                // Opens the registration screen with request code 60001. onActivityResult reads
                // the nickName it returns into tvName.
                startActivityForResult(mIntent, 60001);
                popWinDownUtil.hide();
            }
        });

        ll_clue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewClueActivity();
                popWinDownUtil.hide();
            }
        });
        ll_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the archive screen by action name. setPackage limits resolution to this
                // app's package.
                Intent intent = new Intent("intent.action.AddArchievActivity");// 添加档案
                intent.setPackage(getPackageName());
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                mBundle.putString("imChanel", imChanel);
                mBundle.putString("isFrom", "ConversationActivity");
                mBundle.putString("customerName", chatUserInfoDataBean.getNickname());
                mBundle.putString("mobilePhone", chatUserInfoDataBean.getMobilePhone());
                mBundle.putString("intentCarName", chatUserInfoDataBean.getIntentCarName());
                mBundle.putString("sex", chatUserInfoDataBean.getSex());
                intent.putExtras(mBundle);
                startActivity(intent);
                Log.e("ConversationActivity", targetId + "====");
                popWinDownUtil.hide();
            }
        });
        ll_correlation_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CorrelationActivity.class);
                // The related-customer screen receives targetId under the key "openId".
                intent.putExtra("openId", targetId);
                startActivity(intent);
                popWinDownUtil.hide();
            }
        });

        ll_history_msg.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), HistoryMsgPositionActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("headImgUrl", headImgUrl);
            startActivity(intent);
            popWinDownUtil.hide();
        });
    }

    private void startNewClueActivity() {

        // Both clue values must be loaded. Otherwise a failure toast is shown and the clue source
        // is requested again, so the user has to tap again after showClueSourceSuccess arrives.
        if (clueId > 0 && !Judge.isEmpty(clueName)) {
            Intent intent = new Intent();
            intent.setAction("intent.action.AddArchievActivity");// 添加档案
            // Adds the package name as a category, so the target activity must declare that
            // category to receive this intent.
            intent.addCategory(getPackageName());
            intent.putExtra("chatUserInfoData", chatUserInfoDataBean);
            intent.putExtra("imChanel", imChanel);
            intent.putExtra("isFrom", "ConversationActivity");
            intent.putExtra("imClueRecordId", String.valueOf(chatUserInfoDataBean.getImClueRecordId()));
            intent.putExtra("mobilePhone", chatUserInfoDataBean.getMobilePhone());
            intent.putExtra("customerName", chatUserInfoDataBean.getNickname());
            intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
            intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);

            intent.putExtra("intentCarName", chatUserInfoDataBean.getIntentCarName());
            intent.putExtra("sex", chatUserInfoDataBean.getSex());
            Log.e("im传值给dms", targetId + "====" + chatUserInfoDataBean.getIntentCarName() + "===="
                    + chatUserInfoDataBean.getMobilePhone() + "===" + chatUserInfoDataBean.getSex());
            // Request code 999 brings the result back through onActivityResult.
            startActivityForResult(intent, 999);
        } else {
            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_get_clue_source_fail));
            getClueSource();
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        System.out.println("判断软键盘是否弹出" + visible);
        // When the keyboard hides, any open pop-up is closed as well.
        if (visible == false) {
            if (popWinDownUtil != null && popWinDownUtil.isShowing()) {
                popWinDownUtil.hide();
            }
        }
    }

    /**
     * EkBar+mCommonLanguageView的 功能view显示监听器
     */
    private void initListener() {
        // Shared by the face and multimedia buttons. Opening either panel hides the extra info
        // panel.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }

            }
        };
        ekBoard.setBtn_faceListener(listener);
        ekBoard.setBtn_multimediaListener(listener);
        // ekBoard calls Done after it sends, so the list scrolls to the newest row.
        ekBoard.addScrollToPosFun(new SimpleUserdefEmoticonsKeyBoard.ScrollToPosFun() {
            @Override
            public void Done() {
                scrollToNextPosition();//发消息后滑动到消息位置
            }
        });

        ekBoard.getEtChat().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the input hides the info panel so it does not cover the chat.
                if (hasFocus) {
                    if (rl_moreinfo.getVisibility() != View.GONE) {
                        rl_moreinfo.setVisibility(View.GONE);
                    }
                }
            }
        });

        ekBoard.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                // When the function panel opens, the list is laid out again and the scroll is
                // posted to run after the new height applies.
                mRecyclerView.requestLayout();
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom());
                    }
                });
            }

            @Override
            public void OnFuncClose() {

            }
        });

        mCommonLanguageView.setOnSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ekBoard.hideView();
                ConversationsManager.doCommonLanguage(getActivity());
            }
        });

        mCommonLanguageView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped phrase into the input, replacing its text, then closes the
                // panel.
                ekBoard.getEtChat().setText(commonList.get(position));
                ekBoard.hideView();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the info panel. The null check covers calls before
                // the view is bound.
                if (null != rl_moreinfo) {
                    if (rl_moreinfo.getVisibility() != View.GONE) {
                        rl_moreinfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    // Lifting a finger on the list closes open panels. Returning false keeps
                    // normal scrolling and item clicks working.
                    case MotionEvent.ACTION_UP:
                        ekBoard.hideView();
                        break;
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageBean sm = (SendMessageBean) adapter.getItem(position);
                // A retry needs a connection. It then picks the voice or text resend by platform
                // and content type, passing true so the callbacks replace the failed row.
                if (view.getId() == R.id.iv_msg_fail) {// 重试
                    if (NetworkUtil.isConnected(getContext())) {
                        if ("Rong".equals(SPUtils.get("platform"))) {
                            if (sm.getRongMessage().getContent() instanceof VoiceMessage) {
                                sendRongVoiceMessage(sm, true);
                            } else {
                                sendRongMessage(sm, true);
                            }
                        } else if ("Tencent".equals(SPUtils.get("platform"))) {
                            // A Tencent retry needs a stored TIMMessage with at least one element,
                            // and the type of its first element picks the path.
                            if (sm.getTimMessage() != null && sm.getTimMessage().getElementCount() > 0) {
                                if (sm.getTimMessage().getElement(0).getType() == TIMElemType.Sound) {
                                    sendRongVoiceMessage(sm, true);
                                } else {
                                    sendTimMessage(sm, true);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToastLong(getContext(), "请检查网络连接是否正常");
                    }

                } else if (view.getId() == R.id.iv_photo) {// 图片消息
                    // Opens the image viewer with photoList and the tapped position.
                    ConversationsManager.toImagePagerActivity(getActivity(), photoList, sm, position);
                } else if (view.getId() == R.id.rl_top_line || view.getId() == R.id.rl_car_type_name) {/* 头条、车系 */
                    ConversationsManager.toWebViewActivity(getActivity(), sm);
                } else if (view.getId() == R.id.ll_bcm) {   /* 线索 */
                    ConversationsManager.toBuildeCardDetailActivity(getActivity(), sm, clueId, clueName, imChanel, chatUserInfoDataBean);
                } else if (view.getId() == R.id.ll_recorder_length) {// 播放语音
                    // The animation view is looked up by adapter position, so it is the view
                    // inside the tapped row.
                    View mAnimView = adapter.getViewByPosition(mRecyclerView, position, R.id.recorder_anim);
                    openRecorderPlay(sm, mAnimView);
                } else if (view.getId() == R.id.tv_detail) {/* 试乘试驾 */
                    ConversationsManager.toDriveH5Activity(getActivity(), sm);
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageBean sm = (SendMessageBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_recorder_length) {// 语音长点击
                    // The hidden ll_down container of the row is where the speech-to-text result
                    // is shown.
                    ViewGroup recorder_anim = (LinearLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.ll_down);
                    onRecorderLongClick(sm, view, recorder_anim, position);
                } else if (view.getId() == R.id.tv_content) {  /* 文本长点击 */
                    onSendTextLongClick(sm, view, position);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * 语音消息长点击
     *
     * @param sm
     */
    private void onRecorderLongClick(SendMessageBean sm, View view, ViewGroup recorder_anim, int position) {
        // Only the user's own voice messages get a menu; long-pressing a received voice row does
        // nothing.
        if (sm.isSelf()) {//按钮左方面板
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), popView, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            TextView tv_swtxt = (TextView) popView.findViewById(R.id.tv_swtxt);
            TextView tv_voice = (TextView) popView.findViewById(R.id.tv_voice);
            tv_swtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the recording from the URI path, then sends its bytes with the stored
                    // token. showBaiduVoiceResultSuccess later fills this row's result container.
                    getBaiduVoiceRecognitionResult(sm.getVoiceUri().getPath(), recorder_anim);
                    popWinDownUtil.hide();
                }
            });
            // The recall window is 120 × 1000 = 120000 ms. A message sent 150 s ago has its recall
            // item hidden, while one sent 90 s ago keeps it.
            if (System.currentTimeMillis() - sm.getSentTime() > 120 * 1000) {
                popView.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            popView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recallMessage(sm);
                    popWinDownUtil.hide();
                }
            });
            //检测扬声器状态
            if (mAudioManagerUtil.getAudioManager().isSpeakerphoneOn()) {
                tv_voice.setText(StringUtils.getString(R.string.im_conver_use_call_in));
                tv_voice.setText(StringUtils.getString(R.string.im_conver_call_play));
                tv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(false);
                        // Switches MyMediaManager to the voice-call stream when playback moves to
                        // the earpiece.
                        MyMediaManager.streamtype = AudioManager.STREAM_VOICE_CALL;//标记未外放
                        popWinDownUtil.hide();
                    }
                });
            } else {
                tv_voice.setText(StringUtils.getString(R.string.im_conver_use_loudspeaker));//打开扬声器
                tv_voice.setText(StringUtils.getString(R.string.im_conver_loudspeaker_play));//打开扬声器
                tv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(true);
                        popWinDownUtil.hide();
                    }
                });
            }
            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes through the Rong client by the numeric message id. On success it
                    // removes the row at the long-pressed position and closes the menu.
                    RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(sm.getMessageId())}, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            mAdapter.remove(position);
                            popWinDownUtil.hide();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_pop_delete_toast) + errorCode);
                        }
                    });
                }
            });
        }
    }

    /**
     * 文本点击长点击
     *
     * @param sm
     * @param view
     * @param position
     */
    private void onSendTextLongClick(SendMessageBean sm, View view, int position) {
        // The menu appears only for the user's own plain-text messages (link type "0").
        // Speech-to-text and speaker items are hidden, leaving recall, within the same 120 s
        // window, and delete.
        if ("0".equals(sm.getLinkType()) && sm.isSelf()) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), popView, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            popView.findViewById(R.id.tv_swtxt).setVisibility(View.GONE);
            popView.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            if (System.currentTimeMillis() - sm.getSentTime() > 120 * 1000) {//距离现在大于两分种
                popView.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            popView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recallMessage(sm);
                    popWinDownUtil.hide();
                }
            });
            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteMessages(sm, position);
                }
            });
        }
    }

    /**
     * 删除消息
     *
     * @param sm
     * @param position
     */
    private void deleteMessages(SendMessageBean sm, int position) {
        // Dispatches on the exact platform strings; other values do nothing.
        if ("Rong".equals(SPUtils.get("platform"))) {
            deleteRongMessage(sm, position);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            deleteTimMessage(sm, position);
        }
    }

    /**
     * 删除用户输入融云消息
     *
     * @param sm
     * @param position
     */
    private void deleteRongMessage(SendMessageBean sm, int position) {
        // Message ids are stored as strings and parsed to the int that Rong deletion needs. On
        // success the row is removed locally too.
        RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(sm.getMessageId())}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mAdapter.remove(position);
                popWinDownUtil.hide();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_pop_delete_toast) + errorCode);
            }
        });
    }

    /**
     * 删除用户输入腾讯消息
     *
     * @param sm
     * @param position
     */
    private void deleteTimMessage(SendMessageBean sm, int position) {
        // On Tencent this only shows a toast and closes the menu; the row stays in the list.
        ToastUtils.showToastShort(getContext(), "不支持删除云端消息");
        popWinDownUtil.hide();
    }

    /**
     * 播放录音
     *
     * @param sm        需要根据SendMessageBean改变ImageView右边的背景(右边绿色，左边灰色)，所以需要传SendMessageBean
     * @param mAnimView 播放动画的View
     */
    private void openRecorderPlay(SendMessageBean sm, View mAnimView) {
        // Marks playback as active until the completion callback clears the flag.
        MyMediaManager.playingVoice = true;//标记正在播放语音
        // Any running animation from a previous row is stopped first, so only one row animates.
        if (!Judge.isEmpty(animation) && animation.isRunning()) {
            animation.stop();
        }
        if (!sm.isSelf()) {//左边播放
            // Received messages use the left gray frames and sent ones use the right green frames.
            // The second setBackgroundResource call replaces the first.
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
            mAnimView.setBackgroundResource(R.drawable.play_anim_left);
        } else {
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
            mAnimView.setBackgroundResource(R.drawable.play_anim_right);
        }

        // The cast needs the background to be the animation drawable set just above.
        animation = (AnimationDrawable) mAnimView.getBackground();
        animation.start();
        Uri voidUri = sm.getVoiceUri();

        // The stream type is set before playSound prepares the file.
        MyMediaManager.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        MyMediaManager.playSound(voidUri.toString(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback finishes, the row goes back to its static frame and the playing
                // flag is cleared.
                if (!sm.isSelf()) {
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
                } else {
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
                }
                MyMediaManager.playingVoice = false;
            }
        });

        MyMediaManager.getMediaPlayer().start();
    }

    /**
     * Handles emoticon panel taps. The delete key removes from the input, big-image emoticons do
     * nothing, and emoji or text emoticons insert their content.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBoard.getEtChat());
            } else {
                // A null item returns early and nothing is inserted.
                if (o == null) {
                    return;
                }
                if (actionType == SimpleCommonUtils.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    // Items with no text content are ignored.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the cursor rather than at the end. With "ab" and the cursor at 1,
                    // a smile gives "a" + smile + "b".
                    int index = ekBoard.getEtChat().getSelectionStart();
                    Editable editable = ekBoard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera case is checked before the null-data return, because the photo is read from
        // temp.jpg in the cache folder and not from data.
        if (requestCode == 2 && resultCode == RESULT_OK) {// 拍照
            File temp = new File(FileUtils.getCachePath(), "temp.jpg");
            // The image is compressed before upload; the upload uses fromType "2" and only runs on
            // success.
            TinyUtil.compress(this, temp, (FileCallback) (isSuccess, outfile, throwable) -> {
                if (isSuccess) {
                    uploadPic(new File(outfile), "2");
                }
            });
            return;
        }
        // Every other request code needs returned data, so a null intent, such as after a cancel,
        // stops here.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {// 请求相册
            TinyUtil.compress(this, data.getData(), (FileCallback) (isSuccess, outfile, throwable) -> {
                if (isSuccess) {
                    uploadPic(new File(outfile), "2");
                }
            });
        } else if (requestCode == 3) {// 返回裁剪数据
            // Crop results come back as a byte array in the intent and go through setPicToView.
            setPicToView(data);
        } else if (requestCode == 52) {
            /* 头条 */
            HeadlineListBean.RecordsBean toplineBean = data.getParcelableExtra("topLineBean");
            SendMessageBean message = new SendMessageBean();
            message.setContent(toplineBean.getSummary());
            message.setLinkType("1");
            message.setImChannel(imChanel);
            message.setTitleImgUrl(toplineBean.getImage());
            // The link is the page URL plus the item id, app id and the channel "Client".
            // For example "u" gives u?newsId=9&appId=a&imChannel=Client.
            message.setLinkUrl(toplineBean.getData_url() + "?newsId=" + toplineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setThiredLinkUrl(toplineBean.getData_url() + "?newsId=" + toplineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setTitle(toplineBean.getName());
            sendMessage(message);
        } else if (requestCode == 53) {
            // A promotion is sent as link type "1" with its detail URL plus activeId, the app id
            // and imChannel=Client.
            ActivityListBean.RecordsBean promoteBean = data.getParcelableExtra("promoteBean");
            SendMessageBean message = new SendMessageBean();
            message.setLinkType("1");
            message.setImChannel(imChanel);
            message.setTitleImgUrl(promoteBean.getListPic());
            message.setLinkUrl(promoteBean.getTodetailUrl() + "?activeId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setThiredLinkUrl(promoteBean.getTodetailUrl() + "?activeId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setTitle(promoteBean.getActivityTitle());
            sendMessage(message);
        } else if (requestCode == 57) {
            // The web page returns JSON that is parsed into PromoteH5Bean. The preview URL becomes
            // the link, and the activity path plus imChannel=Client becomes the third-party link.
            String dataFromWeb = data.getStringExtra(Constants.Web_View.DATA_FROM_WEB);
            PromoteH5Bean promoteBean = GsonUtils.fromJson(dataFromWeb, PromoteH5Bean.class);
            SendMessageBean message = new SendMessageBean();
            message.setLinkType("1");
            message.setImChannel(imChanel);
            message.setTitleImgUrl(promoteBean.getTitle_image());
            message.setLinkUrl(promoteBean.getPreview_url());
            message.setThiredLinkUrl(promoteBean.getActivity_path() + "&imChannel=Client");
            message.setTitle(promoteBean.getTitle_name());
            sendMessage(message);
        } else if (requestCode == 54) {
            /* 车型 */
            CarSeriesBean carSeriesBean = data.getParcelableExtra("carTypeBean");
            SendMessageBean message = new SendMessageBean();
            message.setLinkType("1");
            message.setImChannel(imChanel);
            message.setTitleImgUrl(carSeriesBean.getCarserialPic());
            // Unlike the third-party link on the next line, the plain link gets no imChannel
            // parameter. Car type "6" and the dealer data also travel with the message.
            message.setLinkUrl(carSeriesBean.getShareUrl() + "?carserialId=" + carSeriesBean.getCarserialId() + "&appId=" + SPUtils.get("app_source"));
            message.setThiredLinkUrl(carSeriesBean.getShareUrl() + "?carserialId=" + carSeriesBean.getCarserialId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setTitle(carSeriesBean.getName());
            message.setContent(carSeriesBean.getCarBrand());
            message.setDealerCode(SPUtils.get("dealer_code"));
            message.setDealerName(SPUtils.get("dealer_name"));
            message.setBrokerPhone(SPUtils.get("phone"));
            message.setCarType("6");
            sendMessage(message);
        } else if (requestCode == 50) {
            /* 常用语 */
            String commonLanguage = data.getStringExtra(Constants.Common_Language.COMMON_LANGUAGE);
            // A missing phrase clears the input instead of writing "null".
            ekBoard.getEtChat().setText(commonLanguage == null ? "" : commonLanguage);
        } else if (requestCode == 60001) {
            String nickName = data.getStringExtra("nickName");
            // Shows the nickname edited on the registration screen opened with code 60001.
            tvName.setText(nickName);
        } else if (requestCode == 58) {
            /* 展示收藏消息 */
            CollectBean.RecordsBean collectBean = data.getParcelableExtra("collectBean");
            SendMessageBean message = new SendMessageBean();
            message.setContent(collectBean.getSummary());
            message.setLinkType("1");
            message.setImChannel(imChanel);
            message.setTitleImgUrl(collectBean.getImage());
            message.setLinkUrl(collectBean.getTodetailUrl() + "?newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setThiredLinkUrl(collectBean.getTodetailUrl() + "?newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            message.setTitle(collectBean.getName());
            sendMessage(message);
        } else if (requestCode == 59) {
            // The location is built with the five-argument constructor, passing the position text
            // twice along with link type "14" and the coordinates. imChannel is not set here.
            SendMessageBean message = new SendMessageBean(data.getStringExtra(Constants.Location.POSITION), data.getStringExtra(Constants.Location.POSITION), "14", data.getStringExtra(Constants.Location.LONGITUDE), data.getStringExtra(Constants.Location.LATITUDE));
            sendMessage(message);
        } else if (requestCode == 999) {
            data.getExtras().getBoolean("isSuccess", false);
        }
    }

    @Deprecated
    private void setPicToView(@NonNull Intent picdata) {
        // Decodes the cropped bitmap from the "bitmap" byte array. Only a bitmap that decodes is
        // saved and uploaded with fromType "2".
        if (!Judge.isEmpty(picdata)) {
            byte[] bis = picdata.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            localImg = System.currentTimeMillis() + ".JPEG";
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);
                FileUtils.Bitmap2Base64(bitmap);
                uploadPic(FileUtils.saveBitmapReturnFile(bitmap, localImg), "2");
            }
        }
    }


    /**
     * Shows the recognition container under the voice row; tapping the container hides it again.
     */
    private void setUIVoiceResult(@NonNull VoiceRecogResultBean vrResult, ViewGroup view) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
            }
        });
        TextView tv_txtresult = (TextView) view.findViewById(R.id.tv_txtresult);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        ImageView img_result = (ImageView) view.findViewById(R.id.img_result);

        // An error number of 0 means success: the first candidate is shown and the view's tag is
        // set to true. Any other number shows the failure label and icon.
        if (vrResult.getErr_no() == 0) {
            tv_txtresult.setText((CharSequence) vrResult.getResult().get(0));
            tv_tag.setText(StringUtils.getString(R.string.im_conver_voice_conver_success));
            img_result.setBackgroundResource(R.mipmap.icon_message_conversionsuccess);
            view.setTag(true);//语音识别是否成功
        } else {
            tv_tag.setText(StringUtils.getString(R.string.im_conver_voice_conver_fail));
            img_result.setBackgroundResource(R.mipmap.icon_message_conversionfail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info and common phrases reload on every resume, so changes made on child screens
        // show on return.
        getWeChatInfo();
        getCommonLanguage();
        MyMediaManager.resume();
        // Pairs with the unregister in onPause, so the sensor is only watched while the screen is
        // in front.
        mSensorManager.registerSensorListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the front; onResume resumes it.
        MyMediaManager.pause();
        mSensorManager.unregisterSensorListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册订阅者
        EventBus.getDefault().unregister(this);
        // Releases the shared media player and the sensor manager along with the EventBus
        // registration.
        MyMediaManager.release();
        mSensorManager.onDestroyManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {
        // A new message reloads history with a scroll to the bottom and clears the unread state
        // again, since the user is viewing it.
        ekBoard.getEtChat().setFocusable(true);
        refreshChatList(true);
        IMManager.clearMessagesUnreadStatus(targetId);
    }

    /**
     * 获取用户微信相关的信息
     */
    private void getWeChatInfo() {
        // The result arrives in showChatUserInfoSuccess.
        getPresenter().loadChatUserInfo(targetId);
    }

    /**
     * 获取常用语
     */
    private void getCommonLanguage() {
        // Passes the saved user token and an empty second argument. The result arrives in
        // showCommonLanguageListSuccess.
        getPresenter().loadCommonLanguageList(SPUtils.get("user_token"), "");
    }

    /**
     * 获取插件
     */
    private void getPluginInfo() {
        // The result arrives in showPluginInfoSuccess.
        getPresenter().loadPluginInfo();
    }

    /**
     * 获取发送名片的相关信息
     */
    private void getSendBussinessCardInfo() {
        // Passes "11", the same type used for card uploads. The result arrives in
        // showSendBussinessCardInfoSuccess, which starts doCard.
        getPresenter().loadSendBussinessCardInfo("11");
    }

    /**
     * 获取IM会话状态
     */
    private void getImSessionStatus() {
        // The result arrives in showImSessionStatusSuccess and sets isCanSendMsg.
        getPresenter().loadImSessionStatus(targetId);
    }

    /**
     * 上传图片
     *
     * @param imageFile
     */
    private void uploadPic(File imageFile, String fromType) {
        // fromType is "2" for pictures and "11" for business cards. showUploadPicSuccess receives
        // it back to pick the message type.
        getPresenter().uploadPic(imageFile, fromType);
    }

    /**
     * 获取百度音频识别TOKEN
     */
    private void getBaiduVoiceRecognitionToken() {
        // The result arrives in showBaiduVoiceTokenSuccess and is stored in the static token.
        getPresenter().getBaiduVoiceRecognitionToken();
    }

    /**
     * 获取百度音频识别结果
     *
     * @param path
     * @param recorder_anim
     */
    private void getBaiduVoiceRecognitionResult(String path, ViewGroup recorder_anim) {
        // Sends the file bytes with the current token, which is still null if the token reply has
        // not arrived. The container is passed through to the result callback.
        getPresenter().getBaiduVoiceRecognitionResult(FileUtils.getBytes(path), token, recorder_anim);
    }

    /**
     * 获取新建线索需要的两个参数（线索名称和线索id）
     */
    private void getClueSource() {
        // The result arrives in showClueSourceSuccess.
        getPresenter().loadClueSource();
    }

    @Override
    public void showChatUserInfoSuccess(@NonNull ChatUserInfoDataBean data) {
        if (!Judge.isEmpty(data)) {
            // The loaded bean replaces the placeholder, so later clicks, calls and menus use the
            // real data.
            chatUserInfoDataBean = data;
            String visitors = StringUtils.getString(R.string.im_conver_visitors);
            tvName.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? visitors : chatUserInfoDataBean.getNickname());// 昵称
            mTitleTv.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? visitors : chatUserInfoDataBean.getNickname());
            tvFromType.setText(Judge.isEmpty(chatUserInfoDataBean.getLabelName()) ? visitors : chatUserInfoDataBean.getLabelName());// 标签
            tv_car_type.setText(Judge.isEmpty(chatUserInfoDataBean.getIntentCarName()) ? StringUtils.getString(R.string.im_conver_no_carmodel) : chatUserInfoDataBean.getIntentCarName());// 意向车型
            tv_buy_car_time.setText(Judge.isEmpty(chatUserInfoDataBean.getExpectSaleTime()) ? StringUtils.getString(R.string.im_conver_no_buycar_time) : chatUserInfoDataBean.getExpectSaleTime());// 预计购车时间
            tv_remark.setText(Judge.isEmpty(chatUserInfoDataBean.getRemark()) ? "" : chatUserInfoDataBean.getRemark());// 备注
            // The second assignment to tvName wins, so an empty nickname shows the anonymous label
            // there and the visitor label in the title.
            tvName.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? StringUtils.getString(R.string.im_conver_anonymity) : chatUserInfoDataBean.getNickname());// 昵称
            if (Judge.isEmpty(chatUserInfoDataBean.getIntentLevel())) {
                tvIntentLevel.setVisibility(View.GONE);//意向标签
            } else {
                tvIntentLevel.setVisibility(View.VISIBLE);//意向标签
                tvIntentLevel.setText(chatUserInfoDataBean.getIntentLevel());//意向标签
            }
            if (!Judge.isEmpty(chatUserInfoDataBean.getHeadimgurl())) {
                setHeadImg(chatUserInfoDataBean.getHeadimgurl());// 头像
            }
            // Without a detail URL, the material row becomes invisible but keeps its space, and
            // onClick returns early for it.
            if (Judge.isEmpty(chatUserInfoDataBean.getMaterielDetailUrl())) {
                ll_materiel.setVisibility(View.INVISIBLE);
                tv_materielsource.setVisibility(View.INVISIBLE);
            } else {
                ll_materiel.setVisibility(View.VISIBLE);
                tv_materielsource.setVisibility(View.VISIBLE);
                tv_materielsource.setText(chatUserInfoDataBean.getMaterielSource());
                tv_materiel.setText(chatUserInfoDataBean.getMaterielName());
            }
            /* imChanel */
            String imChannel = chatUserInfoDataBean.getImChannel();
            // Unknown channel values leave the current icon unchanged.
            if ("wx".equals(imChannel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_phone));
            } else if ("xcx".equals(imChannel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_small_routline));
            } else if ("h5".equals(imChannel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_erweima));
            } else if ("pc".equals(imChannel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_pc));
            }
            /* 客户电话号码 */
            if (Judge.isEmpty(chatUserInfoDataBean.getMobilePhone())) {
                tvNormalPhone.setVisibility(View.GONE);
            } else {
                tvNormalPhone.setVisibility(View.VISIBLE);
                tvNormalPhone.setText(chatUserInfoDataBean.getMobilePhone());
            }
            // Saves the nickname, which doDriverInvite later sends as the open name.
            SPUtils.save("open_name", chatUserInfoDataBean.getNickname());
            // The Hawk cache for this peer is rewritten with the new info only when an entry
            // already exists; no new entry is created here.
            IMUserInfoBean cachedUser = Hawk.get("IMUserInfo" + targetId);
            if (!Judge.isEmpty(cachedUser)) {
                IMUserInfoBean imUser = new IMUserInfoBean(targetId, GsonUtils.toJson(chatUserInfoDataBean));
                Hawk.put("IMUserInfo" + targetId, imUser);
            }
        }
    }

    @Override
    public void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> dataList) {
        // The list is rebuilt on each load. An empty reply still adds one blank phrase, so the
        // view has a row to show.
        commonList.clear();
        if (!Judge.isEmpty(dataList)) {
            for (CommonMsgBean.SystemSentece sentece : dataList) {
                commonList.add(SpannableString.valueOf(sentece.getContent()));
            }
        } else {
            commonList.add(SpannableString.valueOf(""));
        }
        mCommonLanguageView.setData(commonList);
        // Asks ekBoard to show the common-phrase panel each time the list loads.
        ekBoard.showCommonLanguage();
    }

    /**
     * 获取发送名片成功
     *
     * @param data
     */
    @Override
    public void showSendBussinessCardInfoSuccess(@NonNull GetBussinessCardBean data) {
        // Stores the card data first, because doCard and then showUploadPicSuccess read it.
        if (!Judge.isEmpty(data)) {
            getBussinessCardBean = data;
            doCard();
        }
    }

    /**
     * 获取IM会话状态
     *
     * @param data
     */
    @Override
    public void showImSessionStatusSuccess(@NonNull IMSessionStatusBean data) {
        // Only the status value "20001001" sets isCanSendMsg to true; any other value or no data
        // blocks sending. Both branches change the focus and click settings of the input.
        if (!Judge.isEmpty(data) && "20001001".equals(data.getUseful())) {
            //开启发送
            ekBoard.getEtChat().setCursorVisible(true);
            ekBoard.getEtChat().setFocusable(false);
            ekBoard.getEtChat().setFocusableInTouchMode(false);
            ekBoard.getEtChat().setClickable(false);
            isCanSendMsg = true;
        } else {
            //禁止发送
            ekBoard.getEtChat().setCursorVisible(false);
            ekBoard.getEtChat().setFocusable(false);
            ekBoard.getEtChat().setFocusableInTouchMode(false);
            ekBoard.getEtChat().setClickable(false);
            isCanSendMsg = false;
        }
    }


    @Override
    public void showPluginInfoSuccess(List<ChatPluginBean> data) {
        // Replaces the contents of the same list object, then applies the height rule: more than 4
        // plugins gives 220, otherwise 110.
        mChatPluginList.clear();
        mChatPluginList.addAll(data);
        mPluginsGridView.setChatPluginList(mChatPluginList);
        ekBoard.setFuncHeight(mChatPluginList.size() > 4 ? 220 : 110);
    }

    /**
     * 上传图片
     *
     * @param fromType 2(普通图片) 11(名片)
     */
    @Override
    public void showUploadPicSuccess(String res, String fromType) {
        // fromType "2" sends a picture message (link type "2") with the uploaded URL. "11" sends a
        // card message built from getBussinessCardBean. Any other type sends nothing.
        if (fromType.equals("2")) {
            SendMessageBean message = new SendMessageBean();
            message.setContent(StringUtils.getString(R.string.im_conver_send_pic));
            message.setLinkType("2");
            message.setImChannel(imChanel);
            message.setDataUrl(res);
            sendMessage(message);
        } else if (fromType.equals("11")) {
            SendMessageBean message = new SendMessageBean();
            message.setLinkType("11");
            message.setImChannel(imChanel);
            message.setDataUrl(res);
            // Replaces the name placeholder in the card title with the card owner's name.
            message.setTitle(getBussinessCardBean.getTitle().replace("某某某", getBussinessCardBean.getName()));// 名片标题
            message.setAppletIcon(getBussinessCardBean.getIcon());// 名片图标
            message.setAppletName(getBussinessCardBean.getProgramName());// 名片小程序对外显示名称
            sendMessage(message);
        }
    }


    @Override
    public void showAddConvertSuccess(String data) {

    }

    /**
     * 获取百度音频识别TOKEN成功
     *
     * @param data
     */
    @Override
    public void showBaiduVoiceTokenSuccess(@NonNull BaiduVoiceTokenBean data) {
        if (!Judge.isEmpty(data)) {
            // Stores the access token in the static field, where voice recognition reads it.
            token = data.getAccess_token();
        }
    }

    /**
     * 音频结果展示
     *
     * @param data
     */
    @Override
    public void showBaiduVoiceResultSuccess(@NonNull VoiceRecogResultBean data, ViewGroup recorder_anim) {
        setUIVoiceResult(data, recorder_anim);
    }

    /**
     * 展示新建线索所需参数
     *
     * @param data
     */
    @Override
    public void showClueSourceSuccess(@NonNull List<ClueSourceBean> data) {
        if (!Judge.isEmpty(data)) {
            // Only the first clue source is used; an empty list leaves clueId and clueName as they
            // were.
            clueId = data.get(0).getId();
            clueName = data.get(0).getClueName();
        }
    }
}
