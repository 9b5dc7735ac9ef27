/*
 * Binds one test-drive route cell in a grid of three per row. The cell shows an image loaded by
 * Glide from FILE_ID or a placeholder, the route name, and a checkbox image drawn from the item's
 * selected flag. Clicks on the checkbox and the image are only registered as child clicks, and
 * isNotClick turns off the checkbox's clickability.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.ScreenUtils;
import com.app.kent.base.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;

import java.util.List;

public class TestDriveWayAdapter extends BaseListAdapter<TestDriveWayList> {

    public TestDriveWayAdapter(List<TestDriveWayList> data) {
        super(R.layout.test_drive_way_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TestDriveWayList item) {

        //计算当前item的宽度，每行三个
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // This is integer division of the screen width: 1080 px gives 360 px per cell, and 1081 px
        // also gives 360.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 3;
        viewHolder.itemView.setLayoutParams(layoutParams);

        ImageView img_way = viewHolder.getView(R.id.img_way);
        ImageView iv_select = viewHolder.getView(R.id.iv_select);
        TextView tv_way_name = viewHolder.getView(R.id.tv_way_name);

        if (!StringUtil.isEmpty(item.getFILE_ID())) {
            loadImageView(mContext, item.getFILE_ID(), img_way);
        } else {
            img_way.setImageResource(R.mipmap.ic_empty_holder);
        }

        tv_way_name.setText(item.getWAY_NAME());
        // Registered before the clickable state below, since registering makes the view clickable.
        viewHolder.addOnClickListener(R.id.iv_select);

        // The adapter only reads isSelected, so a change appears only after the row is bound
        // again.
        if (item.isSelected()) { //选择
            iv_select.setImageResource(R.mipmap.ic_checkbox_yes);
        } else {
            iv_select.setImageResource(R.mipmap.ic_checkbox_nor);

        }

        if (item.isNotClick()) {
            // Both branches are set because rows are recycled, and a disabled state would
            // otherwise carry over to another item.
            iv_select.setClickable(false);
        } else {
            iv_select.setClickable(true);
        }

        viewHolder.addOnClickListener(R.id.img_way);
    }

    public static void loadImageView(Context context, String image_url, ImageView img_head) {

        Glide.with(context).load(image_url).into(img_head);
    }
}
