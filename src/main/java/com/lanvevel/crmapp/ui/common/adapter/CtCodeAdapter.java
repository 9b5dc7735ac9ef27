/*
 * Shows caller-supplied dictionary entries by code_cn_desc. Tapping one posts that
 * DictionaryBean.Data on the default EventBus and finishes the SourceListActivity that hosts the
 * list.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.common.DictionaryBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.SourceListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 证件类型选择适配器
 */
public class CtCodeAdapter extends BaseListAdapter<DictionaryBean.Data> {

    public CtCodeAdapter(List<DictionaryBean.Data> datas) {
        super(R.layout.source_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.Data item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.code_cn_desc);
        textView.setOnClickListener(v -> {
            // Any subscriber to DictionaryBean.Data receives this, because EventBus dispatches on
            // the posted object's class.
            EventBus.getDefault().post(item);
            ((SourceListActivity) mContext).finish();
        });
    }

}
