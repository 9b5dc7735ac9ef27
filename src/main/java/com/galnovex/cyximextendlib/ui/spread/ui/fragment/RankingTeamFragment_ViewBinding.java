/*
 * Connects a RankingTeamFragment to its inflated layout. The constructor finds the type label, the
 * four sort headers and the list under source, writes them into the fragment's fields, and sends
 * taps on the headers to onViewClicked. unbind reverses each step so that neither side keeps
 * references to the other, and it throws if it is called a second time.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class RankingTeamFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs. That null value is what blocks a repeated unbind.
   */
  private RankingTeamFragment target;

  /**
   * These keep the header views so their listeners can be removed later. The type label and list
   * get no listener and are not kept.
   */
  private View fxlView;
  private View lllView;
  private View fklView;
  private View zxlView;

  /**
   * Must be constructed on the main thread, because it accesses views and attaches listeners.
   */
  @UiThread
  public RankingTeamFragment_ViewBinding(final RankingTeamFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if rpf_tv_type is missing from the layout or is not a
    // TextView.
    target.rpfTvType = Utils.findRequiredViewAsType(source, R.id.rpf_tv_type, "field 'rpfTvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rpf_tv_fxl, "field 'rpfTvFxl' and method 'onViewClicked'");
    target.rpfTvFxl = Utils.castView(view, R.id.rpf_tv_fxl, "field 'rpfTvFxl'", TextView.class);
    fxlView = view;
    // Taps that come in rapid succession are dropped by the debouncing listener. Every header
    // forwards its view, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_lll, "field 'rpfTvLll' and method 'onViewClicked'");
    target.rpfTvLll = Utils.castView(view, R.id.rpf_tv_lll, "field 'rpfTvLll'", TextView.class);
    lllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_fkl, "field 'rpfTvFkl' and method 'onViewClicked'");
    target.rpfTvFkl = Utils.castView(view, R.id.rpf_tv_fkl, "field 'rpfTvFkl'", TextView.class);
    fklView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_zxl, "field 'rpfTvZxl' and method 'onViewClicked'");
    target.rpfTvZxl = Utils.castView(view, R.id.rpf_tv_zxl, "field 'rpfTvZxl'", TextView.class);
    zxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is looked up last. It takes no listener, because its contents come from the
    // fragment's adapter.
    target.rpfRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rpf_rv_recyclerView, "field 'rpfRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTeamFragment target = this.target;
    // Guards against a double unbind. target is cleared before any other cleanup so that a
    // repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpfTvType = null;
    target.rpfTvFxl = null;
    target.rpfTvLll = null;
    target.rpfTvFkl = null;
    target.rpfTvZxl = null;
    target.rpfRvRecyclerView = null;

    // Each listener captures target, so detaching it stops the header views from keeping the
    // fragment alive after it is unbound.
    fxlView.setOnClickListener(null);
    fxlView = null;
    lllView.setOnClickListener(null);
    lllView = null;
    fklView.setOnClickListener(null);
    fklView = null;
    zxlView.setOnClickListener(null);
    zxlView = null;
  }
}
