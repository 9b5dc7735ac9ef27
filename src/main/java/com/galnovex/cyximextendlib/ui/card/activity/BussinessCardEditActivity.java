/*
 * Edits the card handed over by the display screen; only the WeChat id and the avatar can change,
 * and the other fields are shown from the incoming MyCardInfoBean. initData dereferences that
 * card, so getIntentData must already have read it from the intent extras. A new WeChat id comes
 * back from a child screen under request code 4. A new avatar goes through camera or album, a crop
 * step and an upload whose returned URL replaces avatar. Save sends the current WeChat text and
 * avatar to the presenter and closes the screen only after the update succeeds.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardEditPresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.io.File;

public class BussinessCardEditActivity extends BaseActivity<BussinessCardEditPresenter> implements BussinessCardEditContract.View {
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_job)
    TextView tvJob;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_qq)
    TextView tvQq;
    @BindView(R2.id.tv_wechat)
    TextView tvWechat;
    @BindView(R2.id.btn_save)
    Button btnSave;
    @BindView(R2.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R2.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R2.id.iv_person_data_portrait)
    CircleImageView ivPersonDataPortrait;
    /**
     * Card read from the extras under BUSSINESS_CARD_BEAN; it stays null when the intent has no
     * extras.
     */
    MyCardInfoBean mBussinessCardBean;
    /**
     * Extra key that carries the current WeChat id to the info screen.
     */
    public static final String WECHAT_NUM = "wechatNum";


    /**
     * Avatar URL to be saved. It starts as the incoming card's avatar, stays null if that avatar
     * is empty, and is replaced by each successful upload.
     */
    String avatar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_card_edit;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mBussinessCardBean = mBundle.getParcelable(BussinessCardActivity.BUSSINESS_CARD_BEAN);
        }
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(R.color.blue_2089F9), 1.0f);
        mTitleTv.setText(StringUtils.getString(R.string.card_activity_title));
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(v -> BussinessCardEditActivity.this.onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        initData();
        initListener();
    }

    private void initData() {
        tvUserName.setText(mBussinessCardBean.getName());
        tvJob.setText(mBussinessCardBean.getBrokerRule());
        tvCompanyName.setText(mBussinessCardBean.getDealerShortName());
        tvPhoneNum.setText(mBussinessCardBean.getPhone());
        tvAddress.setText(mBussinessCardBean.getDealerContactAddress());
        if (!Judge.isEmpty(mBussinessCardBean.getAvatar())) {
            Glide.with(getActivity()).load(mBussinessCardBean.getAvatar()).into(ivPersonDataPortrait);
            avatar = mBussinessCardBean.getAvatar();
        }
        // An empty WeChat shows the card_no_setting placeholder in a lighter gray.
        // postUpdateBussinessCardInfo later turns that placeholder back into an empty string.
        if (Judge.isEmpty(mBussinessCardBean.getWeChat())) {
            tvWechat.setTextColor(StringUtils.getColor(R.color.gray_c3c3c3));
            tvWechat.setText(StringUtils.getString(R.string.card_no_setting));
        } else {
            tvWechat.setTextColor(StringUtils.getColor(R.color.gray_70767f));
            tvWechat.setText(mBussinessCardBean.getWeChat());
        }

    }

    private void initListener() {
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(BussinessCardEditActivity.this, BussinessCardEditInfoActivity.class);
                Bundle mBundle = new Bundle();
                //传参
                mBundle.putString(WECHAT_NUM, mBussinessCardBean.getWeChat());
                mIntent.putExtras(mBundle);
                // Request code 4 is matched in onActivityResult, which reads the new value from
                // the wechatNum extra.
                startActivityForResult(mIntent, 4);
            }
        });
        ivPersonDataPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //头像点击事件
                CustomDialogUtils.getInstance(getContext()).ShowCustomeDialogTwo("", StringUtils.getString(R.string.dialog_camera),
                        StringUtils.getString(R.string.dialog_photo_album), new DlgCallback() {
                            @Override
                            public void sure(Object data) {
                                // The dialog lists camera first and album second: type 1 starts
                                // selectPicFromCamera, type 2 starts selectPicFromLocal, and any
                                // other value does nothing.
                                int type = (Integer) data;
                                if (type == 1) {
                                    ActivityUtils.getInstance(getActivity()).selectPicFromCamera();
                                } else if (type == 2) {
                                    ActivityUtils.getInstance(getActivity()).selectPicFromLocal();
                                }
                            }

                            @Override
                            public void cancel(Object data) {

                            }
                        });

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postUpdateBussinessCardInfo();
            }
        });
    }

    private void postUpdateBussinessCardInfo() {
        String wechat = tvWechat.getText().toString();
        // Compares against the placeholder text, so an unset WeChat is sent as an empty string
        // rather than as the placeholder label.
        if (wechat.equals(StringUtils.getString(R.string.card_no_setting))) {
            wechat = "";
        }
        // avatar may still be null here if the card had none and no upload has finished.
        getPresenter().postUpdateBussinessCardInfo(wechat, avatar);
    }

    /**
     * Cache file name of the latest cropped avatar, in the form <current millis>.JPEG, so each
     * crop gets its own name.
     */
    String localImg;

    private void uploadHeadPic(File imageFile) {
        getPresenter().uploadPic(imageFile);
    }

    @Override
    public void showUpdateBussinessCardInfoSuccess(String data) {
        // Closes only after the presenter reports success; the display screen then reloads the
        // card in its own onResume.
        finish();
    }

    @Override
    public void showUploadPicSuccess(String data) {
        // The uploaded URL replaces avatar. If save is tapped before this arrives, the previous
        // avatar is sent.
        avatar = data;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a picked image Uri in data, which goes straight to the crop step.
        if (data != null && requestCode == 1) {
            // 调用裁剪
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(data.getData(), false);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // For request code 2 the image is read from temp.jpg in the cache directory rather
            // than from data, and only on RESULT_OK.
            File temp = new File(FileUtils.getCachePath(), "temp.jpg");
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(Uri.fromFile(temp), true);
        } else if (requestCode == 3) {
            if (data != null) {
                // Request code 3 is the crop result; it is handled only when data is present,
                // since setPicToView reads its bitmap bytes.
                setPicToView(data);
            }
        } else if (data != null && requestCode == 4) {
            // Request code 4 returns from the WeChat info screen; the new value replaces the
            // placeholder text and its lighter color.
            String wechatNum = data.getStringExtra("wechatNum");
            tvWechat.setTextColor(getResources().getColor(R.color.gray_70767f));
            tvWechat.setText(wechatNum);
        }
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        if (Judge.isEmpty(picdata)) {
            return;
        }
        /**
         * 不进行压缩
         */
        byte[] bis = picdata.getByteArrayExtra("bitmap");
        // The cropped image arrives as encoded bytes under the bitmap extra and is decoded here at
        // full size.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);

        localImg = System.currentTimeMillis() + ".JPEG";
        if (bitmap != null) {
            // The upload receives the File from saveBitmapReturnFile. The local preview below
            // appears at once, before the upload's URL reaches showUploadPicSuccess.
            FileUtils.saveBitmap(bitmap, localImg);
            FileUtils.Bitmap2Base64(bitmap);
            uploadHeadPic(FileUtils.saveBitmapReturnFile(bitmap, localImg));
            //显示本地保存的头像
            Glide.with(getActivity()).load("file:/" + FileUtils.getCachePath() + localImg).placeholder(R.mipmap.icon_user_head_potrait).into(ivPersonDataPortrait);
        }
    }

}
