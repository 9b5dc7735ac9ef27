/*
 * Previews a poster built from extras passed in by the caller: poster image, optional QR code
 * image, name, phone and company, with the address filled in later from a card-info callback.
 * Tapping upload hands the whole poster card view to the presenter for saving and upload. The
 * returned image URL is then bound through the presenter, and on success the user is sent to
 * MyPosterActivity and this screen closes.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CreatePosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CreatePosterPresenter;

/**
 * 创建海报界面
 */
public class CreatePosterActivity extends BaseActivity<CreatePosterPresenter> implements CreatePosterContract.View {

  @BindView(R2.id.common_toolbar_title_tv)
  TextView mToolbarTitle;
  @BindView(R2.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R2.id.cpa_iv_posterImage)
  ImageView cpaIvPosterImage;
  @BindView(R2.id.cpa_iv_smallCode)
  ImageView cpaIvSmallCode;
  @BindView(R2.id.cpa_tv_userName)
  TextView cpaTvUserName;
  @BindView(R2.id.cpa_tv_phone)
  TextView cpaTvPhone;
  @BindView(R2.id.cpa_tv_company)
  TextView cpaTvCompany;
  @BindView(R2.id.cpa_tv_address)
  TextView cpaTvAddress;
  @BindView(R2.id.cpa_cv_posterView)
  CardView cpaCvPosterView;

  /**
   * These default to empty strings, so the text views get empty text when no extras arrive.
   */
  private String userName = "";
  private String userAccount = "";
  private String currentPositionName = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_create_poster;
  }

  @Override
  protected void initToolbar() {
    StatusBarUtil.darkMode(this, true);
    setSupportActionBar(mToolbar);
    // Hides the action bar's own title so that only the custom title view shows.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mToolbarTitle.setText("预览");
    mToolbar.setNavigationOnClickListener(v -> finish());
  }

  @Override
  protected void initEventAndData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // 获取用户数据
      String posterUrl = bundle.getString("imageUrl");
      String registeredAddress2Url = bundle.getString("registeredAddress2Url");

      userName = bundle.getString("userName");
      userAccount = bundle.getString("userAccount");
      currentPositionName = bundle.getString("currentPositionName");
      // 设置数据
      ImageLoader.getInstance().loadImage(this, posterUrl, cpaIvPosterImage);
      // The QR image is loaded from a URL only when one was passed; otherwise cpaIvSmallCode keeps
      // whatever onSmallAppCodeResult or the layout gives it.
      if (!TextUtils.isEmpty(registeredAddress2Url)) {
        Glide.with(this).load(registeredAddress2Url).into(cpaIvSmallCode);
      }
    }

    cpaTvPhone.setText(userAccount);
    cpaTvUserName.setText(userName);
    cpaTvCompany.setText(currentPositionName);
  }

  @OnClick(R2.id.cpa_ll_upload)
  public void onViewClicked() {
    // The whole poster card view is passed, so whatever is shown inside it at tap time is what the
    // presenter receives.
    getPresenter().savePosterFileUpload(cpaCvPosterView);
  }

  /*************************************  P层返回结果   *************************************/

  @Override
  public void onMyCardInfoResult(BrokerInfoBean cardInfo) {
    // Null card info leaves the address text unchanged.
    if (cardInfo == null) return;
    cpaTvAddress.setText(cardInfo.getAddress());
  }

  @Override
  public void onSmallAppCodeResult(Bitmap bitmap) {
    cpaIvSmallCode.setImageBitmap(bitmap);
  }

  /**
   * Second step of the upload chain: the URL returned by the upload is bound as the poster, and
   * onBindResult follows on success.
   */
  @Override
  public void onUploadResult(String imageUrl) {
    // 上传得到图片地址后绑定海报
    getPresenter().reqBindPoster(imageUrl);
  }

  @Override
  public void onBindResult() {
    ToastUtil.s("添加成功");
    // Opens the poster list and then finishes, so going back from that list does not return to
    // this preview.
    startToActivity(MyPosterActivity.class);
    finish();
  }
}
