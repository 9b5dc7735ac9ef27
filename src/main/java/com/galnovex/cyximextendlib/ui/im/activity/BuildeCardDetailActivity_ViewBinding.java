/*
 * Connects BuildeCardDetailActivity's view fields to the views in a layout and releases them
 * again. The constructor looks up each id under the source view, checks its type, and names the
 * field in the exception when a view is missing or of the wrong class. unbind later sets every one
 * of those fields back to null and may be called only once.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BuildeCardDetailActivity_ViewBinding implements Unbinder {
  private BuildeCardDetailActivity target;

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id stops binding with an exception instead of leaving a
    // null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
    target.tv_provinces_city = Utils.findRequiredViewAsType(source, R.id.tv_provinces_city, "field 'tv_provinces_city'", TextView.class);
    target.tv_intention_car = Utils.findRequiredViewAsType(source, R.id.tv_intention_car, "field 'tv_intention_car'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_clue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tv_clue'", TextView.class);
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildeCardDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once unbind
    // has run.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.rlBuyCarTime = null;
    target.tv_provinces_city = null;
    target.tv_intention_car = null;
    target.tv_user_name = null;
    target.tv_phone = null;
    target.tv_buy_car_time = null;
    target.tv_file = null;
    target.tv_clue = null;
    target.tv_updata = null;
    target.rbBoy = null;
    target.rbGirl = null;
  }
}
