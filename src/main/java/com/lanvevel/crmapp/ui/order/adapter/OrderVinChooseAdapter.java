/*
 * Binds each OrderVinBean to one row of a vehicle-picking list. It shows the brand, series, type,
 * config, exterior and interior colour, VIN and warehouse, plus a checkbox image driven by the
 * item's checked flag. The adapter only reflects isChecked when a row is bound. A tap on the
 * checkbox is passed to the host's child-click listener, so whatever changes the flag must also
 * refresh the row for the image to change.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.widget.ImageView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderVinBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class OrderVinChooseAdapter extends BaseListAdapter<OrderVinBean> {

    public OrderVinChooseAdapter( List<OrderVinBean> data) {
        super(R.layout.order_vin_choose_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderVinBean item) {
        viewHolder.setText(R.id.tv_brandName,
                StringUtils.toValidateString(item.getBRAND()));
        viewHolder.setText(R.id.tv_seriesName,
                StringUtils.toValidateString(item.getCAR_SERIES_DESCRIBE()));
        viewHolder.setText(R.id.tv_typeName,
                StringUtils.toValidateString(item.getCAR_TYPE_DESCRIBE()));
        viewHolder.setText(R.id.tv_configName,
                StringUtils.toValidateString(item.getCONFIG()));
        viewHolder.setText(R.id.tv_colorName,
                StringUtils.toShowText(item.getCAR_COLOR_DESCRIBE()));
        viewHolder.setText(R.id.tv_trimName,
                StringUtils.toShowText(item.getCAR_INCOLOR_DESCRIBE()));
        viewHolder.setText(R.id.tv_vin,
                StringUtils.toShowText(item.getVIN()));
        viewHolder.setText(R.id.tv_warehouse,
                "仓库名称："+StringUtils.toShowText(item.getVE_WAREHOUSE_NAME()));
        // The status line is a fixed text for every row; no field of the item is read for it.
        viewHolder.setText(R.id.tv_status, "车辆状态：未锁定");
        ImageView iv_cb = viewHolder.getView(R.id.iv_cb);
        // The checkbox image is set in both branches, so a recycled row never keeps the image from
        // its previous item.
        if(item.isChecked()){
            iv_cb.setImageResource(R.drawable.check_box_sel);
        }else{
            iv_cb.setImageResource(R.drawable.check_box_nor);
        }
        viewHolder.addOnClickListener(R.id.iv_cb);
    }
}
