/*
 * Shows the statistics of one test drive and works in one of two modes, chosen by the launching
 * intent. When a serialized AddTestDriveResultParameter arrives under "bean", initDataBeforeView
 * asks the presenter to submit it, and the reply lands in addTestDriveResult, which also posts an
 * EventBus event. Otherwise it asks for an existing result by itemId, and the reply lands in
 * setTestDriveResultByIdSuccess. Both callbacks fill the same seven TextViews by one rule: an
 * empty field shows zero, and any other value is shown with its unit appended.
 */
package com.lanvevel.crmapp.ui.drive;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveResultBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveResultContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveResultModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveResultPresenterFr;
import com.lanvevel.crmapp.utils.SampleEvent;

import org.greenrobot.eventbus.EventBus;

public class TestDriveResultActivity extends MvpBaseTitleActivity<TestDriveResultModelFr, TestDriveResultContractFr.View, TestDriveResultPresenterFr> implements TestDriveResultContractFr.View {
    /**
     * Found in initView; both presenter callbacks write to them, so a reply must arrive after
     * initView has run.
     */
    private TextView tvBrakeNumber,tvSpeedNumber,tvSharpNumber,tvMileage,tvAvgVelocity,tvHighVelocity,tvTravelTime;
    /**
     * Non-null only when the launch intent carried a "bean" extra; that selects submit mode.
     */
    private AddTestDriveResultParameter bean;
    private String itemId;

    /**
     * Starts the screen with no extras, so initDataBeforeView takes the fetch branch.
     */
    public static void jump(Activity act){
        Intent intent = new Intent(act, TestDriveResultActivity.class);
        act.startActivity(intent);
    }

    /**
     * Stores the parameter under "bean", the key initDataBeforeView reads back with
     * getSerializableExtra, so the screen opens in submit mode.
     */
    public static void jump(Activity act,AddTestDriveResultParameter bean){
        Intent intent = new Intent(act, TestDriveResultActivity.class);
        intent.putExtra("bean",bean);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_result_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.drive_result_tb,"试驾结果");
        tvBrakeNumber = (TextView) findViewById(R.id.tv_emergency_brake_number);
        tvSpeedNumber = (TextView) findViewById(R.id.tv_speed_up_number);
        tvSharpNumber = (TextView) findViewById(R.id.tv_sharp_turn_number);
        tvMileage = (TextView) findViewById(R.id.tv_mileage);
        tvAvgVelocity = (TextView) findViewById(R.id.tv_avg_velocity);
        tvHighVelocity = (TextView) findViewById(R.id.tv_high_velocity);
        tvTravelTime = (TextView) findViewById(R.id.tv_travel_time);
    }

    @Override
    protected TestDriveResultPresenterFr createPresenter() {
        return new TestDriveResultPresenterFr();
    }

    /**
     * Chooses the request before any view is touched: a present bean is submitted, otherwise the
     * result is fetched by itemId, which is null when the intent has no "itemId" extra. Exactly
     * one request is sent per call.
     */
    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        itemId = getIntent().getStringExtra("itemId");
        bean = (AddTestDriveResultParameter) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            getPresenter().addTestDriveResult(bean);
        }else{
            getPresenter().getTestDriveResultById(itemId);
        }
    }

    /**
     * Formats a fetched result: each field that StringUtil.isEmpty reports empty becomes zero with
     * its unit, e.g. getSpeedUp "3" gives "3次" and an empty value gives "0次". Counts use 次,
     * distance km, speeds km/h and travel time min.
     */
    @Override
    public void setTestDriveResultByIdSuccess(TestDriveResultBean bean) {
        if (StringUtil.isEmpty(bean.getBrakmesNum())) {
            tvBrakeNumber.setText("0次");
        }else{
            tvBrakeNumber.setText(bean.getBrakmesNum() + "次");
        }

        if (StringUtil.isEmpty(bean.getSpeedUp())) {
            tvSpeedNumber.setText("0次");
        }else{
            tvSpeedNumber.setText(bean.getSpeedUp() + "次");
        }

        if (StringUtil.isEmpty(bean.getSharpTurn())) {
            tvSharpNumber.setText("0次");
        }else{
            tvSharpNumber.setText(bean.getSharpTurn() + "次");
        }

        if (StringUtil.isEmpty(bean.getMileage())) {
            tvMileage.setText("0km");
        }else{
            tvMileage.setText(bean.getMileage() + "km");
        }

        if (StringUtil.isEmpty(bean.getMileage())) {
            tvMileage.setText("0km");
        }else{
            tvMileage.setText(bean.getMileage() + "km");
        }

        // Speeds use the same empty check; a value of "60" shows as "60km/h", with no space before
        // the unit.
        if (StringUtil.isEmpty(bean.getAverageSpeed())) {
            tvAvgVelocity.setText("0km/h");
        }else{
            tvAvgVelocity.setText(bean.getAverageSpeed() + "km/h");
        }

        if (StringUtil.isEmpty(bean.getHighestSpeed())) {
            tvHighVelocity.setText("0km/h");
        }else{
            tvHighVelocity.setText(bean.getHighestSpeed() + "km/h");
        }

        if (StringUtil.isEmpty(bean.getTravelTime())) {
            tvTravelTime.setText("0min");
        }else{
            tvTravelTime.setText(bean.getTravelTime()+"min");
        }
    }

    /**
     * Runs after a submit succeeds. The event with code 1005 goes to the default EventBus before
     * any field is filled, and then the returned values are formatted by the same
     * zero-or-value-plus-unit rule as setTestDriveResultByIdSuccess.
     */
    @Override
    public void addTestDriveResult(AddTestDriveResultBean bean) {
        EventBus.getDefault().post(new SampleEvent(1005));
        if (StringUtil.isEmpty(bean.getBrakmesNum())) {
            tvBrakeNumber.setText("0次");
        }else{
            tvBrakeNumber.setText(bean.getBrakmesNum() + "次");
        }

        if (StringUtil.isEmpty(bean.getSpeedUp())) {
            tvSpeedNumber.setText("0次");
        }else{
            tvSpeedNumber.setText(bean.getSpeedUp() + "次");
        }

        if (StringUtil.isEmpty(bean.getSharpTurn())) {
            tvSharpNumber.setText("0次");
        }else{
            tvSharpNumber.setText(bean.getSharpTurn() + "次");
        }

        if (StringUtil.isEmpty(bean.getMileage())) {
            tvMileage.setText("0km");
        }else{
            tvMileage.setText(bean.getMileage() + "km");
        }

        if (StringUtil.isEmpty(bean.getMileage())) {
            tvMileage.setText("0km");
        }else{
            tvMileage.setText(bean.getMileage() + "km");
        }

        if (StringUtil.isEmpty(bean.getAverageSpeed())) {
            tvAvgVelocity.setText("0km/h");
        }else{
            tvAvgVelocity.setText(bean.getAverageSpeed() + "km/h");
        }

        if (StringUtil.isEmpty(bean.getHighestSpeed())) {
            tvHighVelocity.setText("0km/h");
        }else{
            tvHighVelocity.setText(bean.getHighestSpeed() + "km/h");
        }

        if (StringUtil.isEmpty(bean.getTravelTime())) {
            tvTravelTime.setText("0min");
        }else{
            tvTravelTime.setText(bean.getTravelTime()+"min");
        }

    }

}
