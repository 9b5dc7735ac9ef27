/*
 * Connects BussinessCardEditInfoActivity's five view fields to the views in its layout and clears
 * them again on unbind. Each field is looked up by id under one root view. Every lookup is
 * required, so a missing id or a view of the wrong type throws instead of leaving the field null.
 * The activity's toolbar setup and input handling rely on these fields being filled first.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessCardEditInfoActivity_ViewBinding implements Unbinder {
    private BussinessCardEditInfoActivity target;

    @UiThread
    public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
        // mToolbarLine is only ever hidden, so a plain View with no type check is enough.
        target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BussinessCardEditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() call hit the exception above instead of
        // nulling the fields again.
        this.target = null;

        target.mToolbar = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mToolbarLine = null;

        target.etInput = null;
    }
}
