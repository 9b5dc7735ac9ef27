/*
 * Lists caller-supplied dictionary entries by code_cn_desc. A tap posts the DictionaryBean.Data on
 * the default EventBus and finishes the host, which can be any Activity.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.common.DictionaryBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanStatusAdapter extends BaseListAdapter<DictionaryBean.Data> {

    public PlanStatusAdapter(List<DictionaryBean.Data> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.Data item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.code_cn_desc);
        textView.setOnClickListener(v -> {
            // Every subscriber to DictionaryBean.Data gets this, because EventBus routes on the
            // posted class.
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        });
    }

}
