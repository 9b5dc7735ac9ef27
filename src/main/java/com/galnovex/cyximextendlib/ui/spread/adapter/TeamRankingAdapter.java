/*
 * Binds team ranking rows into a RecyclerView through BaseRVAdapter. The first three places show a
 * medal image and later places show the rank number, each row adding the name and four counts.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

public class TeamRankingAdapter extends BaseRVAdapter<SelfCountBean.RowsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public TeamRankingAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder bound at one position is only reused for
        // that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SelfCountBean.RowsBean bean, int position) {
        int pos = position + 1;
        // pos is the one-based rank: position 0 gives 1 and the first medal, while position 3
        // gives 4, written as text into item_tv_ranking.
        switch (pos) {
            case 1:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_1);
                break;
            case 2:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_2);
                break;
            case 3:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_3);
                break;
            default:
                holder.setText(R.id.item_tv_ranking, String.valueOf(pos));
        }
        holder.setText(R.id.item_tv_name, bean.getName());
        // The four count views take getShareSingleCount, getBrowerSingleCount, getVisitSingleCount
        // and getConsultSingleCount in that order.
        holder.setText(R.id.item_tv_fxl, bean.getShareSingleCount());
        holder.setText(R.id.item_tv_lll, bean.getBrowerSingleCount());
        holder.setText(R.id.item_tv_fkl, bean.getVisitSingleCount());
        holder.setText(R.id.item_tv_zxl, bean.getConsultSingleCount());
    }
}
