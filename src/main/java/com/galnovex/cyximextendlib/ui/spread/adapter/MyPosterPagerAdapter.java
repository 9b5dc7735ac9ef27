/*
 * Backs a ViewPager of poster pages from a list of records, where an empty record at the end
 * stands for a load-more page. setNewData replaces the list, addMoreData swaps that trailing
 * record for the next batch, and deletePosterItem drops one entry. Each of them ends in
 * notifyDataSetChanged, and because getItemPosition reports every page as changed, instantiateItem
 * then rebuilds every page. mTotal holds the full record count and decides whether another
 * load-more record is appended.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

import java.util.ArrayList;
import java.util.List;

public class MyPosterPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnPageLoadMoreListener mLoadMoreListener;
    private List<MyPosterBean.RecordsBean> mData = new ArrayList<>();
    /**
     * Full record count passed to setNewData; comparing it with the list size decides whether a
     * load-more record is still needed.
     */
    private int mTotal=0;

    public MyPosterPagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layoutView = mInflater.inflate(R.layout.layout_poster_item, null);
        ImageView imageView = layoutView.findViewById(R.id.iv_poster_image);
        TextView iv_poster_loadMore = layoutView.findViewById(R.id.iv_poster_loadMore);
        // TextUtils.isEmpty treats null and "" alike, so a record without an image URL shows the
        // tappable load-more text instead of an image.
        if(mData.isEmpty()||TextUtils.isEmpty(mData.get(position).getImgUrl())){
            iv_poster_loadMore.setVisibility(View.VISIBLE);
            iv_poster_loadMore.setOnClickListener(view -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onClickLoadMore();
                }
            });
        }else{
            ImageLoader.getInstance().loadImage(mContext, mData.get(position).getImgUrl(),imageView);
        }

        container.addView(layoutView);
        return layoutView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setNewData(List<MyPosterBean.RecordsBean> data,int total) {
        this.mTotal=total;
        mData.clear();
        mData.addAll(data);
        // an empty record at the end shows the "load more" page
        if(mTotal>mData.size()){
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    public void addMoreData(List<MyPosterBean.RecordsBean> data,int nowPageIndex){
        // Removes the entry at nowPageIndex before appending. Example: 10 records with total 25
        // give 11 entries, the last one a load-more record. Calling addMoreData with 10 records
        // and index 10 removes that record, leaving 20 entries, and since 25 > 20 a new load-more
        // record makes 21.
        mData.remove(nowPageIndex);
        mData.addAll(data);
        if(mTotal>mData.size()){
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    public List<MyPosterBean.RecordsBean> getData(){
       // Returns the live list, load-more record included; changes made through it are not
       // followed by notifyDataSetChanged.
       return mData;
    }

    public void deletePosterItem(int nowPageIndex){
        mData.remove(nowPageIndex);
        // Lowering the total keeps later load-more checks in step with the smaller data set.
        mTotal--;
        notifyDataSetChanged();
    }

    public void setOnPageLoadMoreListener(OnPageLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public interface OnPageLoadMoreListener {
        void onClickLoadMore();
    }
}
