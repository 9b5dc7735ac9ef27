/*
 * Binds PosterBean items into a banner view: the banner inflates the layout returned by
 * getLayoutId and calls onBind for each page, which loads the bean's case URL into the poster
 * image.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.zhpan.bannerview.holder.ViewHolder;

public class PosterPagerAdapter implements ViewHolder<PosterBean> {
    private Context mContext;

    public PosterPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_poster_item;
    }

    @Override
    public void onBind(View itemView, PosterBean data, int position, int size) {
        // Looks the image view up again on every bind rather than caching it.
        ImageView imageView = itemView.findViewById(R.id.iv_poster_image);
        ImageLoader.getInstance().loadImage(mContext, data.getCaseUrl(),imageView, R.mipmap.icon_cell_logo_shangxia_bianse);
    }
}
