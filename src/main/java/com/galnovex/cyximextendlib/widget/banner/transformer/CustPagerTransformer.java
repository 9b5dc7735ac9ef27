/*
 * Scales each page according to its distance from the centre position.
 */
package com.galnovex.cyximextendlib.widget.banner.transformer;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 我的海报翻页效果：两侧的页缩小一些
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    public CustPagerTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Scale falls linearly from 1 at position 0 to 0.9 at ±1 and stays at 0.9 beyond that.
        // Position 0.5 gives 0.95.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
