/*
 * Shows one transcript line per row. An item whose speaker is "1" fills the tv_user_one label. Any
 * other speaker, including null, fills tv_user_two.
 */
package com.galnovex.cyximextendlib.ui.dudu.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;

public class DuDuRecordTextAdapter extends BaseRVAdapter<RecordInfoBean.ResultVo> {
    public DuDuRecordTextAdapter() {
        super(R.layout.dudu_item_record_chat_text);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RecordInfoBean.ResultVo item, int position) {
        // Both labels are reset first because rows are recycled. Only the label that matches the
        // speaker is then flagged true and given the text.
        holder.setGone(R.id.tv_user_one, false);
        holder.setGone(R.id.tv_user_two, false);
        if ("1".equals(item.getSpeaker())) {
            holder.setGone(R.id.tv_user_one, true);
            holder.setText(R.id.tv_user_one, item.getText());
        } else {
            holder.setGone(R.id.tv_user_two, true);
            holder.setText(R.id.tv_user_two, item.getText());
        }
    }
}
