/*
 * Lists source records by BASEDATA_NAME. A tap wraps the SourceBean with a caller-given type
 * string in a SourceEvent, posts it on the default EventBus and finishes the SourceListActivity
 * host.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据来源适配器
 */
public class SourceListAdapter extends BaseListAdapter<SourceBean> {

    /**
     * This tag is copied into each SourceEvent so that subscribers can tell which picker the
     * SourceBean came from.
     */
    private String type;

    /**
     * The caller supplies the layout, and it must include a TextView with id textView, since
     * convert looks that view up.
     */
    public SourceListAdapter(String type, int layoutResId, List<SourceBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.BASEDATA_NAME);
        textView.setOnClickListener(v -> {
            // The event is posted before finish(), so subscribers get the pick while this screen
            // is still alive.
            EventBus.getDefault().post(new SourceEvent(type, item));
            ((SourceListActivity) mContext).finish();
        });
    }

}
