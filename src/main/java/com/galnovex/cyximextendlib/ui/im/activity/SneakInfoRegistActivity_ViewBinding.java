/*
 * Connects the views of the SneakInfoRegistActivity form to its fields: the toolbar and title, the
 * province and buy-car-time rows, the name, sex, phone, intention-car and remarks inputs, and the
 * cancel and save buttons. The constructor finds each view by id in a root view and casts it to
 * the field's type. unbind sets the same eighteen fields back to null and can run only once.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.ClearableEditText;
import com.galnovex.cyximextendlib.R;

public class SneakInfoRegistActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private SneakInfoRegistActivity target;

  @UiThread
  public SneakInfoRegistActivity_ViewBinding(SneakInfoRegistActivity target) {
    // Uses the whole window decor view as the search root, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SneakInfoRegistActivity_ViewBinding(SneakInfoRegistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different class, and
    // the quoted field name appears in that error message. A layout missing one of these ids
    // therefore fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.rlProvinces = Utils.findRequiredViewAsType(source, R.id.rl_provinces, "field 'rlProvinces'", RelativeLayout.class);
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    // The two RadioButtons and their RadioGroup are bound as three separate fields.
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'rgSelectSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etIntentionCar = Utils.findRequiredViewAsType(source, R.id.et_intention_car, "field 'etIntentionCar'", ClearableEditText.class);
    target.ivBuyCarTime = Utils.findRequiredViewAsType(source, R.id.iv_buy_car_time, "field 'ivBuyCarTime'", ImageView.class);
    target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rlCarIndex = Utils.findRequiredViewAsType(source, R.id.rl_car_index, "field 'rlCarIndex'", RelativeLayout.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SneakInfoRegistActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds these
    // views after unbind.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.rlProvinces = null;
    target.rlBuyCarTime = null;
    target.etUserName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgSelectSex = null;
    target.etPhone = null;
    target.etIntentionCar = null;
    target.ivBuyCarTime = null;
    target.tvBuyCarTime = null;
    target.etRemarks = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.rlCarIndex = null;
    target.tvCarSelect = null;
    target.tvProvinces = null;
  }
}
