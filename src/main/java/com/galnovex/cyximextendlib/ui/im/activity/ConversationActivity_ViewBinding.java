/*
 * Attaches ConversationActivity's view fields to its layout and detaches them again. Most fields
 * are plain required lookups by id. Four views, the toolbar right icon, ll_materiel, rl_top and
 * img_callphone, also get click listeners that pass the clicked view to the activity's single
 * onClick. Those four views are kept in this object's fields so unbind can remove their listeners
 * after nulling the activity's fields, and unbind may run only once.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Kept only so unbind can clear the listener set on that view; the activity's own field is
   * nulled separately.
   */
  private View rightIvView;

  private View llMaterielView;

  private View rlTopView;

  private View imgCallphoneView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Binds against the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // The view is fetched once and cast separately, so the same instance serves as the typed
    // field, the stored listener view and the listener's owner. For a missing id, the exception
    // message names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.common_toolbar_right_iv, "field 'mRightIv' and method 'onClick'");
    target.mRightIv = Utils.castView(view, R.id.common_toolbar_right_iv, "field 'mRightIv'", ImageView.class);
    rightIvView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the re-enable it posts
    // after the previous click has run, so a fast double tap reaches onClick only once. target is
    // final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ekBoard = Utils.findRequiredViewAsType(source, R.id.ek_board, "field 'ekBoard'", SimpleUserdefEmoticonsKeyBoard.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_materielsource = Utils.findRequiredViewAsType(source, R.id.tv_materielsource, "field 'tv_materielsource'", TextView.class);
    target.tv_materiel = Utils.findRequiredViewAsType(source, R.id.tv_materiel, "field 'tv_materiel'", TextView.class);
    // The local view variable is reused for each clickable view. It must be stored in its own
    // field before it is reassigned, or unbind could not reach that view.
    view = Utils.findRequiredView(source, R.id.ll_materiel, "field 'll_materiel' and method 'onClick'");
    target.ll_materiel = Utils.castView(view, R.id.ll_materiel, "field 'll_materiel'", LinearLayout.class);
    llMaterielView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_msg_from = Utils.findRequiredViewAsType(source, R.id.iv_msg_from, "field 'iv_msg_from'", ImageView.class);
    target.tvFromType = Utils.findRequiredViewAsType(source, R.id.tv_from_type, "field 'tvFromType'", TextView.class);
    target.tvIntentLevel = Utils.findRequiredViewAsType(source, R.id.tv_intentLevel, "field 'tvIntentLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_callphone, "field 'img_callphone' and method 'onClick'");
    target.img_callphone = Utils.castView(view, R.id.img_callphone, "field 'img_callphone'", ImageView.class);
    imgCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNormalPhone = Utils.findRequiredViewAsType(source, R.id.tv_normal_phone, "field 'tvNormalPhone'", TextView.class);
    target.rl_moreinfo = Utils.findRequiredViewAsType(source, R.id.rl_moreinfo, "field 'rl_moreinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the stored views stay set until their listeners are removed below.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRecyclerView = null;
    target.ekBoard = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tv_car_type = null;
    target.tv_buy_car_time = null;
    target.tv_remark = null;
    target.tv_materielsource = null;
    target.tv_materiel = null;
    target.ll_materiel = null;
    target.iv_msg_from = null;
    target.tvFromType = null;
    target.tvIntentLevel = null;
    target.rl_top = null;
    target.img_callphone = null;
    target.tvNormalPhone = null;
    target.rl_moreinfo = null;

    // The listeners hold the captured activity, so they are removed here. Without this, a click
    // after unbind would still call onClick on an activity whose fields are null.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    llMaterielView.setOnClickListener(null);
    llMaterielView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    imgCallphoneView.setOnClickListener(null);
    imgCallphoneView = null;
  }
}
