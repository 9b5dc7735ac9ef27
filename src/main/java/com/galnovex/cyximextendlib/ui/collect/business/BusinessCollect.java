/*
 * Builds the right-side swipe menu shown on list rows. The creator skips rows of the loading view
 * type. For every other row it adds a gray cancel button and then a blue share button, both as
 * tall as the row, with white text at size 12. The context passed to the constructor is used to
 * create each menu item, so it must be the one the list lives in.
 */
package com.galnovex.cyximextendlib.ui.collect.business;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;

public class BusinessCollect {
    Context mContext;

    public BusinessCollect(Context mContext) {
        this.mContext = mContext;
    }

    public SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Rows of the adapter's loading view type get no menu items at all.
            if (viewType == BaseQuickAdapter.LOADING_VIEW) return;
            // The base button width comes from a dimension resource in pixels, and each button's
            // width is derived from it.
            int width = StringUtils.getDimensionPixelSize(R.dimen.dp_64);

            SwipeMenuItem cancel = new SwipeMenuItem(mContext).setBackground(R.color.gray_D3D4D6)
                    .setText(StringUtils.getString(R.string.collect_cancel_action))
                    .setTextSize(12)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(width * 3 / 2)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(cancel);// 添加一个按钮到右侧

            SwipeMenuItem share = new SwipeMenuItem(mContext).setBackground(R.color.blue_1371f7)
                    .setText(StringUtils.getString(R.string.collect_share_action))
                    .setTextSize(12)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Share is added after cancel, so it takes the second slot in the right menu.
            swipeRightMenu.addMenuItem(share); //添加一个按钮到右侧
        }
    };


}
