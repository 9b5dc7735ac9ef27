/*
 * Binds each OptionByIdBean to one row of a package-option table. Each row shows a 1-based row
 * number, the option code, name, price and discount price. Code and name go through
 * StringUtils.toShowText, the price is shown as given, and an empty discount falls back to "0.0".
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OptionByIdBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class PackageInfoAdapter extends BaseListAdapter<OptionByIdBean> {
    
    public PackageInfoAdapter(List<OptionByIdBean> data) {
        super(R.layout.package_info_item, data);
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, OptionByIdBean item) {
        
        // The row number comes from the holder's layout position plus one, not from the item. For
        // example, the third row shows "3".
        viewHolder.setText(R.id.tv_count, "" + (viewHolder.getLayoutPosition() + 1));
        
        TextView tv_optionCode = viewHolder.getView(R.id.tv_optionCode);
        tv_optionCode.setText(StringUtils.toShowText(item.getOptionCode()));
        
        TextView tv_optionName = viewHolder.getView(R.id.tv_optionName);
        tv_optionName.setText(StringUtils.toShowText(item.getOptionName()));
        
        TextView tv_optionPrice = viewHolder.getView(R.id.tv_optionPrice);
        tv_optionPrice.setText(item.getOptionPrice());
        
        TextView tv_optionDiscountPrice = viewHolder.getView(R.id.tv_optionDiscountPrice);
        // An empty discount shows the literal "0.0"; otherwise the stored string is shown
        // unchanged.
        tv_optionDiscountPrice.setText(StringUtils.isEmpty(item.getOptionDiscountPrice()) ? "0.0" : item.getOptionDiscountPrice());
        
    }
}
