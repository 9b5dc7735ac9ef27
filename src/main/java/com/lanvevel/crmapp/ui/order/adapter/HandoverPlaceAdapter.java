/*
 * Lists handover places by their short store name. Tapping a row posts the chosen
 * HandoverCenterBean on the default EventBus and then finishes the hosting HandoverCenterActivity,
 * so the subscriber gets the choice as the picker closes.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.ui.order.HandoverCenterActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：交车地点list适配器
 */
public class HandoverPlaceAdapter extends BaseListAdapter<HandoverCenterBean> {
    public HandoverPlaceAdapter(List<HandoverCenterBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandoverCenterBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getStoreShortname());
        textView.setOnClickListener(v -> {
            // The post comes before finish. The cast requires the adapter's context to be a
            // HandoverCenterActivity.
            EventBus.getDefault().post(item);
            ((HandoverCenterActivity)mContext).finish();
        });
    }
}
