/*
 * Search screen for chat messages. It takes a chat list and a JSON list of chat plugins from the
 * launching Intent, passes the plugin list to the SearchViewList widget, and wires the widget's
 * back button to normal back navigation. The extras are read in onViewCreated, and the plugin list
 * is handed on in initEventAndData.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.ui.searchview.SearchViewList;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.ICallBack;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.bCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Description:查询界面
 */
public class MessageSearchActivity extends BaseActivity {
    /**
     * Both lists start empty so they are non-null when the Intent carries no extras; getBundle
     * replaces them only when extras exist.
     */
    ArrayList<ChatListBean> chatList = new ArrayList<>();
    ArrayList<ChatPluginBean> mChatPluginList = new ArrayList<>();
    @BindView(R2.id.search_view)
    SearchViewList searchView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getBundle();
    }

    private void getBundle() {
        Bundle mBundle=getIntent().getExtras();
        if(mBundle!=null){
            chatList=mBundle.getParcelableArrayList("chatList");
            String chatPlugin = getIntent().getStringExtra("chatPluginBean");
            // The anonymous TypeToken subclass keeps the generic ArrayList<ChatPluginBean> type at
            // runtime, so Gson builds ChatPluginBean elements rather than generic maps.
            Type listType = new TypeToken<ArrayList<ChatPluginBean>>() {
            }.getType();
            mChatPluginList = GsonUtils.fromJson(chatPlugin, listType);
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
    }

    @Override
    protected void initEventAndData() {
        searchView.setChatPluginList(mChatPluginList);
        initListener();
    }

    private void initListener() {
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
            }
        });
        // The back button inside the search widget behaves like the system back key.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                onBackPressed();
            }
        });

    }

}
