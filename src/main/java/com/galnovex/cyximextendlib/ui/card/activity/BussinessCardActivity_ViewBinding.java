/*
 * Looks up the views of BussinessCardActivity's layout by id and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the search root and delegates to the two-argument one. The held target reference
 * is the only state, and unbind uses it to allow just one successful call.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

public class BussinessCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: set by the constructor and nulled by unbind, where null means the bindings
   * are already cleared.
   */
  private BussinessCardActivity target;

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity hierarchy, and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type fails here with an
    // exception that names the quoted field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // This view is kept as a plain View, so no type check applies to it.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.mSmallProgramIv = Utils.findRequiredViewAsType(source, R.id.iv_small_program, "field 'mSmallProgramIv'", ImageView.class);
    target.mEditCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit_card, "field 'mEditCardBtn'", Button.class);
    target.mShareCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_share_card, "field 'mShareCardBtn'", Button.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mJobTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mWechatNumTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'mWechatNumTv'", TextView.class);
    target.mAddressNumTv = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mAddressNumTv'", TextView.class);
    // The view with id rl_wechat must be a LinearLayout or a subclass, or the cast check fails.
    target.mWechatRl = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mWechatRl'", LinearLayout.class);
    target.mPortraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortraitIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardActivity target = this.target;
    // A second unbind throws here instead of nulling fields on an activity the binder no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields marks this binder as unbound for any later
    // call.
    this.target = null;

    // Nulls each field the constructor set, so the activity stops holding its views after unbind.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.mSmallProgramIv = null;
    target.mEditCardBtn = null;
    target.mShareCardBtn = null;
    target.mNameTv = null;
    target.mJobTv = null;
    target.mCompanyTv = null;
    target.mPhoneNumTv = null;
    target.mWechatNumTv = null;
    target.mAddressNumTv = null;
    target.mWechatRl = null;
    target.mPortraitIv = null;
  }
}
