/*
 * Lists handover types by name. Tapping a row posts the chosen HandoverTypeBean on the default
 * EventBus and then finishes the hosting HandoverTypeActivity, so the subscriber gets the choice
 * as the picker closes.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.ui.order.HandoverTypeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：交车类型list适配器
 */
public class HandoverTypeAdapter extends BaseListAdapter<HandoverTypeBean> {
    public HandoverTypeAdapter(List<HandoverTypeBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandoverTypeBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getHandoverTypeName());
        textView.setOnClickListener(v -> {
            // The post comes before finish. The cast requires the adapter's context to be a
            // HandoverTypeActivity.
            EventBus.getDefault().post(item);
            ((HandoverTypeActivity)mContext).finish();
        });
    }
}
