/*
 * Binds each PayDetailBean to one row of a payment-detail list. Each row shows the payment type,
 * pay type, amount, pay date and pay status. Every field except the date goes through
 * StringUtils.toShowText, and the amount gets a "￥" prefix. The adapter holds no state beyond the
 * list it is given.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class PaymentDetailAdapter extends BaseListAdapter<PayDetailBean> {
    
    public PaymentDetailAdapter(List<PayDetailBean> data) {
        super(R.layout.payment_detail_item, data);
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, PayDetailBean item) {
        
        TextView tv_payment_type_name = viewHolder.getView(R.id.tv_payment_type_name);
        tv_payment_type_name.setText(StringUtils.toShowText(item.getPAYMENT_TYPE_NAME()));
        
        TextView tv_pay_type = viewHolder.getView(R.id.tv_pay_type);
        tv_pay_type.setText(StringUtils.toShowText(item.getPAY_TYPE_NAME()));
        
        TextView tv_amount = viewHolder.getView(R.id.tv_amount);
        // The "￥" prefix is added in front of whatever toShowText returns, including for an empty
        // amount.
        tv_amount.setText("￥" + StringUtils.toShowText(item.getMONEY()));
        
        TextView tv_pay_date = viewHolder.getView(R.id.tv_pay_date);
        // The pay date is the only field set raw, without toShowText.
        tv_pay_date.setText(item.getPAY_DATE());
        
        TextView tv_status = viewHolder.getView(R.id.tv_status);
        tv_status.setText(StringUtils.toShowText(item.getPAY_STATUS_NAME()));
        
    }
}
