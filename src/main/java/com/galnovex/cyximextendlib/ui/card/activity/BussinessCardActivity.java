/*
 * Shows the signed-in broker's business card and offers three actions: edit, share and the
 * mini-program QR code. Every onResume asks the presenter to reload the card. The presenter
 * answers through showBussinessCardInfoSuccess, which stores the BrokerInfoBean in
 * mBussinessCardBean and fills the views. The edit and QR clicks read that stored bean, so edit is
 * ignored until a load has succeeded. The share click builds its link and greeting from config
 * values and stored preferences, not from the loaded card.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardPresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.cyximextendlib.utils.BuildConfigUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

public class BussinessCardActivity extends BaseActivity<BussinessCardPresenter> implements BussinessCardContract.View {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;
    @BindView(R2.id.btn_edit_card)
    Button mEditCardBtn;
    @BindView(R2.id.btn_share_card)
    Button mShareCardBtn;
    @BindView(R2.id.tv_name)
    TextView mNameTv;
    @BindView(R2.id.tv_job)
    TextView mJobTv;
    @BindView(R2.id.tv_company)
    TextView mCompanyTv;
    @BindView(R2.id.tv_phone_num)
    TextView mPhoneNumTv;
    @BindView(R2.id.tv_wechat_num)
    TextView mWechatNumTv;
    @BindView(R2.id.tv_address_num)
    TextView mAddressNumTv;
    @BindView(R2.id.rl_wechat)
    LinearLayout mWechatRl;
    @BindView(R2.id.iv_portrait)
    CircleImageView mPortraitIv;
    @BindView(R2.id.iv_small_program)
    ImageView mSmallProgramIv;
    /**
     * Last card delivered by the presenter. It is null until the first successful load and is
     * replaced on every reload triggered by onResume.
     */
    BrokerInfoBean mBussinessCardBean;
    /**
     * Extra key shared with the edit screen and the mini-program screen; the edit screen reads its
     * card back under this key.
     */
    public static final String BUSSINESS_CARD_BEAN = "bussinessCardEntity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_card;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(R.string.card_activity_title));
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(R.color.blue_2089F9),1.0f);
        // Starts hidden and is shown only once a loaded card carries a non-empty WeChat value.
        mWechatRl.setVisibility(View.GONE);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(v -> BussinessCardActivity.this.onBackPressed());
    }

    /**
     * Only listeners are wired here. The card itself is loaded in onResume, so coming back from
     * the edit screen fetches it again.
     */
    @Override
    protected void initEventAndData() {
        initListener();
    }

    /**
     * 获取名片信息
     */
    private void getBussinessCardInfo() {
        getPresenter().loadBussinessCardInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBussinessCardInfo();
    }

    private void initListener() {
        mEditCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps and ignores any tap before a card has loaded, because
                // getShownCard dereferences mBussinessCardBean.
                if (ClickFilterUtil.isFastDoubleClick() == false && mBussinessCardBean != null) {
                    // Starts the edit screen through an implicit action, and setPackage limits the
                    // match to components of this app's own package.
                    Intent intent = new Intent("intent.action.MyIdentityCardActivity");
                    intent.setPackage(getPackageName());
                    intent.putExtra(BUSSINESS_CARD_BEAN, getShownCard());
                    startActivity(intent);
                }
            }
        });

        mShareCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //小程序跳转
                String userName = (String) BuildConfigUtils.getConfigValue("WX_SMALL_APP");
                String minPath = "pages/homePage/homePage";
                String employee_name = SPUtils.get("employee_name");
                String thumb = "https://cdn.example/20191202/71417cb6982049e4b2a51e6c61e7a457.png";
                // An empty H5_ID falls back to the path segment im_h5.
                String h5Id = BuildConfigUtils.getConfigValue("H5_ID").toString();
                if (Judge.isEmpty(h5Id)) {
                    h5Id = "im_h5";
                }
                // Example: with h5Id im_h5 the link becomes
                // BASE_URL/im_h5/cyx/wechat/share.html?userToken=…&appId=…&roleCode=&roleName=&shareTime=<current
                // millis>. The role parameters are always empty, and shareTime changes on every
                // tap.
                String bussinessH5Url = ApiAdress.BASE_URL + "/" + h5Id + "/cyx/wechat/share.html?" +
                        "userToken=" + SPUtils.get("user_token") +
                        "&appId=" + SPUtils.get("app_source") +
                        "&roleCode=&roleName=&shareTime=" + System.currentTimeMillis();
                // Hands the share dialog the mini-program id, its home page path, a greeting
                // naming the stored employee_name, the thumbnail URL and the H5 link.
                CustomDialogUtils.getInstance(mActivity).ShowCustomeShareDialog(true, userName, minPath, "您好，我是" + employee_name + "，这是我的名片，请您惠存!", thumb, "", bussinessH5Url);
            }
        });

        mSmallProgramIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至小程序名片二维码
                Bundle mBundle = new Bundle();
                // Passes the currently held card to the QR screen as it is, even if no load has
                // finished yet.
                mBundle.putParcelable(BUSSINESS_CARD_BEAN, mBussinessCardBean);
                startToActivity(BussinessSmallProgramActivity.class, mBundle);
            }
        });
    }

    /**
     * 编辑页读取的名片（MyCardInfoBean），取自当前显示的名片
     */
    private MyCardInfoBean getShownCard() {
        // Copies the displayed card into the MyCardInfoBean shape that the edit screen reads its
        // fields from.
        MyCardInfoBean card = new MyCardInfoBean();
        card.setName(mBussinessCardBean.getUserName());
        // The job is taken from the job text view, which holds the stored roleName, because
        // BrokerInfoBean is not the source of the job line.
        card.setBrokerRule(mJobTv.getText().toString());
        card.setDealerShortName(mBussinessCardBean.getDealerName());
        card.setPhone(mBussinessCardBean.getPhone());
        card.setDealerContactAddress(mBussinessCardBean.getAddress());
        card.setAvatar(mBussinessCardBean.getHeadImg());
        card.setWeChat(mBussinessCardBean.getWeChat());
        return card;
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean data) {
        // Empty or null data leaves the previous card and all views unchanged.
        if (!Judge.isEmpty(data)) {
            mBussinessCardBean = data;
            if (!Judge.isEmpty(data.getHeadImg())) {
                Glide.with(mActivity).load(data.getHeadImg()).into(mPortraitIv);
                // Besides showing the avatar, also stores its URL in preferences under user_pic.
                SPUtils.save("user_pic", data.getHeadImg());
            }
            //若微信信息不为空，则LinearLayout显示
            if (!Judge.isEmpty(mBussinessCardBean.getWeChat())) {
                mWechatRl.setVisibility(View.VISIBLE);
                mWechatNumTv.setText(mBussinessCardBean.getWeChat());
            } else {
                mWechatRl.setVisibility(View.GONE);
            }
            mNameTv.setText(mBussinessCardBean.getUserName());

            // The job line comes from roleName in the preferences returned by SPUtils.getDmsSP,
            // defaulting to an empty string.
            String roleName = SPUtils.getDmsSP(this).getString("roleName", "");
            mJobTv.setText(roleName);
            mCompanyTv.setText(mBussinessCardBean.getDealerName());
            mPhoneNumTv.setText(mBussinessCardBean.getPhone());
            mAddressNumTv.setText(mBussinessCardBean.getAddress());

        }
    }
}
