/*
 * Lists brokers by employee name in the shared single-text row layout. Tapping a row posts that
 * BrokerBean on the default EventBus and closes the host activity, which hands the choice to
 * whichever screen subscribes to BrokerBean.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 经纪人适配器
 */
public class BrokerModelAdapter extends BaseListAdapter<BrokerBean> {

    public BrokerModelAdapter(List<BrokerBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getEmployeeName());
        // This is set on every bind, so a recycled row's listener is replaced and always posts the
        // row's current item.
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        });
    }

}
