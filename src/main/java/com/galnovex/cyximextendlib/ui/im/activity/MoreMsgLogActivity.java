/*
 * Screen showing a fuller list of message-search results for one category, either customers or
 * chat records, chosen by the "type" extra. Text typed in et_search goes to the presenter when
 * Enter is pressed. The presenter answers through showMsgLogSuccess, which copies the matching
 * half of the MsgLogBean into a local list and shows it in the adapter. Tapping a row reads the
 * target id and IM channel from that same local list and opens ConversationActivity; the cancel
 * button closes the screen.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.ui.im.contract.MoreMsgLogContract;
import com.galnovex.cyximextendlib.ui.im.presenter.MoreMsgPresenter;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MsgLogListAdapter;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 更多聊天记录界面
 */
public class MoreMsgLogActivity extends BaseActivity<MoreMsgPresenter> implements MoreMsgLogContract.View {
    @BindView(R2.id.et_search)
    EditTextSearchView et_search;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.iRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Category label from the Intent. It is shown in tv_type and compared with the search_customer
     * and search_chat_record strings to choose the result list, both on load and on item click.
     */
    String type;
    ArrayList<ChatPluginBean> mChatPluginList = new ArrayList<>();
    /**
     * Local copies of the last result. Item clicks index into them, so they must hold the same
     * rows, in the same order, as the adapter.
     */
    List<MsgLogBean.ChatListBean> chatList = new ArrayList<>();
    List<MsgLogBean.CustomerListBean> customerList = new ArrayList<>();
    MsgLogListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_msg_log;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        type = getIntent().getStringExtra("type");
        String chatPlugin = getIntent().getStringExtra("chatPluginBean");
        Type listType = new TypeToken<ArrayList<ChatPluginBean>>() {
        }.getType();
        // The TypeToken keeps the ArrayList<ChatPluginBean> element type for Gson at runtime.
        mChatPluginList = GsonUtils.fromJson(chatPlugin, listType);
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before initListener attaches its item click listener and before
        // the first load result arrives.
        initRecyclerView();
        initListener();
        initData();
    }

    private void initData() {
        tv_type.setText(type);
        // The first request uses an empty keyword and is sent before the user types anything.
        getMsgLog("");
    }

    private void initRecyclerView() {
        mAdapter = new MsgLogListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 分割线
        IDividerItemDecoration divierDecoration = new IDividerItemDecoration(mActivity, 1);
        divierDecoration.setDividerColor(StringUtils.getColor(R.color.line));
        mRecyclerView.addItemDecoration(divierDecoration);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request; returning false leaves the event to the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车键事件
                    getMsgLog(et_search.getText().toString().trim());
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // If type matches neither string, the bundle stays empty and ConversationActivity
                // is still started.
                if (StringUtils.getString(R.string.search_customer).equals(type)) {
                    // 查客户
                    mBundle.putString("targetId", customerList.get(position).getCustomerId());
                    mBundle.putString("imChanel", customerList.get(position).getImChannel());
                } else if (StringUtils.getString(R.string.search_chat_record).equals(type)) {
                    // 查聊天记录
                    mBundle.putString("targetId", chatList.get(position).getTargetId());
                    mBundle.putString("imChanel", chatList.get(position).getImChannel());
                }
                startToActivity(ConversationActivity.class, mBundle);
            }
        });
    }

    private void getMsgLog(String word) {
        getPresenter().loadMsgLog(word);
    }

    @Override
    public void showMsgLogSuccess(MsgLogBean data) {
        // Clearing before addAll leaves only the latest result in the list, so a new keyword
        // replaces the rows rather than appending to them. The half of data that does not match
        // type is ignored.
        if (StringUtils.getString(R.string.search_customer).equals(type)) {
            customerList.clear();
            customerList.addAll(data.getCustomerList());
            mAdapter.replaceData(customerList);
        } else if (StringUtils.getString(R.string.search_chat_record).equals(type)) {

            chatList.clear();
            chatList.addAll(data.getChatList());
            mAdapter.replaceData(chatList);
        }
    }
}
