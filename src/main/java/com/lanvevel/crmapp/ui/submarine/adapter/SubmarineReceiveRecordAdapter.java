/*
 * Renders reception records as a vertical timeline of ReceiveRecordBean items, with receive time
 * split into date and time, plus receiver, intended series and remark, each behind a fixed label.
 * The first row gets an up arrow and a primary-colored connector, and the others a neutral arrow
 * and grey line.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.widget.ImageView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;

import java.util.List;

public class SubmarineReceiveRecordAdapter extends BaseListAdapter<ReceiveRecordBean> {
    public SubmarineReceiveRecordAdapter(List<ReceiveRecordBean> data) {
        super(R.layout.submarine_receive_record_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveRecordBean item) {
        // Both branches set arrow and line color, so a recycled row takes its look only from its
        // current position.
        if(helper.getLayoutPosition()==0){
            ((ImageView) helper.getView(R.id.iv_up)).setImageResource(R.mipmap.ic_arrow_up);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.colorPrimary));
        }else {
            ((ImageView) helper.getView(R.id.iv_up)).setImageResource(R.mipmap.ic_arrow_nor);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.color_ccc));
        }

        if(!StringUtil.isEmpty(item.getReceiveDate())){
            // The receive date is already text, so it is cut by position: characters 0–9 go to the
            // date field, position 10 (the separator) is skipped, and 11–15 go to the time field.
            // A 19-character value thus drops its last three characters.
            if (item.getReceiveDate().length()>=16){
                String y_m_d= item.getReceiveDate().substring(0,10);
                String h_s= item.getReceiveDate().substring(11,16);
                helper.setText(R.id.tv_y_m_d, y_m_d);
                helper.setText(R.id.tv_h_s, h_s);
            }else {
                helper.setText(R.id.tv_y_m_d, item.getReceiveDate());
            }
        }else {
            helper.setText(R.id.tv_y_m_d, "-");
            helper.setText(R.id.tv_h_s, "-");
        }
        helper.setText(R.id.tv_receiverName,"接待人："+StringUtil.toValidateString2(item.getReceiverName()));
        helper.setText(R.id.tv_seriesName,"意向车型："+StringUtil.toValidateString2(item.getSeriesName()));
        helper.setText(R.id.tv_receiveRemark,"接待记录："+StringUtil.toValidateString2(item.getReceiveRemark()));

    }
}
