/*
 * Assigns the sliding tab strip, the ViewPager and the ll_main LinearLayout from the inflated view
 * to the fragment's fields on construction. unbind sets them back to null and forgets the
 * fragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnovex.cyximextendlib.R;

/**
 * Binds the promotion home's tab strip and pager.
 */
public class SpreadFragment_ViewBinding implements Unbinder {
  private SpreadFragment target;

  @UiThread
  public SpreadFragment_ViewBinding(final SpreadFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw, so all three ids must
    // exist in the layout being bound.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.ll_main = null;
  }
}
