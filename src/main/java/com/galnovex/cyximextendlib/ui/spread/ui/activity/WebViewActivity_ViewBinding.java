/*
 * Assigns the toolbar, title, progress bar, bridge web view and error ViewStub of the web screen
 * to the activity's fields, and nulls them in unbind. Lookups fail at once if an id is absent or a
 * view has another type, and unbind throws if called twice.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds the web page screen's toolbar, progress bar, web view and error stub.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", BridgeWebView.class);
    // Bound as a ViewStub; after inflate the stub leaves the hierarchy, and this field still
    // points at the stub, not at the inflated view.
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.viewstub_error, "field 'mViewError'", ViewStub.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    // Only the field is cleared here; the web view itself is not stopped or destroyed.
    target.mWebView = null;
    target.mViewError = null;
    target.mTitleTv = null;
  }
}
