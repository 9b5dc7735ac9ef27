/*
 * Connects a RankingContentFragment to its inflated layout. The constructor finds six views under
 * source, stores them in the fragment's fields, and routes taps on the four header views to
 * onViewClicked. unbind undoes this: it clears the fields and removes the listeners so the
 * fragment stops referencing the views. unbind may be called only once per instance.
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

public class RankingContentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private RankingContentFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. rpfTvType and the list
   * have no listener, so they need no copy.
   */
  private View fxlView;
  private View lllView;
  private View fklView;
  private View zxlView;

  @UiThread
  public RankingContentFragment_ViewBinding(final RankingContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rpfTvType = Utils.findRequiredViewAsType(source, R.id.rpf_tv_type, "field 'rpfTvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rpf_tv_fxl, "field 'rpfTvFxl' and method 'onViewClicked'");
    target.rpfTvFxl = Utils.castView(view, R.id.rpf_tv_fxl, "field 'rpfTvFxl'", TextView.class);
    fxlView = view;
    // DebouncingOnClickListener drops taps that come in rapid succession. Each listener passes the
    // tapped view on, so onViewClicked can choose its branch from the view id.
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
    target.rpfRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rpf_rv_recyclerView, "field 'rpfRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingContentFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpfTvType = null;
    target.rpfTvFxl = null;
    target.rpfTvLll = null;
    target.rpfTvFkl = null;
    target.rpfTvZxl = null;
    target.rpfRvRecyclerView = null;

    // Removing the listeners matters because each anonymous listener captures target. Without
    // this, the views would keep the fragment reachable.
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
