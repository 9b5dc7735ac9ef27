/*
 * Binds five views from an activity's layout into the activity's fields and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument constructor, which looks up each view by id and expected type.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class HeadlinesActivity_ViewBinding implements Unbinder {
  private HeadlinesActivity target;

  @UiThread
  public HeadlinesActivity_ViewBinding(HeadlinesActivity target) {
    // Views are searched under the decor view, so the activity's layout must already be set, or
    // each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadlinesActivity_ViewBinding(HeadlinesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found or the view has a different type, and the
    // quoted field name appears in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditTextSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinesActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after the activity no longer needs
    // them.
    target.mTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchEt = null;
  }
}
