// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview). Works: a FrameLayout holding an androidx ViewPager
// whose pages are inflated from the holder's layout and bound by it; loop (a long virtual page count),
// auto play (every 3 s), page margin and the multi-page style (8: neighbours show at the sides) are kept.
// Listener positions and getCurrentItem() are data positions. No indicator is drawn (the code hides it).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    /** Page style showing parts of the neighbouring pages. */
    public static final int PAGE_STYLE_MULTI_PAGE = 8;
    private static final int LOOP_FACTOR = 500;
    private static final long INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mIndicatorVisibility = VISIBLE;
    private boolean mAutoPlay;
    private boolean mCanLoop = true;
    private int mPageStyle;
    private int mPageMargin;

    /**
     * Touch does not pause auto play here. The library stops it while the banner is pressed and
     * resumes it on release.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mList.size() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= pageCount()) next = 0;
                mViewPager.setCurrentItem(next, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mOnPageChangeListener != null && !mList.isEmpty()) {
                    mOnPageChangeListener.onPageScrolled(realPosition(position), offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null && !mList.isEmpty()) {
                    mOnPageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** The indicator is not drawn; the value is only kept. */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Shows the given pages from the first one. */
    public void create(List<T> list) {
        removeCallbacks(mAutoPlayTask);
        mList.clear();
        if (list != null) mList.addAll(list);
        mViewPager.setPageMargin(mPageMargin);
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE) {
            int side = BannerUtils.dp2px(30) + mPageMargin;
            mViewPager.setPadding(side, 0, side, 0);
            mViewPager.setClipToPadding(false);
            setClipChildren(false);
            mViewPager.setOffscreenPageLimit(2);
        }
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(loops() ? (pageCount() / 2) - (pageCount() / 2) % mList.size() : 0, false);
        if (mAutoPlay && mList.size() > 1) postDelayed(mAutoPlayTask, INTERVAL);
    }

    public int getCurrentItem() {
        return mList.isEmpty() ? 0 : realPosition(mViewPager.getCurrentItem());
    }

    /** Moves to the page of the given data position (the nearest copy of it when looping). */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mList.isEmpty()) return;
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - realPosition(current) + item, smoothScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private boolean loops() {
        return mCanLoop && mList.size() > 1;
    }

    private int pageCount() {
        return loops() ? mList.size() * LOOP_FACTOR : mList.size();
    }

    private int realPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            int real = realPosition(position);
            holder.onBind(view, mList.get(real), real, mList.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
