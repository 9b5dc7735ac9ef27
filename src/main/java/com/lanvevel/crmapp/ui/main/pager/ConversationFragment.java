/*
 * Lists the chat conversations that TUIKit's ConversationManagerKit returns, in a RecyclerView.
 * initView builds the adapter once with an empty list and an empty view. Each onResume asks the
 * kit for the conversations and swaps the adapter's data for the result. Each row shows a group or
 * one-to-one icon, the title, the last message and an unread badge.
 */
package com.lanvevel.crmapp.ui.main.pager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友聊天：TUIKit 的会话列表（好友单聊和群聊），每次回到本页重新加载，刚建的群也就列出来
 */
public class ConversationFragment extends FonBaseFragment {

    /**
     * Created in initView; onResume and its callback use it, so it must exist before the fragment
     * resumes.
     */
    private BaseListAdapter<ConversationInfo> mAdapter;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.conversation_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        RecyclerView rv = findView(R.id.conversation_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseListAdapter<ConversationInfo>(R.layout.conversation_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ConversationInfo item) {
                // Group conversations get group_icon; every other conversation gets the one-to-one
                // create_c2c image.
                helper.setImageResource(R.id.conversation_iv_icon, item.isGroup() ? R.drawable.group_icon : R.mipmap.create_c2c);
                helper.setText(R.id.conversation_tv_title, item.getTitle());
                helper.setText(R.id.conversation_tv_msg, item.getLastMessage());
                //未读数，没有未读不显示
                helper.setText(R.id.conversation_tv_unread, String.valueOf(item.getUnRead()));
                helper.setGone(R.id.conversation_tv_unread, item.getUnRead() > 0);
            }
        };
        // The empty view also shows until the first load returns.
        mAdapter.setEmptyView(getEmptyView());
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once. setNewData replaces the list rather than appending
        // to it, so repeated resumes do not duplicate rows.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback's Object is cast to List<ConversationInfo> unchecked; any other
                // type would only fail when the adapter reads an item.
                mAdapter.setNewData((List<ConversationInfo>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error the previous rows stay in place and only the kit's message is shown.
                ToastUtil.makeText(context, errMsg);
            }
        });
    }
}
