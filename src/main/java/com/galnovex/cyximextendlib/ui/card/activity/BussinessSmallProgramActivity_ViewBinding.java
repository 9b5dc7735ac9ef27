/*
 * Connects BussinessSmallProgramActivity's nine view fields to the views in its layout and clears
 * them on unbind. Every lookup is required, so an absent id or a view of another type throws
 * instead of leaving a field null. The activity's toolbar setup, card display, QR image and save
 * button all read these fields, so binding must finish before that code runs.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessSmallProgramActivity_ViewBinding implements Unbinder {
    private BussinessSmallProgramActivity target;

    @UiThread
    public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target) {
        // Uses the window's decor view as the root, so every id in the whole window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        // The divider is only hidden, so it is bound as a plain View with no type check.
        target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");

        target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", Button.class);
        // ivErweima receives the decoded QR bitmap, and btnSaveCard starts the gallery save, so
        // both must exist in the layout.
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);

        target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BussinessSmallProgramActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later unbind() call hit the
        // exception above.
        this.target = null;

        // Every field bound in the constructor is reset here, so the activity holds no view
        // references after unbinding and reads null if it touches them later.
        target.mToolbar = null;
        target.mTitleTv = null;
        target.mToolbarLine = null;

        target.btnSaveCard = null;
        target.ivErweima = null;

        target.iv_head_portrait = null;
        target.tv_name = null;
        target.tv_role = null;
        target.tv_company = null;
    }
}
