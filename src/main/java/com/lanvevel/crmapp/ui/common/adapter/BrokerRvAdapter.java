/*
 * A broker picker whose rows come from the app-wide static CrmApp.sBrokerList, so that list must
 * be filled before construction. A tap posts the BrokerBean on the default EventBus and finishes
 * the SourceListActivity host.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.ui.common.SourceListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 经纪人适配器
 */
public class BrokerRvAdapter extends BaseListAdapter<BrokerBean> {

    public BrokerRvAdapter() {
        super(R.layout.source_list_item, CrmApp.sBrokerList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getEmployeeName());
        textView.setOnClickListener(v -> {
            // The item is posted first and the host closes second, so subscribers get the pick
            // before this screen goes away. The host must be a SourceListActivity for the cast to
            // succeed.
            EventBus.getDefault().post(item);
            ((SourceListActivity) mContext).finish();
        });
    }

}
