/*
 * Shows the IM conversation list with a swipe-to-delete menu, plus two fixed rows for the latest
 * notice and the latest announcement. On every resume it reloads conversations from the back end
 * named by the "platform" preference, "Rong" or "Tencent", and restores both fixed rows from
 * preferences keyed by app role plus user token. EventBus events, handled on the main thread,
 * either reload the list or rewrite one fixed row and its cache. Deleting a row captures its
 * target id, removes the conversation from the back end, then tells the presenter to destroy the
 * chat, drops the row, refreshes the unread total and clears cached user info. The plugin list,
 * loaded once through the presenter, travels as JSON to the search and conversation screens.
 */
package com.galnovex.cyximextendlib.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.event.RongYunSuccessEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MessageSearchActivity;
import com.galnovex.cyximextendlib.ui.im.adapter.MessageListAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.MessageListContract;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.MessageManager;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.im.presenter.MessageListPresenter;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 融云会话列表页面 IM消息列表主页
 */
public class MessageListFragment extends BaseFragment<MessageListPresenter> implements MessageListContract.View {

    /**
     * Every view field from here down to mLlNoNeed is assigned by MessageListFragment_ViewBinding
     * and set back to null by its unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.spread_lib_recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.view_error)
    ViewStub mViewError;
    @BindView(R.id.rl_item_notice)
    RelativeLayout mItemNoticeRL;
    @BindView(R.id.rl_item_announcement)
    RelativeLayout mItemAnnouncementRL;

    /**
     * Red point, content, time and state views of the notice row, written by noticesArrive and
     * getNoticeCache.
     */
    @BindView(R.id.iv_red_point)
    ImageView mRedPointIv;
    @BindView(R.id.tv_msg_title)
    TextView mMsgTitleTv;
    @BindView(R.id.tv_msg_content)
    TextView mMsgContentTv;
    @BindView(R.id.tv_time)
    TextView mMsgTimeTv;
    @BindView(R.id.tv_state)
    TextView mMsgStateTv;

    /**
     * The matching views of the announcement row, written by announcementEvent and
     * getAnnouncementCache.
     */
    @BindView(R.id.iv_red_point_two)
    ImageView mRedPointTwoIv;
    @BindView(R.id.tv_msg_content_two)
    TextView mMsgContentTwoTv;
    @BindView(R.id.tv_time_two)
    TextView mMsgTimeTwoTv;
    @BindView(R.id.tv_state_two)
    TextView mMsgStateTwoTv;

    /**
     * Visibility follows the "no_need" argument in onViewCreated; without arguments it keeps its
     * layout default.
     */
    @BindView(R.id.msg_list_ll_no_need)
    LinearLayout mLlNoNeed;

    /**
     * Created in initRecyclerView; its data is replaced wholesale from mChatList after each reload
     * or deletion.
     */
    MessageListAdapter mAdapter;

