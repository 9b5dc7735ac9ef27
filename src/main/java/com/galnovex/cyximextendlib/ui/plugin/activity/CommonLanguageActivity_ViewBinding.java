/*
 * Connects CommonLanguageActivity's annotated fields to their views. The constructor looks up each
 * view by id within a source view, which defaults to the window's decor view, and assigns it to
 * the matching field. unbind clears those fields and drops the activity, so a second unbind fails
 * instead of running twice.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.R;

public class CommonLanguageActivity_ViewBinding implements Unbinder {
    private CommonLanguageActivity target;

    @UiThread
    public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target) {
        // The decor view covers the whole window, so the lookup finds every view in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type stops binding with an exception that names the
        // field in its message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFabActionBtn = Utils.findRequiredViewAsType(source, R.id.fab_action_btn, "field 'mFabActionBtn'", FloatingActionButton.class);
        target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonLanguageActivity target = this.target;
        // Clearing target first makes this check fail on any later call, so bindings are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitleTv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFabActionBtn = null;
        target.mViewError = null;
    }
}
