/*
 * Lets the user tick friends and create a TUIKit group from them. The friend list loads once into
 * an adapter whose checkbox state is drawn from mChecked. Row taps add or remove items there and
 * rebind the row. The toolbar's confirm action runs createGroup, which needs at least one friend.
 * It joins the nicknames into the group name, takes the group type from the "type" extra, and
 * finishes only when the kit reports success.
 */
package com.lanvevel.crmapp.ui.tencent.chat;

import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起群聊：勾选好友，点“确定”用 TUIKit 建群（群类型取 intent 的 type），群名是所选好友的名字，建好后关闭回到会话列表
 */
public class StartGroupChatActivity extends FonBaseTitleActivity {

    /**
     * Kept in tap order, which sets the order of names in the group name.
     */
    private List<ContactItemBean> mChecked = new ArrayList<>();//已选的好友

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.start_group_chat_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.start_group_tb, "发起群聊", "确定", v -> createGroup());
        RecyclerView rv = findViewById(R.id.start_group_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        BaseListAdapter<ContactItemBean> adapter = new BaseListAdapter<ContactItemBean>(R.layout.start_group_chat_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ContactItemBean item) {
                CheckBox cb = helper.getView(R.id.start_group_cb);
                cb.setText(item.getNickname());
                // The check state is taken from mChecked on every bind rather than from the row,
                // so recycled rows never show a stale tick.
                cb.setChecked(mChecked.contains(item));
            }
        };
        //点一行勾选或取消
        adapter.setOnItemClickListener((a, view, position) -> {
            ContactItemBean item = adapter.getItem(position);
            // remove returns false when the item was not selected, so the same tap adds it
            // instead. Membership uses ContactItemBean's equals.
            if (!mChecked.remove(item)) {
                mChecked.add(item);
            }
            // Rebinding the row makes its checkbox follow the new state of mChecked.
            adapter.notifyItemChanged(position);
        });
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);

        ContactManagerKit.getInstance().loadFriendList(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Replaces the rows; mChecked is not touched.
                adapter.setNewData((List<ContactItemBean>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.makeText(context, errMsg);
            }
        });
    }

    private void createGroup() {
        // An empty selection stops here without calling the kit.
        if (mChecked.isEmpty()) {
            ToastUtil.makeText(context, "请选择群成员");
            return;
        }
        StringBuilder name = new StringBuilder();
        // Names are joined with "、" and no leading separator; picking A then B gives "A、B".
        for (ContactItemBean item : mChecked) {
            if (name.length() > 0) name.append("、");
            name.append(item.getNickname());
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupName(name.toString());
        // If the intent carries no "type" extra the group type is 0.
        groupInfo.setGroupType(getIntent().getIntExtra("type", 0));
        groupInfo.setMemberDetails(mChecked);
        GroupChatManagerKit.getInstance().createGroupChat(groupInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only success closes the screen; on error the selection stays so confirm can be
                // tapped again.
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.makeText(context, errMsg);
            }
        });
    }
}
