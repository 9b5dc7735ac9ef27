/*
 * Shows one test-drive evaluation without editing it. Each launch helper puts an item id under
 * "itemId", and initDataBeforeView reads that id and asks the presenter for the evaluation. The
 * presenter calls setTestDriveEvaluationByIdSuccess back with the result, which fills the header
 * fields, ten star bars each paired with a satisfaction label, a purchase-timing label and an
 * advice field. Every view that callback writes is bound in initView, so the result must arrive
 * after initView has run.
 */
package com.lanvevel.crmapp.ui.drive;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveEvaluationBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAssessContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveAssessModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveAssessPresenterFr;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.widget.RatingBarWidget;

public class TestDriveAssessActivity extends MvpBaseTitleActivity<TestDriveAssessModelFr, TestDriveAssessContractFr.View, TestDriveAssessPresenterFr> implements TestDriveAssessContractFr.View {

    /**
     * This overload passes the result's plan id, which is the drive's item id, under "itemId".
     */
    public static void launch(Context context, AddTestDriveResultParameter bean) {
        Intent intent = new Intent(context, TestDriveAssessActivity.class);
        intent.putExtra("itemId", bean.getPlanId());
        context.startActivity(intent);
    }

    /**
     * Takes the item id directly; both overloads use the same "itemId" key that initDataBeforeView
     * reads.
     */
    public static void launch(Context context, String itemId) {
        Intent intent = new Intent(context, TestDriveAssessActivity.class);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_assess_activity;
    }

    /**
     * ratingBar to ratingBar10 pair with tv_RatingBar to tv_RatingBar10 by number, while
     * tv_RatingBar11 and tv_RatingBar12 have no bar and show the purchase timing and the advice.
     */
    private TextView tvModel;
    private TextView tvCustomerName;
    private TextView tvMobile;
    private TextView tvDriveStartAt;
    private TextView tvDriveType;
    private RatingBarWidget ratingBar;
    private RatingBarWidget ratingBar2;
    private RatingBarWidget ratingBar3;
    private RatingBarWidget ratingBar4;
    private RatingBarWidget ratingBar5;
    private RatingBarWidget ratingBar6;
    private RatingBarWidget ratingBar7;
    private RatingBarWidget ratingBar8;
    private RatingBarWidget ratingBar9;
    private RatingBarWidget ratingBar10;
    private TextView tv_RatingBar;
    private TextView tv_RatingBar2;
    private TextView tv_RatingBar3;
    private TextView tv_RatingBar4;
    private TextView tv_RatingBar5;
    private TextView tv_RatingBar6;
    private TextView tv_RatingBar7;
    private TextView tv_RatingBar8;
    private TextView tv_RatingBar9;
    private TextView tv_RatingBar10;
    private TextView tv_RatingBar11;
    private TextView tv_RatingBar12;

    @Override
    protected void initView() {
        initToolbar(R.id.drive_assess_tb, "试乘试驾评价");
        tvModel = findViewById(R.id.tv_brand_series_model);
        tvCustomerName = findViewById(R.id.tv_customerName);
        tvMobile = findViewById(R.id.tv_mobile);
        tvDriveStartAt = findViewById(R.id.tv_driveStartAt);
        tvDriveType = findViewById(R.id.tv_driveType);
        ratingBar = findViewById(R.id.ratingBar);
        ratingBar2 = findViewById(R.id.ratingBar2);
        ratingBar3 = findViewById(R.id.ratingBar3);
        ratingBar4 = findViewById(R.id.ratingBar4);
        ratingBar5 = findViewById(R.id.ratingBar5);
        ratingBar6 = findViewById(R.id.ratingBar6);
        ratingBar7 = findViewById(R.id.ratingBar7);
        ratingBar8 = findViewById(R.id.ratingBar8);
        ratingBar9 = findViewById(R.id.ratingBar9);
        ratingBar10 = findViewById(R.id.ratingBar10);

        tv_RatingBar = findViewById(R.id.tv_RatingBar);
        tv_RatingBar2 = findViewById(R.id.tv_RatingBar2);
        tv_RatingBar3 = findViewById(R.id.tv_RatingBar3);
        tv_RatingBar4 = findViewById(R.id.tv_RatingBar4);
        tv_RatingBar5 = findViewById(R.id.tv_RatingBar5);
        tv_RatingBar6 = findViewById(R.id.tv_RatingBar6);
        tv_RatingBar7 = findViewById(R.id.tv_RatingBar7);
        tv_RatingBar8 = findViewById(R.id.tv_RatingBar8);
        tv_RatingBar9 = findViewById(R.id.tv_RatingBar9);
        tv_RatingBar10 = findViewById(R.id.tv_RatingBar10);
        tv_RatingBar11 = findViewById(R.id.tv_RatingBar11);
        tv_RatingBar12 = findViewById(R.id.tv_RatingBar12);
    }

    @Override
    protected TestDriveAssessPresenterFr createPresenter() {
        return new TestDriveAssessPresenterFr();
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // The id comes only from the launch intent, so starting the activity without the extra
        // makes getStringExtra return null and the presenter is asked with a null id.
        String itemId = getIntent().getStringExtra("itemId");
        getPresenter().getTestDriveEvaluationById(itemId);
    }

