/*
 * Binds CreatePosterActivity's nine view fields by resource id and wires the upload layout's click
 * to onViewClicked. unbind clears the fields, detaches that click listener and drops the target.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CreatePosterActivity_ViewBinding implements Unbinder {
  private CreatePosterActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View cpaLlUploadView;

  @UiThread
  public CreatePosterActivity_ViewBinding(CreatePosterActivity target) {
    // Searches from the window's decor view, so the views must already be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePosterActivity_ViewBinding(CreatePosterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and the quoted name appears in
    // that message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.cpaIvPosterImage = Utils.findRequiredViewAsType(source, R.id.cpa_iv_posterImage, "field 'cpaIvPosterImage'", ImageView.class);
    target.cpaIvSmallCode = Utils.findRequiredViewAsType(source, R.id.cpa_iv_smallCode, "field 'cpaIvSmallCode'", ImageView.class);
    target.cpaTvUserName = Utils.findRequiredViewAsType(source, R.id.cpa_tv_userName, "field 'cpaTvUserName'", TextView.class);
    target.cpaTvPhone = Utils.findRequiredViewAsType(source, R.id.cpa_tv_phone, "field 'cpaTvPhone'", TextView.class);
    target.cpaTvCompany = Utils.findRequiredViewAsType(source, R.id.cpa_tv_company, "field 'cpaTvCompany'", TextView.class);
    target.cpaTvAddress = Utils.findRequiredViewAsType(source, R.id.cpa_tv_address, "field 'cpaTvAddress'", TextView.class);
    target.cpaCvPosterView = Utils.findRequiredViewAsType(source, R.id.cpa_cv_posterView, "field 'cpaCvPosterView'", CardView.class);
    // The description names the method that needs this view and is used in the error raised if the
    // id is absent.
    View view = Utils.findRequiredView(source, R.id.cpa_ll_upload, "method 'onViewClicked'");
    cpaLlUploadView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePosterActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.cpaIvPosterImage = null;
    target.cpaIvSmallCode = null;
    target.cpaTvUserName = null;
    target.cpaTvPhone = null;
    target.cpaTvCompany = null;
    target.cpaTvAddress = null;
    target.cpaCvPosterView = null;

    // Removing the listener stops the view from holding the anonymous class that refers to the
    // activity.
    cpaLlUploadView.setOnClickListener(null);
    cpaLlUploadView = null;
  }
}
