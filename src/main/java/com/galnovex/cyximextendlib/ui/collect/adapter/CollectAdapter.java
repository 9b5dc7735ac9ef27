/*
 * Binds each collected record to one list row. Glide loads the record's image URL into the icon,
 * and the record's name and source name fill the title and source labels. The row layout is
 * whatever resource id the caller passes to the constructor.
 */
package com.galnovex.cyximextendlib.ui.collect.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

public class CollectAdapter extends BaseRVAdapter<CollectBean.RecordsBean> {


    public CollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CollectBean.RecordsBean item, int position) {
        Glide.with(mContext).load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_collect_icon));
        holder.setText(R.id.tv_collect_title,item.getName());
        holder.setText(R.id.tv_source_from,item.getSource_name());
    }
}
