/*
 * Binds the segment tab layout and the banner pager into the fragment's fields, then gives both
 * poster buttons debouncing click listeners that forward the clicked view to the one onViewClicked
 * method. The binder keeps the two button views itself so unbind can detach their listeners.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.galnovex.cyximextendlib.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds the poster template pager and routes both poster buttons to onViewClicked.
 */
public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  /**
   * Held only so that unbind can remove the listeners, since the fragment has no field for these
   * buttons.
   */
  private View pfLlCreatedMyPosterView;
  private View pfLlGotoMyPosterView;

  @UiThread
  public PosterFragment_ViewBinding(final PosterFragment target, View source) {
    this.target = target;

    target.pfStlTitle = Utils.findRequiredViewAsType(source, R.id.pf_stl_title, "field 'pfStlTitle'", SegmentTabLayout.class);
    target.pfVpViewPager = Utils.findRequiredViewAsType(source, R.id.pf_vp_viewPager, "field 'pfVpViewPager'", BannerViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pf_ll_created_myPoster, "method 'onViewClicked'");
    pfLlCreatedMyPosterView = view;
    // DebouncingOnClickListener ignores a click that arrives in the same frame as an earlier one,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the clicked view, and that view is how it can tell the two buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_ll_goto_myPoster, "method 'onViewClicked'");
    pfLlGotoMyPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfStlTitle = null;
    target.pfVpViewPager = null;

    // Listeners are removed before the references are dropped, so the button views no longer call
    // into a fragment that has been unbound.
    pfLlCreatedMyPosterView.setOnClickListener(null);
    pfLlCreatedMyPosterView = null;
    pfLlGotoMyPosterView.setOnClickListener(null);
    pfLlGotoMyPosterView = null;
  }
}
