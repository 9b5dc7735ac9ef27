/*
 * Lists reason entries by their DR_DESC text. Tapping a row posts that ReasonListBean.DataBean on
 * the default EventBus and finishes the activity hosting the list.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 战败原因适配器
 */
public class ReasonListAdapter extends BaseListAdapter<ReasonListBean.DataBean> {

    public ReasonListAdapter(List<ReasonListBean.DataBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonListBean.DataBean item) {
        TextView textView = helper.getView(R.id.textView);
        // Only DR_DESC is displayed, but the whole DataBean is handed to subscribers.
        textView.setText(item.getDR_DESC());
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        });
    }

}
