/*
 * Pages a list of chat plugins across a ViewPager, each page a four-column GridView. All pages
 * read one internal list, mChatPluginList, through a PluginsAdapter that is given the page index
 * and PAGE_SIZE. setChatPluginList refills that list and forces every page to be rebuilt. Taps on
 * any grid cell are forwarded, with the plugin taken from that page's adapter, to the optional
 * OnItemClickListener.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.ui.im.adapter.PluginsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天键盘的功能面板：IM 通道插件，每页 2 行 4 列，可左右翻页
 */
public class PluginsGridView extends ViewPager {

    /**
     * Used both for the page count and by every page's adapter; changing it does not change the
     * column count set in instantiateItem.
     */
    private static final int PAGE_SIZE = 8;

    public interface OnItemClickListener {
        void onItemClick(View view, ChatPluginBean chatPluginBean);
    }

    private final List<ChatPluginBean> mChatPluginList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PluginsGridView(Context context) {
        super(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 9 plugins give (9 + 7) / 8 = 2 pages, 8 give 1, and an empty
                // list gives 0 pages.
                return (mChatPluginList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new grid is built for each page and added to the container; isViewFromObject
                // and destroyItem both rely on the grid itself being the returned key.
                GridView gridView = new GridView(getContext());
                gridView.setNumColumns(4);
                PluginsAdapter adapter = new PluginsAdapter(getContext(), mChatPluginList, position, PAGE_SIZE);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener((parent, view, i, id) -> {
                    if (mOnItemClickListener != null) {
                        // The plugin comes from the page adapter's getItem at the tapped index i,
                        // not from mChatPluginList directly.
                        mOnItemClickListener.onItemClick(view, (ChatPluginBean) adapter.getItem(i));
                    }
                });
                container.addView(gridView);
                return gridView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so
                // pages already on screen pick up the new list.
                return POSITION_NONE;
            }
        });
    }

    public void setChatPluginList(ArrayList<ChatPluginBean> chatPluginList) {
        // Passing the internal list back in skips the clear, which would empty it before addAll
        // copied from it; the adapter is notified either way.
        if (chatPluginList != mChatPluginList) {
            mChatPluginList.clear();
            mChatPluginList.addAll(chatPluginList);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
