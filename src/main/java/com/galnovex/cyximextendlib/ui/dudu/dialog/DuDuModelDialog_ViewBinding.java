/*
 * Routes clicks on three views of the call-mode dialog to the dialog's single onViewClicked
 * handler. That handler receives the clicked view, so it must tell the three apart by the view.
 * The views are kept in fields only so unbind can remove their listeners; no view is assigned to
 * the dialog itself.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuModelDialog_ViewBinding implements Unbinder {
    private DuDuModelDialog target;

    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View view_tv_cancel;

    private View view_tv_phone_call;

    private View view_tv_dudu_call;

    @UiThread
    public DuDuModelDialog_ViewBinding(DuDuModelDialog target) {
        // The root is the dialog window's decor view, so the dialog content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DuDuModelDialog_ViewBinding(final DuDuModelDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view_tv_cancel = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, which filters double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_call, "method 'onViewClicked'");
        view_tv_phone_call = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dudu_call, "method 'onViewClicked'");
        view_tv_dudu_call = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // This check is the only guard against a second unbind, which would otherwise dereference
        // the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener holds the dialog, so removing the listeners stops the views from
        // keeping the dialog reachable.
        view_tv_cancel.setOnClickListener(null);
        view_tv_cancel = null;
        view_tv_phone_call.setOnClickListener(null);
        view_tv_phone_call = null;
        view_tv_dudu_call.setOnClickListener(null);
        view_tv_dudu_call = null;
    }
}
