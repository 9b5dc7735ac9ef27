/*
 * Binds one person of an organization node to an item_tree_child row. The name is indented by
 * level, and a position label is shown. A marker view appears only when the person's flag is "1".
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.PersonnelListBean;

import java.util.List;

/**
 * 树的子Item
 */

public class TreeChildAdapter extends BaseListAdapter<PersonnelListBean> {

    public TreeChildAdapter(List<PersonnelListBean> data) {
        super(R.layout.item_tree_child, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PersonnelListBean item) {
        TextView tvEmployeeName = (TextView) viewHolder.getView(R.id.tvEmployeeName);
        TextView tvPositionName = (TextView) viewHolder.getView(R.id.tvPositionName);
        TextView textMine = (TextView) viewHolder.getView(R.id.textMine);
        // Indents 40 px per level, the same step TreeAdapter uses for org rows, with right padding
        // forced to 0.
        tvEmployeeName.setPadding(item.getLevel()*40, tvEmployeeName.getPaddingTop(), 0, tvEmployeeName.getPaddingBottom());
        tvEmployeeName.setText(item.getEmployeeName());
        tvEmployeeName.setCompoundDrawablePadding(30);

        // For position code "RZJJR" the label shows the org rank name; for any other code,
        // including null, it shows the position name.
        if ("RZJJR".equals(item.getPositionCode())){

            tvPositionName.setText(item.getOrgRankName());

        }else {

            tvPositionName.setText(item.getPositionName());
        }

        // Only the exact string "1" shows textMine; null or any other value hides it with GONE.
        if ("1".equals(item.getFlag())){
            textMine.setVisibility(View.VISIBLE);
        }else {
            textMine.setVisibility(View.GONE);
        }

    }
}
