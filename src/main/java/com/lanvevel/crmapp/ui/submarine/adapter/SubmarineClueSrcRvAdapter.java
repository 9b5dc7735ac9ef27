/*
 * Renders the source-channel history of a clue as a vertical timeline, one row per
 * ClueChannelRecordBean showing receive time, channel and channel type. Connector lines above and
 * below each dot are shown or hidden from the row's position, so the first and last rows end the
 * line cleanly.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBean;

import java.util.List;

/**
 * 来源渠道的适配器
 */
public class SubmarineClueSrcRvAdapter extends BaseListAdapter<ClueChannelRecordBean> {

    public SubmarineClueSrcRvAdapter(List<ClueChannelRecordBean> data) {
        super(R.layout.track_detail_from_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClueChannelRecordBean item) {
        // With one item, p is 0 and also size - 1, so both the top and the bottom connectors are
        // hidden.
        int p = helper.getAdapterPosition();
        if (p == mData.size() - 1) {
            helper.getView(R.id.item_clue_src_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_clue_src_line).setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the top line's space, so the first row's dot lines up
        // with the dots of the other rows.
        if (p == 0) {
            helper.getView(R.id.item_clue_src_top_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_clue_src_top_line).setVisibility(View.VISIBLE);
        }
        // RECEIVED_DATE is parsed as epoch milliseconds; empty shows "-", and text that is not a
        // number makes Long.parseLong throw NumberFormatException.
        helper.setText(R.id.timeText, TextUtils.isEmpty(item.RECEIVED_DATE) ? "-" : TimeUtil.yyyyMMDDHHMMSS(Long.parseLong(item.RECEIVED_DATE)))
                .setText(R.id.channelText, item.CLUE_SOURCE)
                .setText(R.id.actionText, item.CLUE_SOURCE_TYPE);

    }
}
