/*
 * Looks up the record-details dialog's list and close icon under the dialog window's decor view
 * and assigns them to the dialog's fields. unbind nulls both fields and throws if called twice.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuRecordDetailsDialog_ViewBinding implements Unbinder {
    private DuDuRecordDetailsDialog target;

    @UiThread
    public DuDuRecordDetailsDialog_ViewBinding(DuDuRecordDetailsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DuDuRecordDetailsDialog_ViewBinding(DuDuRecordDetailsDialog target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException here, so the layout
        // must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DuDuRecordDetailsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mCloseIv = null;
    }
}
