/*
 * Binds each clue bean to a row of the distribution list, showing its name, masked phone, creation
 * date and time, intended series and source. A check mark on each row is stored in the bean's
 * isChecked flag, so the selection stays on the beans while rows are recycled. Tapping the row
 * body opens the follow-up screen for that clue.
 */
package com.lanvevel.crmapp.ui.track.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Description:  线索列表
 */

public class TrackDistributionRvAdapter extends BaseListAdapter<TrackBean> {
    
    public TrackDistributionRvAdapter(List<TrackBean> data) {
        super(R.layout.track_distribution_item, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, final TrackBean item) {
        helper.setText(R.id.nameText, item.getCUSTOMER_NAME());
        
        String phone = item.getMOBILE_PHONE();
        helper.setText(R.id.phoneText, RegexUtils.mobileEncrypt(phone));
        
        String date = "";
        String time = "";
        if (!TextUtils.isEmpty(item.getCLUE_CREATED_DATE())) {
            // The creation date is a string of epoch milliseconds. It is parsed twice: once into a
            // yyyy-MM-dd date and once into an HH:mm time, both in the default locale. A
            // non-numeric value makes parseLong throw, and an empty value leaves both texts blank.
            date = TimeUtil.milliseconds2String(Long.parseLong(item.getCLUE_CREATED_DATE()), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            time = TimeUtil.milliseconds2String(Long.parseLong(item.getCLUE_CREATED_DATE()), new SimpleDateFormat("HH:mm", Locale.getDefault()));
        }
        
        helper.setText(R.id.dateText, date);
        helper.setText(R.id.timeText, time);
        
        
        String intent_series = item.getINTENT_SERIES();
        // When the series is empty the text is cleared, so a recycled row does not keep the
        // previous item's series.
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.addressText, intent_series);
        } else {
            helper.setText(R.id.addressText, "");
        }
        
        final View iv_cb = helper.getView(R.id.item_track_iv_cb);
        iv_cb.setSelected(item.isChecked);
        
        // The checked state lives on the bean, not the view, so it survives recycling; the
        // setSelected above restores it on every bind.
        iv_cb.setOnClickListener(v -> {
            iv_cb.setSelected(!item.isChecked);
            item.isChecked = !item.isChecked;
        });
        
        
        // Source and source type are joined with a spaced dash, so "A" and "B" give "A - B". A
        // null part prints as the text null.
        String address = item.getCLUE_SOURCE() + " - " + item.getCLUE_SOURCE_TYPE();
        helper.setText(R.id.companyText, address);
        // The listener is replaced on each bind, so a recycled row opens the clue it currently
        // shows.
        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
            IntentHelper.startTrackFollowActivity(mContext, item);
        });
        
        
    }
}
