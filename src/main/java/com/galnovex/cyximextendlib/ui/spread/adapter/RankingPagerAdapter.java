/*
 * Backs a two-page ViewPager of rankings, where each page is a RecyclerView list. Page
 * PAGE_CONTENT uses ContentRankingAdapter and page PAGE_TEAM uses TeamRankingAdapter. setPageData
 * stores a map from page index to that page's row list and notifies. Because getItemPosition
 * reports every page as changed, each notification rebuilds the pages from the current map. The
 * first setPageData call also schedules one more notification half a second later.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

import java.util.List;
import java.util.Map;

public class RankingPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    public static final int PAGE_CONTENT = 0;
    public static final int PAGE_TEAM = 1;
    /**
     * Maps page index to row list. The value under PAGE_CONTENT must be a List of
     * RSpreadBean.RowsBean and the one under PAGE_TEAM a List of SelfCountBean.RowsBean, to match
     * the casts in instantiateItem. Null until setPageData runs, so getCount is zero until then.
     */
    private Map<Integer, Object> mData;
    private boolean refreshTag=true;

    public RankingPagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layoutView = mInflater.inflate(R.layout.layout_ranking_pege, null);
        RecyclerView recyclerView = layoutView.findViewById(R.id.lrp_rv_recyclerView);
        // Positions other than the two constants get the inflated page with no adapter attached.
        if (position == PAGE_CONTENT) {
            ContentRankingAdapter contentRankingAdapter = new ContentRankingAdapter(R.layout.item_ranking_layout);
            List<RSpreadBean.RowsBean> data = (List<RSpreadBean.RowsBean>) mData.get(PAGE_CONTENT);
            contentRankingAdapter.setNewData(data);
            recyclerView.setAdapter(contentRankingAdapter);
        }
        if (position == PAGE_TEAM) {
            TeamRankingAdapter teamRankingAdapter = new TeamRankingAdapter(R.layout.item_ranking_layout);
            List<SelfCountBean.RowsBean> data = (List<SelfCountBean.RowsBean>) mData.get(PAGE_TEAM);
            teamRankingAdapter.setNewData(data);
            recyclerView.setAdapter(teamRankingAdapter);
        }

        container.addView(layoutView);
        return layoutView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setPageData(Map<Integer, Object> data) {
        // Keeps the caller's map itself, so later changes to it show up on the next rebuild.
        mData = data;
        notifyDataSetChanged();
        // the first data set also triggers a delayed second refresh of the pages
        if(refreshTag){
            refreshTag=false;
            // Every call notifies at once and built pages are rebuilt, since getItemPosition
            // reports them as changed.
            new Handler().postDelayed(this::notifyDataSetChanged,500);
        }
    }
}
