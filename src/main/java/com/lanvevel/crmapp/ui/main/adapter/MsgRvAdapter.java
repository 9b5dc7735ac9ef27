/*
 * Binds message rows with their title, push time and content, and sets the root background from
 * the read flag.
 */
package com.lanvevel.crmapp.ui.main.adapter;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.MsgBean;

import java.util.List;

public class MsgRvAdapter extends BaseListAdapter<MsgBean> {

    public MsgRvAdapter(List<MsgBean> data) {
        super(R.layout.msg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.item_msg_tv_title, item.getTITLE());
        helper.setText(R.id.item_msg_tv_time, item.getPUSH_TIME());
        helper.setText(R.id.item_msg_tv_content, item.getCONTENT());
        //是读状态 0未读 other已读
        if ("0".equals(item.getIS_READ())) {
            helper.setBackgroundColor(R.id.item_msg_root,0);
        } else {
            helper.setBackgroundColor(R.id.item_msg_root,mContext.getColor(R.color.color_ccc));

        }
    }

}
