// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): makes a holder for each page. Works.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
