/*
 * Binds each potential-customer record to a row of item_correlation_layout. In each row it
 * highlights the search word in the name, colors the clue status, hides empty optional fields and
 * draws a checkbox. The owner sets the highlight word with setWord and the single checked row with
 * setItemSelectPos. Both are read only when a row is bound, and only setItemSelectPos redraws the
 * list itself.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import androidx.core.content.ContextCompat;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

/**
 * @desc 关联潜客列表的adapter
 */
public class CorrelationAdapter extends BaseRVAdapter<PotentialUserBean.CustomerListBean.RecordsBean> {

    /**
     * Works together with pos to mark at most one checked row; while false, no row is checked
     * whatever pos holds.
     */
    boolean isSelected;
    /**
     * Highlight text for customer names; when null or empty the name is shown as plain text.
     */
    String word;
    int pos;

    public CorrelationAdapter() {
        super(R.layout.item_correlation_layout);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PotentialUserBean.CustomerListBean.RecordsBean item, int position) {

        if (!Judge.isEmpty(word)) {
            holder.setText(R.id.tv_name, SpannableStringUtil.ToSpannable(item.getCustomerName(), word));
        } else {
            holder.setText(R.id.tv_name, item.getCustomerName());
        }
        holder.setText(R.id.tv_phone, item.getMobilePhone());
        holder.setText(R.id.tv_time, item.getCreatedStr());
        holder.setText(R.id.tv_car, item.getIntentStr());
        holder.setText(R.id.tv_clue_status, item.getClueStatusStr());
        // Only a status equal to this fixed text gets the 70767F color; every other status,
        // including null, gets the F57C40 color.
        String clueStatusStr = "邀约失败";
        if (clueStatusStr.equals(item.getClueStatusStr())) {
            holder.setTextColor(R.id.tv_clue_status, ContextCompat.getColor(mContext, R.color.im_color_70767F));
        } else {
            holder.setTextColor(R.id.tv_clue_status, ContextCompat.getColor(mContext, R.color.im_color_F57C40));
        }
        // An empty saler name hides the label; otherwise the label is shown and filled.
        if (Judge.isEmpty(item.getSalerName())) {
            holder.setGone(R.id.tv_personal, false);
        } else {
            holder.setGone(R.id.tv_personal, true);
            holder.setText(R.id.tv_personal, item.getSalerName());
        }
        holder.setGone(R.id.tv_action, false);
        // The gender icon is made visible first, then hidden again in the final else when the
        // gender matches neither the female nor the male value.
        holder.setGone(R.id.iv_gender, true);
        String female = "10021002";
        String male = "10021001";
        if (female.equals(item.getGender())) {
            holder.setImageDrawable(R.id.iv_gender, StringUtils.getDrawable(R.mipmap.icon_female));
        } else if (male.equals(item.getGender())) {
            holder.setImageDrawable(R.id.iv_gender, StringUtils.getDrawable(R.mipmap.icon_male));
        } else {
            holder.setGone(R.id.iv_gender, false);
        }
        if (Judge.isEmpty(item.getIntentLevel())) {
            holder.setGone(R.id.tv_level, false);
        } else {
            holder.setGone(R.id.tv_level, true);
            holder.setText(R.id.tv_level, item.getIntentLevel());
        }
        // Example: after setItemSelectPos(true, 2), only the row at position 2 gets the selected
        // icon; every other row is reset to the unchecked icon, so a reused row never keeps a
        // stale check.
        if (isSelected && pos == position) {
            holder.setImageDrawable(R.id.iv_selected, StringUtils.getDrawable(R.mipmap.im_corrleation_cb_selected));
        } else {
            holder.setImageDrawable(R.id.iv_selected, StringUtils.getDrawable(R.mipmap.im_corrleation_cb_uncheck));
        }
    }

    /**
     * 设置哪个item被选中了
     */
    public void setItemSelectPos(boolean selected, int selectedPos) {
        this.isSelected = selected;
        this.pos = selectedPos;
        // Rebinds all rows, so the old checked row is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public void setWord(String word) {
        // Triggers no refresh; the new word appears only when rows are next bound.
        this.word = word;
    }
}
