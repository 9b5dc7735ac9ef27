/*
 * Looks up the search box, type label, list and cancel label of MoreMsgLogActivity by id and
 * stores them in the activity's fields, then nulls those fields in unbind. Construction fills the
 * fields, and unbind must run once afterwards; a second call throws.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class MoreMsgLogActivity_ViewBinding implements Unbinder {
  private MoreMsgLogActivity target;

  @UiThread
  public MoreMsgLogActivity_ViewBinding(MoreMsgLogActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMsgLogActivity_ViewBinding(MoreMsgLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected type, so a
    // layout change shows up here at once.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditTextSearchView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMsgLogActivity target = this.target;
    // A null target means unbind already ran, and the second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_type = null;
    target.mRecyclerView = null;
    target.tv_cancel = null;
  }
}
