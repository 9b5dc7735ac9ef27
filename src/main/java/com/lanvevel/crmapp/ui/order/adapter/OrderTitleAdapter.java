/*
 * Pager adapter that hands its fragments to SectionsPagerAdapter with a null title argument,
 * leaving tab titles to the hosting page.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import java.util.List;

/**
 * 订单详情、线索列表的页签适配器：标题由页面自己的页签文字显示，这里只有页面
 */
public class OrderTitleAdapter extends SectionsPagerAdapter {

    public OrderTitleAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
