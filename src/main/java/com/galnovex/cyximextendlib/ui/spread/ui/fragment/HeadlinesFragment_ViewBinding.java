/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to the views with those ids
 * in the inflated source, and undoes this in unbind. The fields are written directly, so they must
 * stay visible to this class.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout.
 */
public class HeadlinesFragment_ViewBinding implements Unbinder {
  private HeadlinesFragment target;

  @UiThread
  public HeadlinesFragment_ViewBinding(final HeadlinesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cu_rv_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cu_rl_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinesFragment target = this.target;
    // Guards against unbinding twice: after the first call target is null, so any repeat call
    // fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
