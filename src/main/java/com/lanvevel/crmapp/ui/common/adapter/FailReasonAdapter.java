/*
 * Lists the entries that the app-wide dictionary holds under one fixed key, shown by code_cn_desc.
 * A tap posts the chosen DictionaryBean.Data on the default EventBus and closes the
 * SourceListActivity host.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.common.DictionaryBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.SourceListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 战败原因适配器
 */
public class FailReasonAdapter extends BaseListAdapter<DictionaryBean.Data> {

    public FailReasonAdapter() {

        // The caller passes no data. CrmApp.sDictionaryBean must already be loaded, because its
        // map is read here when the adapter is constructed.
        super(R.layout.source_list_item, CrmApp.sDictionaryBean.dict.get("1562"));
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.Data item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.code_cn_desc);
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((SourceListActivity) mContext).finish();
        });
    }

}
