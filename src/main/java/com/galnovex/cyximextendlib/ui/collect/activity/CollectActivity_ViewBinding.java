/*
 * Assigns the collect activity's view fields from views found by id under a root view and nulls
 * them again in unbind. A second unbind throws IllegalStateException because target is cleared on
 * the first.
 */
package com.galnovex.cyximextendlib.ui.collect.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        // The root is the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        // Here the ids have the same names as the fields. A missing id or a view of another type
        // throws during construction.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The field holds the ViewStub itself. Once the stub inflates, it leaves the hierarchy,
        // and this field still points at the stub rather than the inflated view.
        target.mViewError = Utils.findRequiredViewAsType(source, R.id.mViewError, "field 'mViewError'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected while the activity object lives on.
        target.mToolbar = null;
        target.mTitleTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mViewError = null;
    }
}
