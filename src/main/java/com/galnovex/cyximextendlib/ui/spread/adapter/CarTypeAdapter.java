/*
 * Binds car series items into the row layout supplied by the caller: picture, name, a price range,
 * and a share icon whose taps go to the child-click listener.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

public class CarTypeAdapter extends BaseRVAdapter<CarSeriesBean> {
    public CarTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CarSeriesBean item, int position) {
        holder.loadImage(R.id.iv_carType_image, item.getCarserialPic());
        holder.setText(R.id.tv_carType_name, item.getName());
        // The getter values are joined as they stand, so a minimum of 10.5 and a maximum of 15
        // give "10.5万-15万".
        String price = item.getMinPrice() + "万-" + item.getMaxPrice() + "万";
        holder.setText(R.id.tv_carType_price, price);
        // Registers the share icon for child clicks, so the host can tell a share tap apart from a
        // row tap.
        holder.addOnClickListener(R.id.iv_carType_share);
    }
}
