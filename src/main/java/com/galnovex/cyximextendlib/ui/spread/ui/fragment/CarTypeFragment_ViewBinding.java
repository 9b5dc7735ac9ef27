/*
 * Binds four views from the fragment's layout into its fields on construction: the brand
 * DropdownButton, a LinearLayout, the shared list and its refresh layout. unbind nulls all four
 * and releases the fragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the brand drop-down, its list container and the car series list.
 */
public class CarTypeFragment_ViewBinding implements Unbinder {
  private CarTypeFragment target;

  @UiThread
  public CarTypeFragment_ViewBinding(final CarTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must hold all four ids.
    target.ctfDbBrandSelect = Utils.findRequiredViewAsType(source, R.id.ctf_db_brandSelect, "field 'ctfDbBrandSelect'", DropdownButton.class);
    target.ctfLlLayout = Utils.findRequiredViewAsType(source, R.id.ctf_ll_layout, "field 'ctfLlLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cu_rv_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cu_rl_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails at the check
    // above rather than repeating the work.
    this.target = null;

    target.ctfDbBrandSelect = null;
    target.ctfLlLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