    @Override
    public void setTestDriveEvaluationByIdSuccess(TestDriveEvaluationBean bean) {

        // Each header field shows "-" when its value counts as empty under StringUtil.isEmpty, and
        // the mobile number goes through RegexUtils.mobileEncrypt only when it is present.
        tvModel.setText(StringUtil.isEmpty(bean.getLicense()) ? "-" : bean.getLicense());
        tvCustomerName.setText(StringUtil.isEmpty(bean.getPlanCustomerName()) ? "-" : bean.getPlanCustomerName());
        tvMobile.setText(StringUtil.isEmpty(bean.getPlanmobile()) ? "-" : RegexUtils.mobileEncrypt(bean.getPlanmobile()));
        tvDriveStartAt.setText(StringUtil.isEmpty(bean.getDrive_S_At()) ? "-" : bean.getDrive_S_At());
        // Any non-empty drive type other than "43171001" gets the "试驾" label, so an unrecognised
        // code still shows that label rather than "-".
        if(StringUtil.isEmpty(bean.getDriveType())){
            tvDriveType.setText("-");
        }else{
            tvDriveType.setText(bean.getDriveType().equals("43171001") ? "试乘" : "试驾");
        }
        // Each score is parsed with Integer.valueOf, so it must be a numeric string, and an empty
        // score selects 0. For OVERALL_FEEL "4" the bar is given 4 and setRatingBarText writes
        // "比较满意" under it. A non-numeric score throws NumberFormatException before any later field
        // is filled.
        ratingBar.setSelectedNumber(StringUtil.isEmpty(bean.getOVERALL_FEEL()) ? 0 : Integer.valueOf(bean.getOVERALL_FEEL()));
        // The same raw string drives both the bar and its label, so for 1–5 they agree. A value
        // such as "7" is still passed to the bar as 7 but leaves the label blank.
        setRatingBarText(bean.getOVERALL_FEEL(), tv_RatingBar);
        ratingBar2.setSelectedNumber(StringUtil.isEmpty(bean.getARRANGE_TIME()) ? 0 : Integer.valueOf(bean.getARRANGE_TIME()));
        setRatingBarText(bean.getARRANGE_TIME(), tv_RatingBar2);
        ratingBar3.setSelectedNumber(StringUtil.isEmpty(bean.getARRANGE_WAY()) ? 0 : Integer.valueOf(bean.getARRANGE_WAY()));
        setRatingBarText(bean.getARRANGE_WAY(), tv_RatingBar3);
        ratingBar4.setSelectedNumber(StringUtil.isEmpty(bean.getEXPLAIN_VEHICLE()) ? 0 : Integer.valueOf(bean.getEXPLAIN_VEHICLE()));
        setRatingBarText(bean.getEXPLAIN_VEHICLE(), tv_RatingBar4);
        ratingBar5.setSelectedNumber(StringUtil.isEmpty(bean.getVEHICLE()) ? 0 : Integer.valueOf(bean.getVEHICLE()));
        setRatingBarText(bean.getVEHICLE(), tv_RatingBar5);
        ratingBar6.setSelectedNumber(StringUtil.isEmpty(bean.getCOMFORT()) ? 0 : Integer.valueOf(bean.getCOMFORT()));
        setRatingBarText(bean.getCOMFORT(), tv_RatingBar6);
        ratingBar7.setSelectedNumber(StringUtil.isEmpty(bean.getHANDLING()) ? 0 : Integer.valueOf(bean.getHANDLING()));
        setRatingBarText(bean.getHANDLING(), tv_RatingBar7);
        ratingBar8.setSelectedNumber(StringUtil.isEmpty(bean.getACCELERATION()) ? 0 : Integer.valueOf(bean.getACCELERATION()));
        setRatingBarText(bean.getACCELERATION(), tv_RatingBar8);
        ratingBar9.setSelectedNumber(StringUtil.isEmpty(bean.getQUIET()) ? 0 : Integer.valueOf(bean.getQUIET()));
        setRatingBarText(bean.getQUIET(), tv_RatingBar9);
        ratingBar10.setSelectedNumber(StringUtil.isEmpty(bean.getDRIVE_EXPECTATION()) ? 0 : Integer.valueOf(bean.getDRIVE_EXPECTATION()));
        setRatingBarText(bean.getDRIVE_EXPECTATION(), tv_RatingBar10);

        // POTENTIAL has its own 1–5 scale of purchase-timing labels instead of a star bar; any
        // other value, including empty, shows "-".
        switch (StringUtils.toValidateString(bean.getPOTENTIAL())) {
            case "1":
                tv_RatingBar11.setText("一周内");
                break;
            case "2":
                tv_RatingBar11.setText("一个月内");
                break;
            case "3":
                tv_RatingBar11.setText("三个月内");
                break;
            case "4":
                tv_RatingBar11.setText("一年内");
                break;
            case "5":
                tv_RatingBar11.setText("尚无计划");
                break;
            default:
                tv_RatingBar11.setText("-");
                break;
        }

        // tv_RatingBar12 holds the advice text, not a rating, and StringUtils.toShowText decides
        // how an empty value is shown.
        tv_RatingBar12.setText(StringUtils.toShowText(bean.getADVICE()));
    }

    /**
     * Maps a score string of 1–5 to one of five satisfaction labels, from "非常不满意" up to "非常满意".
     * Unlike the header fields, any other value clears the label to an empty string instead of
     * showing "-".
     */
    private void setRatingBarText(String num, TextView textView) {
        switch (StringUtils.toValidateString(num)) {
            case "1":
                textView.setText("非常不满意");
                break;
            case "2":
                textView.setText("不满意");
                break;
            case "3":
                textView.setText("基本满意");
                break;
            case "4":
                textView.setText("比较满意");
                break;
            case "5":
                textView.setText("非常满意");
                break;
            default:
                textView.setText("");
                break;
        }
    }

}
