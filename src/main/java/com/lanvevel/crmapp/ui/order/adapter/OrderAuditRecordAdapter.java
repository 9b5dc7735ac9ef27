/*
 * Renders each review record as a timeline entry. The row at layout position 0 gets the up arrow
 * and a primary-colour connector, and every other row gets the normal arrow and a grey connector.
 * Each row shows a badge chosen by the record type, the handling date and time taken from a
 * numeric timestamp string, the handler's name and a remark. Empty fields are replaced with
 * placeholders.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

/**
 * 功能：审核记录列表适配器
 */
public class OrderAuditRecordAdapter extends BaseListAdapter<OrderReviewRecordBean> {
    public OrderAuditRecordAdapter(List<OrderReviewRecordBean> data) {
        super(R.layout.order_audit_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReviewRecordBean item) {
        // Both branches set the arrow and the line colour, so a recycled view never keeps the
        // first-row styling.
        if (helper.getLayoutPosition() == 0) {
            ImageView iv_up = helper.getView(R.id.iv_up);
            iv_up.setImageResource(R.mipmap.ic_arrow_up);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.colorPrimary));
        } else {
            ImageView iv_up = helper.getView(R.id.iv_up);
            iv_up.setImageResource(R.mipmap.ic_arrow_nor);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.color_ccc));
        }

        TextView tv_type = helper.getView(R.id.tv_type);
        //1通过 2退回
        switch (item.getType()) {
            // Each case sets the badge background and its text together.
            case "1":
                tv_type.setBackgroundResource(R.drawable.shape_rec_69cb26_3c);
                tv_type.setText("通过");
                break;
            case "2":
                tv_type.setBackgroundResource(R.drawable.shape_rec_ec2f4c_3c);
                tv_type.setText("退回");
                break;

        }

        // An empty time puts "-" in both the date view and the time view.
        if (StringUtils.isEmpty(item.getDealTime())) {
            helper.setText(R.id.tv_y_m_d, "-");
            helper.setText(R.id.tv_h_s, "-");
        } else {
            // The same dealTime string is parsed with Long.valueOf twice, once for yyyyMMDD and
            // once for hhss. A non-numeric value throws NumberFormatException.
            String y_m_d = TimeUtil.yyyyMMDD(Long.valueOf(item.getDealTime()));
            String h_s = TimeUtil.hhss(Long.valueOf(item.getDealTime()));
            helper.setText(R.id.tv_y_m_d, y_m_d);
            helper.setText(R.id.tv_h_s, h_s);
        }

        // An empty handler name shows "-".
        if (StringUtils.isEmpty(item.getDealName())) {
            helper.setText(R.id.tv_dealName, "-");
        } else {
            helper.setText(R.id.tv_dealName, item.getDealName());
        }

        if (StringUtils.isEmpty(item.getRemark())) {
            // An empty remark shows a "no approval info" placeholder instead of "-".
            helper.setText(R.id.tv_remark, "暂无审批信息");
        } else {
            helper.setText(R.id.tv_remark, item.getRemark());
        }



    }
}
