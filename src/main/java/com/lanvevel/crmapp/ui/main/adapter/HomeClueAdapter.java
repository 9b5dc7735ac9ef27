/*
 * Shows per-employee follow-up counts in a list that collapses to showCount rows. getItemCount and
 * getItemViewType both derive their results from the mData size, showCount and isOpen. convert
 * switches on the view type to show either the data layout or a single toggle text. Clicking the
 * toggle flips isOpen and calls notifyDataSetChanged, so the count and the types are recomputed
 * together. Data rows other than the one named 总计 open a follow-up list for that row's consultant
 * and pass mTodayOrMonth along.
 */
package com.lanvevel.crmapp.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.HomeFollowBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleUtils;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class HomeClueAdapter extends BaseListAdapter<HomeFollowBean> {
    /**
     * false means collapsed; only the click handlers on the two toggle rows change it.
     */
    private boolean isOpen;

    public HomeClueAdapter(List<HomeFollowBean> data) {
        super(R.layout.home_item_data, data);
    }

    public HomeClueAdapter(List<HomeFollowBean> data, String todayOrMonth) {
        super(R.layout.home_item_data, data);
        mTodayOrMonth=todayOrMonth;
    }

    /**
     * Null when the one-argument constructor is used; it is passed unchanged to both IntentHelper
     * calls.
     */
    private String mTodayOrMonth;//今天  本月  标识

    @Override
    protected void convert(BaseViewHolder helper, HomeFollowBean item) {

        // Every row holds both the data layout and the toggle text, so each branch sets both
        // visibilities, because a recycled view keeps the state of the row it showed before.
        View ll_nor = helper.getView(R.id.item_home_clue_ll_normal);
        TextView tv = helper.getView(R.id.item_home_clue_tv_hide);
        int position = helper.getAdapterPosition();
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_NORMAL:
                ll_nor.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                helper.setText(R.id.item_home_data_tv_name, item.getEmployee_name());
                String last_clue = SampleUtils.getStringInt(item.getNot_follow_clue());
                String alL_clue = SampleUtils.getStringInt(item.getAll_follow_clue());
                String last_Planner = SampleUtils.getStringInt(item.getNot_follow_poten());
                String alL_Planner = SampleUtils.getStringInt(item.getAll_follow_poten());
                String expired_clue = SampleUtils.getStringInt(item.getOverdue_follow_clue());
                String all_expired_clue = SampleUtils.getStringInt(item.getAll_overdue_follow_clue());
                String expired_Planner = SampleUtils.getStringInt(item.getOverdue_follow_poten());
                String all_expired_Planner = SampleUtils.getStringInt(item.getAll_overdue_follow_poten());
                setPlannerRvItemData(helper, last_Planner, alL_Planner, R.id.item_home_data_tv_fu_submarine);//待跟进精英计划
                setPlannerRvItemData(helper, expired_Planner, all_expired_Planner, R.id.item_home_data_tv_expired_submarine);//超期未跟进
                // The 总计 row has its listeners set to null rather than left alone, since a
                // recycled view could still carry a listener for another employee.
                if (!"总计".equals(item.getEmployee_name())) {
                    helper.getView(R.id.item_home_data_tv_fu_submarine).setOnClickListener(v ->
                            IntentHelper.startSubmarineWaitActivity(mContext, 0,
                                    item.getCONSULTANT(),mTodayOrMonth));//精英计划待跟进
                    helper.getView(R.id.item_home_data_tv_expired_submarine).setOnClickListener(v ->
                            IntentHelper.startSubmarineOverdueActivity(mContext, 0,
                                    item.getCONSULTANT(),mTodayOrMonth));//精英计划超期未跟进
                } else {
                    helper.getView(R.id.item_home_data_tv_fu_submarine).setOnClickListener(null);
                    helper.getView(R.id.item_home_data_tv_expired_submarine).setOnClickListener(null);
                }
                break;
            case TYPE_MORE:
                tv.setText("展开更多▼");
                // The listener is replaced on every bind, so only the current toggle row's handler
                // is active.
                tv.setOnClickListener(v -> {
                    isOpen = true;
                    notifyDataSetChanged();
                });
                ll_nor.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                break;
            case TYPE_HIDE:
                tv.setText("收起▲");
                tv.setOnClickListener(v -> {
                    isOpen = false;
                    notifyDataSetChanged();
                });
                ll_nor.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void setPlannerRvItemData(BaseViewHolder helper, String last, String all, int tvId) {
        helper.setText(tvId, StringUtils.toValidateString(last));
    }

    /**
     * View type ids for the three row kinds; convert and getItemViewType must use the same values.
     */
    private static final int TYPE_NORMAL = 300;
    private static final int TYPE_MORE = 301;
    private static final int TYPE_HIDE = 302;

    /**
     * 数据超过 showCount 时：收起状态下最后一个可见行是“展开更多”，展开后在末尾多出一行“收起”
     */
    @Override
    public int getItemViewType(int position) {
        int allCount = mData.size();
        // With showCount 4 and 6 items: collapsed, positions 0 to 2 are normal and 3 is the MORE
        // toggle, which hides items 3 to 5; expanded, positions 0 to 5 are normal and 6 is the
        // HIDE toggle. With 4 or fewer items every row is normal and isOpen has no effect.
        if (showCount >= allCount) {
            return TYPE_NORMAL;
        } else if (isOpen) {
            if (position == allCount) {
                return TYPE_HIDE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            if (showCount - 1 == position) {
                return TYPE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * Counts the toggle row too, so the collapsed list shows showCount - 1 data rows.
     */
    private int showCount = 4;

    @Override
    public int getItemCount() {
        // Null or empty data shows nothing, not even a toggle.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else if (showCount < mData.size()) {
            if (isOpen) {
                // One extra row past the data holds the collapse toggle.
                return (mData.size() + 1);
            } else {
                return showCount;
            }
        } else {
            return mData.size();
        }
    }
}
