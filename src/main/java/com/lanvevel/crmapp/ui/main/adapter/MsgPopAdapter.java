/*
 * Binds popup entries, taking the name from the bean and choosing the icon by adapter position:
 * the first row gets create_c2c and every other row gets group_icon.
 */
package com.lanvevel.crmapp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.MsgPopBean;

import java.util.List;

public class MsgPopAdapter extends BaseListAdapter<MsgPopBean> {

    public MsgPopAdapter(List<MsgPopBean> data) {
        super(R.layout.msg_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgPopBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        img.setImageResource(item.getImg());
        int position = helper.getAdapterPosition();
        // The image set from item.getImg() just above is replaced here in both branches.
        if (position==0){
            img.setImageResource(R.mipmap.create_c2c);
        }else {
            img.setImageResource(R.drawable.group_icon);
        }
    }

}
