/*
 * Binds each history message record into an item_history_msg_records row: a circular avatar from
 * the photo URL, the account name as title, the text content, and a send time whose format depends
 * on whether it falls today.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;

public class HistoryMsgRecordsAdapter extends BaseRVAdapter<MsgRecordBean.RecordsBean> {

    public HistoryMsgRecordsAdapter() {
        super(R.layout.item_history_msg_records);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MsgRecordBean.RecordsBean recordsBean, int position) {
        ImageLoader.getInstance().loadCircleImage(mContext, recordsBean.getPhotoUrl(),
                (ImageView) holder.getView(R.id.iv_head_portrait));
        holder.setText(R.id.tv_msg_title, recordsBean.getDasAccountName());
        holder.setText(R.id.tv_msg_content, recordsBean.getContent());
        // The record carries its send time as a string, so it is parsed into a long timestamp
        // first; a time from today gets the getDateToMinute form, any other day
        // getDateToMinuteString.
        long sendTime = TimeUtils.getStringToDate(recordsBean.getSendTime());
        if (TimeUtils.isToday(sendTime)) {
            holder.setText(R.id.tv_time, TimeUtils.getDateToMinute(sendTime));
        } else {
            holder.setText(R.id.tv_time, TimeUtils.getDateToMinuteString(sendTime));
        }
    }

}
