/*
 * Lists invoicing cities by region name. Tapping a row posts that row's DataBean on the default
 * EventBus for whichever screen subscribes to it, then closes the hosting InvoiceCityActivity.
 */
package com.lanvevel.crmapp.ui.country.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.ui.country.InvoiceCityActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 开票城市
 */
public class InvoiceCityListAdapter extends BaseListAdapter<InvoiceCityBean.DataBean> {
    public InvoiceCityListAdapter(List<InvoiceCityBean.DataBean> data) {
        super(R.layout.source_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceCityBean.DataBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getRegionName());
        // mContext must be an InvoiceCityActivity, or the cast throws on the first tap. The post
        // comes before finish so the selection is sent before the screen closes.
        textView.setOnClickListener(v->{
            EventBus.getDefault().post(item);
            ((InvoiceCityActivity)mContext).finish();
        });
    }
}
