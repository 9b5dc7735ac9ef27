/*
 * Shows a business card with a mini-program QR code and lets the user save the screen to the
 * system gallery. The card data comes from a Parcelable "bussinessCardEntity" extra. When that
 * extra is absent, the card is fetched through the presenter's loadBussinessCardInfo instead. The
 * QR code is always requested from the presenter. Both results come back through the contract
 * callbacks showQrcodeUrlByTypeSuccess and showBussinessCardInfoSuccess, which fill the views.
 * Saving first asks for storage write permission, then captures the screen into the gallery.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessSmallProgramPresenter;
import com.galnovex.cyximextendlib.utils.BitmapUtil;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

/**
 * 小程序名片
 */

public class BussinessSmallProgramActivity extends BaseActivity<BussinessSmallProgramPresenter> implements BussinessSmallProgramContract.View {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;

    @BindView(R2.id.btn_save_card)
    Button btnSaveCard;

    @BindView(R2.id.iv_erweima)
    ImageView ivErweima;

    @BindView(R2.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_company)
    TextView tv_company;
    @BindView(R2.id.tv_role)
    TextView tv_role;

    /**
     * Set only from the intent extras. A card fetched from the presenter is displayed but never
     * stored in this field.
     */
    BrokerInfoBean mCardBean;
    //图片base64 不带base64前缀
    String smallProgressPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_small_program;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentBundle();
    }

    private void getIntentBundle() {
        //从Intent中获取名片数据
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Stays null when the extra is missing, and that null later sends initEventAndData
            // down the presenter-fetch branch.
            mCardBean = mBundle.getParcelable("bussinessCardEntity");
        }
    }

    @Override
    protected void initToolbar() {
//        设置状态栏透明并且toolbar上移
        StatusBarUtil.immersive(getWindow());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTitleTv.setText(StringUtils.getString(R.string.card_activity_code));

        mToolbarLine.setVisibility(View.GONE);

        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        // A transparent toolbar, together with the immersive status bar, lets the page background
        // show behind the title and the back icon.
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.transparent));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));

        mToolbar.setNavigationOnClickListener(v -> BussinessSmallProgramActivity.this.onBackPressed());

    }

    @Override
    protected void initEventAndData() {
        initListener();
        // The QR code is requested no matter where the card data comes from.
        getSmallProssPic();


        // A card passed in by the caller is shown at once with no network request. Only a missing
        // card triggers the presenter fetch.
        if (mCardBean != null) {
            setData(mCardBean);
        } else {
            getBussinessCardInfo();
        }

    }

    private void setData(BrokerInfoBean mCardBean) {
        // The default portrait icon shows while the head image loads, and the circle transform
        // crops the image round.
        Glide.with(BussinessSmallProgramActivity.this)
                .load(mCardBean.getHeadImg())
                .placeholder(getResources().getDrawable(R.mipmap.icon_user_head_potrait))
                .transform(new GlideCircleTransform(getContext()))
                .into(iv_head_portrait);
        tv_name.setText(mCardBean.getUserName());
        // The role is read from the shared preferences under "roleName", not from the card. It is
        // empty when nothing is stored there, even for a fetched card.
        String roleName = SPUtils.getDmsSP(this).getString("roleName", "");
        tv_role.setText(roleName);
        tv_company.setText(mCardBean.getDealerName());
    }

    private void initListener() {
        /**
         * 保存二维码
         */
        btnSaveCard.setOnClickListener(v -> {
            try {
                RxPermissionsUtil.check(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        //截图前隐藏按钮和标题栏
                        btnSaveCard.setVisibility(View.GONE);
                        mToolbar.setVisibility(View.GONE);
                        // The capture runs while the button and toolbar are hidden. They are shown
                        // again as soon as the save call returns, so the user sees them disappear
                        // only briefly.
                        FileUtils.saveToSystemGallery(getContext(), BitmapUtil.captureScreen(BussinessSmallProgramActivity.this));
                        btnSaveCard.setVisibility(View.VISIBLE);
                        mToolbar.setVisibility(View.VISIBLE);
                        ToastUtils.showToastLong(getContext(), StringUtils.getString(R.string.toast_get_small_code_success));
                    }

                    @Override
                    public void onFailed() {
                        // A denied storage permission opens the permission manager dialog with the
                        // storage title instead of saving.
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_storage_title));
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while the permission check runs, including one from a
                // callback it invokes directly, ends in the failure toast.
                ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.toast_get_small_code_fail));
            }
        });

    }


    private void getBussinessCardInfo() {
        getPresenter().loadBussinessCardInfo();
    }

    /**
     * 商户小程序二维码
     */
    private void getSmallProssPic() {
        getPresenter().loadQrcodeUrlByType();
    }

    /**
     * 获取二维码成功
     *
     * @param success
     */
    @Override
    public void showQrcodeUrlByTypeSuccess(String success) {
        if (!Judge.isEmpty(success)) {
            // Strips the PNG data-URI prefix so only base64 remains, so
            // "data:image/png;base64,AAAA" becomes "AAAA". A string without the prefix passes
            // through unchanged. An empty reply skips this block and leaves the image view as it
            // was.
            smallProgressPic = success.replace("data:image/png;base64,", "");
            ivErweima.setImageBitmap(FileUtils.base64ToBitmap(smallProgressPic));
        }
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean data) {
        // An empty card leaves the views as they were.
        if (!Judge.isEmpty(data)) setData(data);
    }
}
