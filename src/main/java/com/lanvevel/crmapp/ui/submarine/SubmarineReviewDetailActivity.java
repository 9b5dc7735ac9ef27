/*
 * Shows the details of one defeat-review record passed as "bean" and lets the reviewer either hand
 * the customer to a broker or agree to the defeat. initDataBeforeView reads the record's ids.
 * initView passes the clue, user and customer ids to a tabbed pager and requests the customer
 * details by business id. setSubmarineInfo fills the header, keeps the detail bean and broadcasts
 * the user and clue ids over EventBus. Agreeing opens a dialog whose text goes to setAgreeOrFail,
 * which merges fields from both beans into one request. That method does nothing until
 * setSubmarineInfo has stored non-null details.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.submarine.fragment.SubmarinePagerAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewDetailContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReviewDetailModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineReviewDetailPresenter;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.dialog.AgreeFailDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:潜客订单 -- 战败审核详情
 */

public class SubmarineReviewDetailActivity extends FonBaseTitleActivity implements
        SubmarineReviewDetailContract.View, View.OnClickListener {

    /**
     * Holds the record's customer business id; it is the only argument of the detail request.
     */
    private String submarine_id;
    private String mClueId;
    private String mActionId;
    private String userId;
    /**
     * Decides whether the assign and agree bar is shown.
     */
    private String mReviewType;
    private SubmarineReviewDetailContract.Presenter mPresenter;
    /**
     * Shared by every setTabTextStyle call; it is cleared and refilled each time.
     */
    private SpannableStringBuilder mSsb = new SpannableStringBuilder();
    private TextView mTvName;
    private TextView mTvPhone, mTvDate, mTvRemark;
    private LinearLayout llBottom;
    private TextView tvAssigned;
    private TextView tvAgree;
    private ReviewInfoBean reviewInfoBean;
    /**
     * Stays null until setSubmarineInfo receives data, and setAgreeOrFail checks it first.
     */
    private SubmarineDetailedBean submarineDetailedBean;
    private AgreeFailDialog dialog;
    /**
     * Request object kept across submissions. An optional date that is empty keeps whatever a
     * previous call stored in it.
     */
    private ReviewPotenCusRecordParameter createParams = new ReviewPotenCusRecordParameter();

    @Override
    public void setPresenter(SubmarineReviewDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineReviewDetailPresenter(this, new SubmarineReviewDetailModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_review_detail_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        reviewInfoBean = (ReviewInfoBean) getIntent().getSerializableExtra("bean");
        submarine_id = reviewInfoBean.getCUSTOMER_BUSINESS_ID();
        mClueId = reviewInfoBean.getCLUE_RECORD_ID();
        mActionId = reviewInfoBean.getACTION_ID();
        mReviewType = reviewInfoBean.getREVIEW_TYPE();
        userId = reviewInfoBean.getUSER_ID();
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "战败审核详情");

        TabLayout tab = findViewById(R.id.sub_tab);
        ViewPager vp = findViewById(R.id.sub_vp);
        mTvName = findViewById(R.id.sub_tv_name);
        mTvPhone = findViewById(R.id.sub_tv_phone);
        mTvDate = findViewById(R.id.sub_tv_date);
        mTvRemark = findViewById(R.id.sub_tv_remark);
        llBottom = findViewById(R.id.ll_bottom);
        tvAssigned = findViewById(R.id.tv_assigned);
        tvAgree = findViewById(R.id.tv_agree);
        tvAssigned.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

        // The fragments receive the clue record, user and potential customer ids of the record.
        SubmarinePagerAdapter pagerAdapter = new SubmarinePagerAdapter(getSupportFragmentManager(), mClueId, userId, reviewInfoBean.getPOTENTIAL_CUSTOMERS_ID());
        vp.setAdapter(pagerAdapter);
        // The listener is added before setupWithViewPager, and it rebuilds the selected tab's
        // title in bold and the unselected tab's title in normal style.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab.setupWithViewPager(vp);

        // The action bar appears only for this exact review type code; any other value leaves the
        // screen read-only.
        if (mReviewType.equals("15381001")) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        showLoadingLayout();
        mPresenter.getSubmarineInfo(submarine_id);
    }

    private void setTabTextStyle(TabLayout.Tab tab, SubmarinePagerAdapter pagerAdapter, int typeface) {
        // Builds the styled title from the adapter's page title for the tab's position, not from
        // the tab's current text.
        CharSequence pageTitle = pagerAdapter.getPageTitle(tab.getPosition());
        mSsb.clear();
        mSsb.append(pageTitle);
        // The span covers the whole title, from index 0 to its length.
        mSsb.setSpan(new StyleSpan(typeface), 0, pageTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(mSsb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_assigned://进入客户分配页面
                Intent intent = new Intent(this, SubmarineReviewAssignActivity.class);
                // Forwards the same record so the assign screen can copy its identifiers.
                intent.putExtra("bean", reviewInfoBean);
                startActivity(intent);
                break;
            case R.id.tv_agree://同意战败
                dialog = new AgreeFailDialog(this, "同意战败", "请填写审核意见");
                dialog.setMyClickListener(new AgreeFailDialog.MyClickListener() {
                    @Override
                    public void onClick(View v, String content) {
                        // Sends a fixed review type code, and the dialog text becomes the review
                        // result.
                        setAgreeOrFail("15381002", content);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void setSubmarineInfo(SubmarineDetailedBean data) {
        if (data != null) {
            submarineDetailedBean = data;
            mTvName.setText(data.getCustomerName());
            String phone = data.getMobilePhone();
            if (!TextUtils.isEmpty(phone)) {
                // A non-empty number is masked by RegexUtils.mobileEncrypt; a null or empty one
                // shows "-".
                mTvPhone.setText(RegexUtils.mobileEncrypt(phone));
            } else {
                mTvPhone.setText("-");
            }
            String consultantAllotDate = data.getConsultantAllotDate();//分配时间
            // Keeps only the first ten characters of the allot date after the label; a null or
            // empty date shows "-".
            mTvDate.setText(TextUtils.isEmpty(consultantAllotDate) ? "建档：-" : "建档：" + consultantAllotDate.substring(0, 10));
            mTvRemark.setText(getString(R.string.submarine_remark) + ": " + data.getPotenCusRemark());
            String gender = data.getGender();
            if ("10021003".equals(gender)) {//未知
                // An unknown gender clears any icon left on the name view.
                mTvName.setCompoundDrawables(null, null, null, null);
            } else {
                //设置性别图标
                Drawable drawable = getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, so a 13dp square
                    // is set first; without bounds nothing would be visible.
                    drawable.setBounds(0, 0, SizeUtil.dp2px(this, 13), SizeUtil.dp2px(this, 13));
                    mTvName.setCompoundDrawables(null, null, drawable, null);
                    // The selector's state is false only for gender "10021001" and true for any
                    // other non-unknown code.
                    mTvName.setSelected(!"10021001".equals(gender));
                }
            }
            // The user id and clue record id are broadcast under codes 333 and 444 for EventBus
            // subscribers.
            EventBus.getDefault().post(new SampleEvent(333, data.getUserId()));
            EventBus.getDefault().post(new SampleEvent(444, data.getClueRecordId()));

        }
        // Runs even when data is null, so the loading layout never stays stuck on an empty
        // response.
        hideLoadingLayout();
    }

    private void setAgreeOrFail(String type, String content) {
        if (submarineDetailedBean == null) {
            return;
        }
        showLoadingLayout();
        // Customer identity and clue source come from the detail response; the action, level,
        // defeat and review fields below come from the intent record.
        createParams.dealerCode = submarineDetailedBean.getDealerCode();
        createParams.userId = submarineDetailedBean.getUserId();
        createParams.potentialCustomersId = submarineDetailedBean.getPotentialCustomersId();
        createParams.customerBusinessId = submarineDetailedBean.getCustomerBusinessId();
        createParams.clueSource = submarineDetailedBean.getClueSource();
        createParams.clueSourceType = submarineDetailedBean.getClueSourceType();
        // Each optional date string is parsed as a long and formatted by TimeUtil.yyyyMMDDHHMMSS;
        // empty strings are skipped.
        if (!StringUtil.isEmpty(reviewInfoBean.getPLAN_ACTION_DATE())) {
            createParams.planActionDate = TimeUtil.yyyyMMDDHHMMSS(Long.parseLong(reviewInfoBean.getPLAN_ACTION_DATE()));
        }
        createParams.planActionMode = reviewInfoBean.getPLAN_ACTION_MODE();
        createParams.originalLevel = reviewInfoBean.getORIGINAL_LEVEL();
        createParams.factIntentLevel = reviewInfoBean.getFACT_INTENT_LEVEL();
        if (!StringUtil.isEmpty(reviewInfoBean.getFACT_ACTION_DATE())) {
            createParams.factActionDate = TimeUtil.yyyyMMDDHHMMSS(Long.parseLong(reviewInfoBean.getFACT_ACTION_DATE()));
        }
        createParams.factActionMode = reviewInfoBean.getFACT_ACTION_MODE();
        createParams.scene = reviewInfoBean.getSCENE();
        if (!StringUtil.isEmpty(reviewInfoBean.getNEXT_ACTION_DATE())) {
            createParams.nextActionDate = TimeUtil.yyyyMMDDHHMMSS(Long.parseLong(reviewInfoBean.getNEXT_ACTION_DATE()));
        }
        createParams.nextActionMode = reviewInfoBean.getNEXT_ACTION_MODE();
        createParams.actionedRemark = reviewInfoBean.getACTIONED_REMARK();
        createParams.consultant = reviewInfoBean.getCONSULTANT();
        createParams.actionStatus = reviewInfoBean.getACTION_STATUS();
        createParams.actionType = reviewInfoBean.getACTION_TYPE();

        createParams.reviewType = type;
        // The review time is the device's current time in TimeUtil.DEFAULT_SDF, and the reviewer
        // is the signed-in employee from CrmApp.sUserBean.
        createParams.reviewTime = TimeUtil.getCurTimeString(TimeUtil.DEFAULT_SDF);
        createParams.reviewPerson = CrmApp.sUserBean.getEmployeeNo();
        createParams.reviewResult = content;
        createParams.oldActionId = reviewInfoBean.getOLD_ACTION_ID();
        createParams.actionId = reviewInfoBean.getACTION_ID();
        createParams.clueRecordId = reviewInfoBean.getCLUE_RECORD_ID();
        createParams.businessLoseId = reviewInfoBean.getBUSINESS_LOSE_ID();
        createParams.loseType = reviewInfoBean.getLOSE_TYPE();
        createParams.loseReason = reviewInfoBean.getLOSE_REASON();
        createParams.loseModel = reviewInfoBean.getLOSE_MODEL();
        createParams.loseReasonRemark = reviewInfoBean.getLOSE_REASON_REMARK();

        // The loading layout shown above is hidden in setReviewPotenCusRecord when the call
        // succeeds.
        mPresenter.getReviewPotenCusRecord(createParams);
    }

    @Override
    public void setReviewPotenCusRecord(ReviewPotenCusRecordBean data) {
        hideLoadingLayout();
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
        // Posts the same 994 event as the assign screen, then closes this detail screen.
        EventBus.getDefault().post(new SampleEvent(994));
        ToastUtils.showCenter(this, "战败审核同意成功");
        finish();
    }
}
