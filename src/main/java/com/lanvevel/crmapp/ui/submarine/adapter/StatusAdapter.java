/*
 * Renders a pick list of StatusBean entries, each row showing the entry's name and a checkbox icon
 * drawn from the bean's selected flag. Selection state lives in the beans, so a change shows only
 * after the row is bound again.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.StatusBean;

import java.util.List;

public class StatusAdapter extends BaseListAdapter<StatusBean> {
    public StatusAdapter(List<StatusBean> data) {
        super(R.layout.order_pop_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        ImageView img = (ImageView) helper.getView(R.id.img);
        // Both branches set an image, so a recycled row never keeps the previous item's checkbox
        // state.
        if(item.isSelected()){
            img.setImageResource(R.mipmap.ic_checkbox_yes);
        }else {
            img.setImageResource(R.mipmap.ic_checkbox_nor);
        }
    }
}
