/*
 * Shows follow-up consultant team members by employee name. A tap posts the
 * FollowConsultantTeamBean on the default EventBus and finishes whatever activity hosts the list.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 咨询团队适配器
 */
public class ConsultantTeamAdapter extends BaseListAdapter<FollowConsultantTeamBean> {

    public ConsultantTeamAdapter(List<FollowConsultantTeamBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowConsultantTeamBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getEmployeeName());
        // The cast is to plain Activity, so this adapter can sit in any activity-backed list, not
        // only SourceListActivity.
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        });
    }

}
