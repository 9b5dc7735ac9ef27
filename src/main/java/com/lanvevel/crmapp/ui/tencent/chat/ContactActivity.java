/*
 * Shows the friends that TUIKit's ContactManagerKit loads, one nickname per row, with no click
 * handling. The list is loaded once in initView, so it does not refresh when the screen returns to
 * the foreground.
 */
package com.lanvevel.crmapp.ui.tencent.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部好友：TUIKit 的好友列表（消息页右上角弹窗进入）
 */
public class ContactActivity extends FonBaseTitleActivity {

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.contact_tb, "全部好友");
        RecyclerView rv = findViewById(R.id.contact_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is local; the load callback below captures it.
        BaseListAdapter<ContactItemBean> adapter = new BaseListAdapter<ContactItemBean>(R.layout.contact_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ContactItemBean item) {
                helper.setText(R.id.contact_tv_name, item.getNickname());
            }
        };
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);

        // Runs once per creation of the activity.
        ContactManagerKit.getInstance().loadFriendList(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // setNewData replaces the empty list; the cast to List<ContactItemBean> is
                // unchecked.
                adapter.setNewData((List<ContactItemBean>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On error the empty view stays and the kit's message is toasted.
                ToastUtil.makeText(context, errMsg);
            }
        });
    }
}