    /**
     * Rows currently shown. It is reassigned from the back-end manager on every reload, and
     * adapter positions from the click and swipe handlers index into it, so it must hold the same
     * rows as the adapter.
     */
    private ArrayList<ChatListBean> mChatList = new ArrayList<>();
    /**
     * Filled by showPluginInfoSuccess and serialized to JSON whenever the search or conversation
     * screen is opened.
     */
    private ArrayList<ChatPluginBean> mChatPluginList = new ArrayList<>();
    /**
     * Static, so each overload that takes isTopPadding sets it for every instance created
     * afterwards; the no-argument overload keeps whatever value an earlier call left.
     */
    static boolean mIsTopPadding = false;

    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        return fragment;
    }

    public static MessageListFragment newInstance(boolean isTopPadding) {
        mIsTopPadding = isTopPadding;
        MessageListFragment fragment = new MessageListFragment();
        return fragment;
    }

    /**
     * The no_need value goes into the arguments Bundle, which onViewCreated reads back.
     */
    public static MessageListFragment newInstance(String no_need, boolean isTopPadding) {
        mIsTopPadding = isTopPadding;
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString("no_need", no_need);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the subscriber methods below only
        // run while the bound views exist.
        EventBus.getDefault().register(this);
        StatusBarUtil.darkMode(getActivity(), true);
        // Top padding is added only when requested and StatusBarUtil.isMIUI6Later() returns false.
        if (mIsTopPadding && !StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setPadding(getContext(), ll_main);
        }

        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as "0", which shows mLlNoNeed; any other value, such as "1",
            // hides it.
            String no_need = args.getString("no_need", "0");
            mLlNoNeed.setVisibility("0".equals(no_need) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initListener registers an observer on mAdapter, which initRecyclerView
        // creates.
        initRecyclerView();
        initListener();
        getPluginInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the conversations and re-reads both fixed rows from preferences,
        // which also hides their red points.
        initMessageData();
        getNoticeCache();
        getAnnouncementCache();
    }

    /**
     * 获取配置信息列表
     */
    private void getPluginInfo() {
        getPresenter().loadPluginInfo();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new MessageListAdapter(R.layout.item_message_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Divider lines are inset by 15dp, converted to pixels for the current screen.
        IDividerItemDecoration divierDecoration = new IDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
                .setDividerColor(StringUtils.getColor(R.color.line)).setDividerPadding( CommonUtils.dp2px(getActivity(), 15));
        mRecyclerView.addItemDecoration(divierDecoration);
        // Every row gets the single right-side delete item built by mSwipeMenuCreator;
        // mMenuItemClickListener handles taps on it.
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化Listener
     */
    private void initListener() {
        // Only onChanged is overridden, so the empty view is toggled on full data-change
        // notifications and not on item-range ones.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() == 0) {
                    showErrorView(StringUtils.getString(R.string.empty_data));
                } else {
                    hideErrorView();
                }
            }
        });

        // throttleFirst ignores further taps within 1000 ms of the first, and bindToLifecycle ends
        // the subscription with the fragment; the search screen gets the current rows as
        // parcelables and the plugin list as JSON.
        RxView.clicks(tv_search)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    Intent intent = new Intent(getActivity(), MessageSearchActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelableArrayList("chatList", mChatList);
                    mBundle.putString("chatPluginBean", GsonUtils.toJson(mChatPluginList));
                    intent.putExtras(mBundle);
                    startActivity(intent);
                });

        mItemNoticeRL.setOnClickListener(v->{
            // Opens the screen through an implicit action restricted to this app's package.
            Intent intent = new Intent("intent.action.MessageListActivity");
            intent.setPackage(getContext().getPackageName());
            startActivity(intent);
        });
        mItemAnnouncementRL.setOnClickListener(v->{
            Intent intent = new Intent("intent.action.NoticeListActivity");
            intent.setPackage(getContext().getPackageName());
            startActivity(intent);
        });
    }

    /**
     * 隐藏错误页面
     */
    private void hideErrorView() {
        // The null check covers the window after unbind has cleared the field.
        if (mViewError != null) {
            mViewError.setVisibility(View.GONE);
        }
    }

    /**
     * 错误页面
     *
     * @param msg 显示的信息
     */
    private void showErrorView(String msg) {
        if (mViewError != null) {
            mViewError.setVisibility(View.VISIBLE);
        }
        // Both views are looked up in the activity rather than the fragment view. A tap retries
        // initMessageData only when the shown text is the network-failure message, so tapping the
        // empty-data message does nothing.
        RelativeLayout spread_lib_network_error =  getActivity().findViewById(R.id.spread_lib_network_error);
        TextView mEmptyMsgTv = (TextView) getActivity().findViewById(R.id.spread_tv_error_toast);
        mEmptyMsgTv.setText(msg);
        spread_lib_network_error.setOnClickListener(v -> {
            if (mEmptyMsgTv.getText().toString().equals(StringUtils.getString(R.string.network_connection_failed_retry))) {
                initMessageData();
            }
        });
    }

    /**
     * RecyclerView item Click
     */
    OnItemClickListener onItemClickListener = (View itemView, int position) -> {
        // position indexes mChatList directly, relying on it holding the rows the adapter shows.
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("targetId", mChatList.get(position).getTargetId());
        mBundle.putString("imChanel", mChatList.get(position).getImChanel());
        mBundle.putString("headImgUrl", mChatList.get(position).getImg());
        mBundle.putString("chatPluginBean", GsonUtils.toJson(mChatPluginList));
        intent.putExtras(mBundle);
        startActivity(intent);
    };

    /**
     * RecyclerView Item Menu Create
     */
    private SwipeMenuCreator mSwipeMenuCreator = (SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) -> {
        // The delete item is 64dp wide and as tall as the row, with 17 text size on a red
        // background.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        SwipeMenuItem delItem = new SwipeMenuItem(getContext())
                .setBackground(R.color.red_ff4452)
                .setText(StringUtils.getString(R.string.common_delete))
                .setTextSize(17)
                .setTextColor(StringUtils.getColor(R.color.white))
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(delItem);
    };

    /**
     * RecyclerView Item Menu Click Listening
     */
    private OnItemMenuClickListener mMenuItemClickListener = (SwipeMenuBridge menuBridge, int position) -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态的错乱。
        menuBridge.closeMenu();

        // 左侧还是右侧菜单:
        int direction = menuBridge.getDirection();
        // 菜单在Item中的Position:
        int menuPosition = menuBridge.getPosition();
        // Only the right-side menu leads to the delete dialog; menuPosition is not used. The
        // target id is captured now, and its current position is looked up when confirmed.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            final String targetId = mChatList.get(position).getTargetId();
            CustomDialogUtils.getInstance(getContext()).ShowCustomAlertDialog("", StringUtils.getString(R.string.dialog_conver_is_delete), StringUtils.getString(R.string.common_delete), StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                @Override
                public void sure(Object object) {
                    int current = indexOfTarget(targetId);
                    // -1 means the conversation is no longer listed, for example after a reload,
                    // so confirming then removes nothing.
                    if (current >= 0) {
                        removeConversation(current);
                    }
                }

                @Override
                public void cancel(Object object) {

                }
            });

        }
    };

    /**
     * Linear scan returning the index of the first row whose target id equals targetId, compared
     * with TextUtils.equals so null ids match each other; for ids [a, b, c] and b it returns 1,
     * and -1 when absent.
     */
    private int indexOfTarget(String targetId) {
        for (int i = 0; i < mChatList.size(); i++) {
            if (TextUtils.equals(targetId, mChatList.get(i).getTargetId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 删除会话
     */
    private void removeConversation(int position) {
        final String delTargetId = mChatList.get(position).getTargetId();
        // The platform is read again here; any value other than "Rong" or "Tencent" leaves the
        // conversation and the row untouched.
        if ("Rong".equals(SPUtils.get("platform"))) {
            removeRongConversation(delTargetId);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            removeTimConversation(delTargetId);
        }
    }

    private void removeTimConversation(String delTargetId) {
        // The result is returned directly, so success handling runs at once, unlike the
        // callback-based Rong path.
        boolean isDeleteOK = TIMUtils.deleteConversation(delTargetId);
        if (isDeleteOK) {
            onRemovegConversationSuccess(delTargetId);
        } else {
            ToastUtils.showToastShort(getActivity(), "移除会话列表失败～");
        }
    }

    /**
     * 移除融云会话
     */
    private void removeRongConversation(String delTargetId) {
        // Always removes a PRIVATE conversation; on error it only logs, so the row stays in the
        // list.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, delTargetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                Logger.i("移除会话列表成功----------------");
                onRemovegConversationSuccess(delTargetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.i("移除会话列表失败----------------" + errorCode);
            }
        });
    }

    /**
     * 会话移除 接口
     */
    private void onRemovegConversationSuccess(String delTargetId) {
        // 调用销毁会话接口
        getPresenter().loadDestroyChat(delTargetId);
        // The list may have changed while the removal ran, so the row is looked up again by its
        // target.
        int position = indexOfTarget(delTargetId);
        if (position >= 0) {
            mChatList.remove(position);
        }
        if (Judge.isEmpty(mChatList)) {
            // 会话列表数据为空，清空IM总未读数
            EventBus.getDefault().post(new PointEvent("imMsg", 0));
        }
        // The adapter is refreshed even when no row was found, keeping it in line with mChatList.
        mAdapter.replaceData(mChatList);
        // 更新融云、Tim未读数
        IMManager.getTotalUnreadCount();
        // 移除缓存的用户信息
        IMUserInfoBean c = Hawk.get("IMUserInfo" + delTargetId);
        // The cached entry is deleted only when it exists and has a non-empty user.
        if (!Judge.isEmpty(c) && !Judge.isEmpty(c.getUser())) {
            Hawk.delete("IMUserInfo" + delTargetId);
        }
    }

    /**
     * 注销事件注册
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 公告消息到达 更新ui
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void announcementEvent(AnnouncementEvent event) {
        // Unlike the cache restore, an arriving announcement always shows the red point.
        mRedPointTwoIv.setVisibility(View.VISIBLE);
        if (!Judge.isEmpty(event.getDateTime())) {
            // dateTime must hold a numeric millisecond string; Long.parseLong throws
            // NumberFormatException for anything else.
            long longTime = Long.parseLong(event.getDateTime());
            mMsgTimeTwoTv.setText(TimeUtils.getMsgDate(longTime));
        } else {
            mMsgTimeTwoTv.setText("");
        }
        mMsgContentTwoTv.setText(event.getContent());
        mMsgStateTwoTv.setText(event.getState());
        // 设置sp中的公告类型缓存
        MessageManager.setCacheAnnouncement(event);
    }

    /**
     * 获取存储的Announcement消息类型
     */
    private void getAnnouncementCache() {
        // Cache keys end with app role plus user token, so each role and login reads its own
        // entries; role "a" with token "t" reads "announce_content" + "at".
        String appRole = SPUtils.getDmsSP(getActivity()).getString("approle", "") + SPUtils.get("user_token");
        // Without a cached value the content falls back to the empty-notice text, while state and
        // time fall back to "".
        String content = SPUtils.get("announce_content" + appRole, StringUtils.getString(R.string.im_empty_notice_msg));
        String state = SPUtils.get("announce_state" + appRole, "");
        String time = SPUtils.get("announce_datetime" + appRole, "");

        // Restoring from cache always hides the red point; only a newly arrived event shows it.
        mRedPointTwoIv.setVisibility(View.GONE);
        if (!Judge.isEmpty(time)) {
            long longTime = Long.parseLong(time);
            mMsgTimeTwoTv.setText(TimeUtils.getMsgDate(longTime));
        } else {
            mMsgTimeTwoTv.setText("");
        }

        mMsgContentTwoTv.setText(content);
        mMsgStateTwoTv.setText(state);
    }

    /**
     * 通知消息到达 更新ui
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticesArrive(NoticesRemindEvent event) {
        // The red point stays hidden when the type is empty or equals the placeholder empty-notice
        // text, the same text getNoticeCache uses as its default.
        if (Judge.isEmpty(event.getTzType()) ||
                StringUtils.getString(R.string.im_empty_notice_msg).equals(event.getTzType())) {
            mRedPointIv.setVisibility(View.GONE);
        } else {
            mRedPointIv.setVisibility(View.VISIBLE);
        }

        if (!Judge.isEmpty(event.getDateTime())) {
            long longTime = Long.parseLong(event.getDateTime());
            mMsgTimeTv.setText(TimeUtils.getMsgDate(longTime));
        } else {
            mMsgTimeTv.setText("");
        }
        mMsgContentTv.setText(event.getTzType());
        mMsgStateTv.setText(event.getState());
        // 设置sp中的通知类型缓存
        MessageManager.setCacheNotice(event);
    }

    /**
     * 获取存储的通知消息
     */
    private void getNoticeCache() {
        String appRole = SPUtils.getDmsSP(getActivity()).getString("approle", "") + SPUtils.get("user_token");
        String tzType = SPUtils.get("notice_tztype" + appRole, StringUtils.getString(R.string.im_empty_notice_msg));
        String state = SPUtils.get("notice_state" + appRole, "");
        String time = SPUtils.get("notice_datetime" + appRole, "");
        mRedPointIv.setVisibility(View.GONE);
        if (!Judge.isEmpty(time)) {
            long longTime = Long.parseLong(time);
            mMsgTimeTv.setText(TimeUtils.getMsgDate(longTime));
        } else {
            mMsgTimeTv.setText("");
        }
        mMsgContentTv.setText(tzType);
        mMsgStateTv.setText(state);
    }

    /**
     * 收到消息到达事件 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {
        // Both overloads reload the whole list rather than inserting the single message.
        initMessageData();
    }

    /**
     * 收到融云初始化事件 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongYunSuccessEvent event) {
        // 刷新会话列表
        initMessageData();
    }

    /**
     * 初始化消息数据
     */
    private void initMessageData() {
        // When the platform matches neither value, nothing is loaded and the list keeps its
        // current rows.
        if ("Rong".equals(SPUtils.get("platform"))) {
            // Conversations load only once the success flag is set; otherwise a token is requested
            // for the stored employee name and the retry view is shown, whose tap calls back into
            // this method.
            if (SPUtils.get("rong_yun_success", false)) {
                RongYunManager.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        // The previous list is passed in along with the fresh conversations, and
                        // the returned list replaces mChatList before the adapter is refreshed.
                        mChatList = RongYunManager.initConversations(conversations, mChatList);
                        mAdapter.replaceData(mChatList);
                        IMManager.getTotalUnreadCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
                    }
                });
            } else {
                GalnoVexIMExtend.getUserToken(SPUtils.get("employee_name"));
                showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
            }
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            if (SPUtils.get("tencent_im_success", false)) {
                // The Tencent path builds the list synchronously, so the adapter and unread total
                // update in the same call.
                mChatList = TencentManager.initConversations(mChatList);
                mAdapter.replaceData(mChatList);
                IMManager.getTotalUnreadCount();
            } else {
                GalnoVexIMExtend.getUserToken(SPUtils.get("employee_name"));
                showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
            }
        }
    }

    @Override
    public void showPluginInfoSuccess(List<ChatPluginBean> data) {
        // Clearing and refilling keeps the same list object, so holders of mChatPluginList see the
        // new data.
        mChatPluginList.clear();
        mChatPluginList.addAll(data);
    }

    @Override
    public void showDestroyChatSuccess(String data) {

    }



}
