/*
 * Fills a profit_item row from a ProfitDetailsBean with the log type, customer name, masked mobile
 * number, profit amount, consultant and creation time. It then shows or hides two labels according
 * to the bean's defeat and delivery flag codes.
 */
package com.lanvevel.crmapp.ui.performance.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.performance.ProfitDetailsBean;
import com.lanvevel.crmapp.utils.RegexUtils;

import java.util.List;

public class ProfitAdapter extends BaseListAdapter<ProfitDetailsBean> {

    public ProfitAdapter(List<ProfitDetailsBean> data) {
        super(R.layout.profit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailsBean item) {

        //收益类型
        TextView tv_log_type = helper.getView(R.id.tv_log_type);
        tv_log_type.setText(item.getLOG_TYPE_NAME());
        //客户名称
        TextView tv_customer_name = helper.getView(R.id.tv_customer_name);
        tv_customer_name.setText(item.getCUSTOMER_NAME());
        //客户电话
        TextView tv_mobile_phone = helper.getView(R.id.tv_mobile_phone);
        // The phone number passes through RegexUtils.mobileEncrypt before display and is not shown
        // as returned.
        tv_mobile_phone.setText(RegexUtils.mobileEncrypt(item.getMOBILE_PHONE()));
        // 收益金额
        TextView tv_profit_price = helper.getView(R.id.tv_profit_price);
        // The amount is shown as returned with "+" in front, so a value of 120 displays as +120.
        tv_profit_price.setText("+" + item.getPROFIT_PRICE());
        //自由出行顾问
        TextView tv_follow_consultant = helper.getView(R.id.tv_follow_consultant);
        tv_follow_consultant.setText("自由出行顾问：" + item.getFOLLOW_CONSULTANT());
        //提成时间
        TextView tv_create_at = helper.getView(R.id.tv_create_at);
        tv_create_at.setText(item.getCREATED_AT());
        //战败提成
        TextView delivery_car_text = helper.getView(R.id.delivery_car_text);
        TextView defeat_text = helper.getView(R.id.defeat_text);

        String is_defeat = item.getIS_DEFEAT();
        String is_delivery_car = item.getIS_DELIVERY_CAR();
        //战败提成判断
        switch (is_defeat) {
            case "10041001":
                defeat_text.setVisibility(View.VISIBLE);
                break;
            case "10041002":
                defeat_text.setVisibility(View.GONE);
                break;
        }

        //交付提成判断
        switch (is_delivery_car) {
            case "10041001":
                delivery_car_text.setVisibility(View.VISIBLE);
                break;
            case "10041002":
                delivery_car_text.setVisibility(View.GONE);
                break;
        }

    }
}
