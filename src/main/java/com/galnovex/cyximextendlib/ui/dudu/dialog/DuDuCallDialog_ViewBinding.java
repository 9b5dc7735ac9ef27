/*
 * Binds the five dialog views by id into the dialog's fields and clears them on unbind. The
 * one-argument constructor looks the views up in the window's decor view, so the content view must
 * already be set. Each lookup is given the field's name to describe a view that is missing or has
 * the wrong type.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuCallDialog_ViewBinding implements Unbinder {
    private DuDuCallDialog target;

    @UiThread
    public DuDuCallDialog_ViewBinding(DuDuCallDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DuDuCallDialog_ViewBinding(DuDuCallDialog target, View source) {
        this.target = target;

        target.mLogoBgIv = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'mLogoBgIv'", ImageView.class);
        target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DuDuCallDialog target = this.target;
        // Unbinding a second time throws, because the first unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogoBgIv = null;
        target.mLogoIv = null;
        target.mNameTv = null;
        target.mPhoneNumTv = null;
        target.mCancelTv = null;
    }
}
