/*
 * Binds the poster screen's toolbar, title, pager and the delete and share containers into the
 * activity, and sends clicks on both containers to the activity's onViewClicked. The two clickable
 * views are also kept in this object, so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class MyPosterActivity_ViewBinding implements Unbinder {
  private MyPosterActivity target;

  /**
   * These keep the clickable views so that unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View mpaLlDeleteView;
  private View mpaLlShareView;

  @UiThread
  public MyPosterActivity_ViewBinding(MyPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterActivity_ViewBinding(final MyPosterActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
    target.mpaViewPager = Utils.findRequiredViewAsType(source, R.id.mpa_viewPager, "field 'mpaViewPager'", ViewPager.class);
    View view;
    // The view is found once and then cast, so the same instance both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.mpa_ll_delete, "field 'mpaLlDelete' and method 'onViewClicked'");
    target.mpaLlDelete = Utils.castView(view, R.id.mpa_ll_delete, "field 'mpaLlDelete'", LinearLayout.class);
    mpaLlDeleteView = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so one
    // tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both containers call the same method, which tells them apart by the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpa_ll_share, "field 'mpaLlShare' and method 'onViewClicked'");
    target.mpaLlShare = Utils.castView(view, R.id.mpa_ll_share, "field 'mpaLlShare'", LinearLayout.class);
    mpaLlShareView = view;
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
    MyPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mpaViewPager = null;
    target.mpaLlDelete = null;
    target.mpaLlShare = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click handlers.
    mpaLlDeleteView.setOnClickListener(null);
    mpaLlDeleteView = null;
    mpaLlShareView.setOnClickListener(null);
    mpaLlShareView = null;
  }
}
