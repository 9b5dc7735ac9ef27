/*
 * Connects ten views of the marketing report layout (toolbar title, toolbar, right-hand text, five
 * count texts, bar chart and ranking view) to the matching fields of the activity, and clears them
 * on unbind. The short constructor searches the window's decor view, and the long constructor
 * resolves each id into its typed field.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

public class MarketingReportActivity_ViewBinding implements Unbinder {
  private MarketingReportActivity target;

  @UiThread
  public MarketingReportActivity_ViewBinding(MarketingReportActivity target) {
    // The decor view is used as the root, so the report layout must already be set on the
    // activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingReportActivity_ViewBinding(MarketingReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
    target.rfaTvShare = Utils.findRequiredViewAsType(source, R.id.rfa_tv_share, "field 'rfaTvShare'", TextView.class);
    target.rfaTvBrowse = Utils.findRequiredViewAsType(source, R.id.rfa_tv_browse, "field 'rfaTvBrowse'", TextView.class);
    target.rfaTvConsult = Utils.findRequiredViewAsType(source, R.id.rfa_tv_consult, "field 'rfaTvConsult'", TextView.class);
    target.rfaTvVisitor = Utils.findRequiredViewAsType(source, R.id.rfa_tv_visitor, "field 'rfaTvVisitor'", TextView.class);
    target.rfaTvConvert = Utils.findRequiredViewAsType(source, R.id.rfa_tv_convert, "field 'rfaTvConvert'", TextView.class);
    // The chart and ranking view are checked against the project's own view classes, so the layout
    // must declare exactly those types at these ids.
    target.rfaHbcBarChart = Utils.findRequiredViewAsType(source, R.id.rfa_hbc_barChart, "field 'rfaHbcBarChart'", HorizontalBarChartView.class);
    target.rfaMrvRankingView = Utils.findRequiredViewAsType(source, R.id.rfa_mrv_rankingView, "field 'rfaMrvRankingView'", MarketingRankingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingReportActivity target = this.target;
    // The target is cleared before the fields are, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled so the activity stops referring to its views once the binding is
    // released.
    target.mTitle = null;
    target.mToolbar = null;
    target.mRightTv = null;
    target.rfaTvShare = null;
    target.rfaTvBrowse = null;
    target.rfaTvConsult = null;
    target.rfaTvVisitor = null;
    target.rfaTvConvert = null;
    target.rfaHbcBarChart = null;
    target.rfaMrvRankingView = null;
  }
}
