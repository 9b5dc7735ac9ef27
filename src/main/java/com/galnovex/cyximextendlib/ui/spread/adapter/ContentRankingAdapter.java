/*
 * Shows a ranked list of spread content with its counters, and opens a tapped row in
 * WebViewActivity. The constructor registers the adapter as its own row and child click listener.
 * A row tap builds a URL from the item's type, its ids, and the token and app source stored in
 * SPUtils, then passes that URL under the "platDataUrl" extra.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;

public class ContentRankingAdapter extends BaseRVAdapter<RSpreadBean.RowsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    public ContentRankingAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    /**
     * Each position gets its own view type, so a holder bound at one position is never reused at
     * another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RSpreadBean.RowsBean item, int position) {
        // Ranks are 1-based. Position 0 shows the first-place image, and position 4 falls to the
        // default case and shows the text "5".
        int ranking = position + 1;
        switch (ranking) {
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
                holder.setText(R.id.item_tv_ranking,String.valueOf(ranking));
                break;
        }
        // Type and title are joined with no separator.
        holder.setText(R.id.item_tv_name,item.getMaterielType()+item.getMaterielTitle());
        holder.setText(R.id.item_tv_fxl,item.getShareCount());
        holder.setText(R.id.item_tv_lll,item.getBrowerSingleCount());
        holder.setText(R.id.item_tv_fkl,item.getVisitCount());
        holder.setText(R.id.item_tv_zxl,item.getConsultCount());
    }


    /**
     * Child clicks reach this method but have no effect.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RSpreadBean.RowsBean item= (RSpreadBean.RowsBean) adapter.getItem(position);
        String targetUrl;
        //资讯类型:20301001，微头条；20301002，专属海报；20301003，活动
        if("20301001".equals(item.getType())){
            // The parameters start with "?", so this detail URL is expected to carry no query
            // string of its own.
            targetUrl=item.getMaterielDetailUrl()+"?userToken=" + SPUtils.get("user_token")+"&newsId="+item.getMaterielId()+"&appId="+SPUtils.get("app_source");
        }else if("20301002".equals(item.getType())){
            // Posters open the image URL directly, with no token or ids added.
            targetUrl=item.getMaterielImage();
        }else if("20301003".equals(item.getType())){
            targetUrl=item.getMaterielDetailUrl()+"?userToken="+ SPUtils.get("user_token")+"&activeId="+item.getMaterielId()+"&appId="+SPUtils.get("app_source");
        }else {
            // Any other type is sent as a car series, with the id passed as carserialId.
            targetUrl = item.getMaterielDetailUrl()+"?userToken="+SPUtils.get("user_token")+"&carserialId="+item.getMaterielId()+"&appId="+SPUtils.get("app_source");
        }
        // The URL is the only extra passed, so WebViewActivity gets nothing else about the item.
        Intent mIntent = new Intent(mContext, WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("platDataUrl", targetUrl);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }
}
