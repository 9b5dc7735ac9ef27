/*
 * Lists caller-supplied dictionary entries by their code_cn_desc text. A tap posts the
 * DictionaryBean.Data on the default EventBus and finishes the SourceListActivity host.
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

public class CusPropertyAdapter extends BaseListAdapter<DictionaryBean.Data> {

    public CusPropertyAdapter(List<DictionaryBean.Data> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.Data item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.code_cn_desc);
        textView.setOnClickListener(v -> {
            // Posting happens before finish(), so subscribers receive the pick while this screen
            // is still open.
            EventBus.getDefault().post(item);
            ((SourceListActivity) mContext).finish();
        });
    }

}
