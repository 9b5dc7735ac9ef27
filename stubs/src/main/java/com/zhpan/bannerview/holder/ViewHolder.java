// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): binds one page. Works.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    /** Layout inflated for each page. */
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
