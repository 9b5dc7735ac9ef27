/*
 * Lists organizations by name. A tap wraps the OrgBean with a caller-given type string in a
 * CommonEvent, posts it on the default EventBus and finishes the SourceListActivity host.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.OrgBean;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.ui.track.event.CommonEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织机构适配器
 */
public class OrgListAdapter extends BaseListAdapter<OrgBean> {

    /**
     * This tag is copied into every posted CommonEvent so that subscribers can tell which picker
     * produced the OrgBean.
     */
    private String type;

    /**
     * The caller chooses the row layout, but it must contain a TextView with id textView, because
     * convert looks that view up.
     */
    public OrgListAdapter(String type, int layoutResId, List<OrgBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getOrgName());
        textView.setOnClickListener(v -> {
            // A new event is built per tap, so type and item travel together.
            EventBus.getDefault().post(new CommonEvent(type, item));
            ((SourceListActivity) mContext).finish();
        });
    }

}
