/*
 * Looks up six views by id in an activity's view tree and stores each one in a field of that
 * activity. unbind later sets all of those fields to null. The single-argument constructor
 * searches the window's decor view, so the activity's content must already be set when it runs.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CommonLanguageAddActivity_ViewBinding implements Unbinder {
    private CommonLanguageAddActivity target;

    @UiThread
    public CommonLanguageAddActivity_ViewBinding(CommonLanguageAddActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonLanguageAddActivity_ViewBinding(CommonLanguageAddActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name is used in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tv_watch'", TextView.class);
        target.etCommonAdd = Utils.findRequiredViewAsType(source, R.id.et_common_add, "field 'etCommonAdd'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonLanguageAddActivity target = this.target;
        // Because target is cleared on the first call, calling unbind a second time throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitleTv = null;
        target.tv_watch = null;
        target.etCommonAdd = null;
        target.btnCancel = null;
        target.btnSave = null;
    }
}
