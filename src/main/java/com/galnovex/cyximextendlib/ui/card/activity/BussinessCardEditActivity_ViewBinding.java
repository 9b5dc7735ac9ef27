/*
 * Connects the business-card edit activity's view fields to views in its layout and detaches them
 * again. The constructor looks up each view by id under a root view and assigns it to a field of
 * the activity. unbind nulls the same fields, so the activity no longer holds the views. Bind
 * after the layout is set, and unbind only once.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

/**
 * Binds the business-card edit screen's fields.
 */
public class BussinessCardEditActivity_ViewBinding implements Unbinder {
  private BussinessCardEditActivity target;

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditActivity_ViewBinding(final BussinessCardEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different type, and the quoted text names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredViewAsType(source, R.id.v_toolbar_line, "field 'mToolbarLine'", View.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    // The layout element at this id must be the base library's CircleImageView, or the cast check
    // throws.
    target.ivPersonDataPortrait = Utils.findRequiredViewAsType(source, R.id.iv_person_data_portrait, "field 'ivPersonDataPortrait'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all fourteen view references assigned in the constructor, so the activity no longer
    // keeps the view hierarchy reachable after unbinding.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvQq = null;
    target.tvWechat = null;
    target.btnSave = null;
    target.rlQq = null;
    target.rlWechat = null;
    target.ivPersonDataPortrait = null;
  }
}
