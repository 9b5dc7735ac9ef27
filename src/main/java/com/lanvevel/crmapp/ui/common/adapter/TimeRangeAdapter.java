/*
 * Lists time-slot dictionary entries by code_cn_desc and validates a tap against a plan date given
 * at construction. With no date, the pick is posted at once. When CalendarUtil matches the date to
 * today, a slot failing the time check is refused with a toast. Otherwise the DictionaryBean.Data
 * is posted and the SourceListActivity closes.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.common.DictionaryBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.utils.CalendarUtil;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择时间段适配器
 */
public class TimeRangeAdapter extends BaseListAdapter<DictionaryBean.Data> {
    /**
     * Holds the plan date string passed to the constructor. When it is null or empty, all time
     * checks are skipped.
     */
    private String mTime;

    public TimeRangeAdapter(List<DictionaryBean.Data> data, String time) {
        super(R.layout.source_list_item, data);
        mTime = time;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.Data item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.code_cn_desc);
        textView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(mTime)) {
                EventBus.getDefault().post(item);
                ((SourceListActivity) mContext).finish();
            } else {
                // Today's date, formatted with the same "yyyy-MM-dd" pattern, is the value
                // compareMinute3 checks mTime against.
                String yyyymmdd = CalendarUtil.yyyyMMdd("yyyy-MM-dd", System.currentTimeMillis(), true);
                String strTime = item.code_cn_desc;
                try {
                    // Only a result of 0 triggers the slot check; any other result falls through
                    // to the plain post below.
                    if (CalendarUtil.compareMinute3(mTime, yyyymmdd) == 0) {
                        // The current time to the minute, which is compared with the slot's begin
                        // and end stamps.
                        String yyyymmddhhmm = CalendarUtil.yyyyMMdd("yyyy-MM-dd HH:mm", System.currentTimeMillis(), true);
                        // The slot text must hold a "-" between its two times. For "09:00-10:00",
                        // begin is "09:00" and end is "10:00", and each is then prefixed with
                        // mTime and a space. Text without a "-" makes index 1 throw, which the
                        // catch below swallows.
                        String beginTime = strTime.split("-")[0];
                        String endTime = strTime.split("-")[1];
                        String strBegin = (mTime + " " + beginTime);
                        String strEnd = (mTime + " " + endTime);
                        // Rejects a slot that begins now or has already ended (CalendarUtil's
                        // compare is 1 when the first time is earlier), shown with a toast, and the
                        // screen stays open.
                        if (CalendarUtil.compareMinute2(strBegin, yyyymmddhhmm) >= 0 && (CalendarUtil.compareMinute2(yyyymmddhhmm, strBegin) >= 0 || CalendarUtil.compareMinute2(yyyymmddhhmm, strEnd) <= 0)) {
                            // The toast appears and the screen stays open, so the user can choose
                            // another slot.
                            ToastUtils.showCenter(mContext, "计划日期为本日时预约时间段不能小于当前时间");
                            return;
                        }
                        EventBus.getDefault().post(item);
                        ((SourceListActivity) mContext).finish();
                        return;
                    }
                    // This is reached when the plan date is not today, and the slot is accepted
                    // without a time check.
                    EventBus.getDefault().post(item);
                    ((SourceListActivity) mContext).finish();
                } catch (Exception e) {
                    // A parse or split failure only prints the trace; nothing is posted and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

}
