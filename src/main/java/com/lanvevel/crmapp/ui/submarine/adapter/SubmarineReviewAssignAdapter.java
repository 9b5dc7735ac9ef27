/*
 * Binds BrokerBean items to assign_list_item rows that show the employee name and a checkbox image
 * chosen from the bean's isSelect flag; the adapter only shows the selection and never changes it.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.widget.ImageView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;

import java.util.List;

public class SubmarineReviewAssignAdapter extends BaseListAdapter<BrokerBean> {

    public SubmarineReviewAssignAdapter(List<BrokerBean> data) {
        super(R.layout.assign_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerBean item) {
        helper.setText(R.id.textView, item.getEmployeeName());
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Both branches set an image, so a recycled row never keeps the previous row's checkbox
        // state.
        if (item.isSelect()) {
            iv_select.setImageResource(R.mipmap.ic_checkbox_yes);
        } else {
            iv_select.setImageResource(R.mipmap.ic_checkbox_nor);
        }
    }
}
