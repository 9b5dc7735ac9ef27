/*
 * Runs an Android form screen that either creates a new test-drive appointment or edits an
 * existing one, depending on whether an itemId extra arrived. Every input ends up in one shared
 * AddTestDriveParameter: picker screens send their choices back as EventBus events, radio buttons
 * and dialogs write into it directly, and in edit mode a detail record loaded by the presenter
 * seeds it. On save, checkParams validates and copies the typed fields, then the presenter is
 * asked to add or modify. A success callback posts a refresh event, shows a toast and closes the
 * screen.
 */
package com.lanvevel.crmapp.ui.drive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCarEvent;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCustomerEvent;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAddContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveAddModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveAddPresenterFr;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * 试乘试驾_新增预约_Activity
 */


public class TestDriveAddAppointActivity extends FonBaseTitleActivity implements TestDriveAddContractFr.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 单据录入：客户
     */
    private LinearLayout llCustomer;
    /**
     * Filled by a customer pick or by the loaded detail, but still editable; checkParams takes its
     * trimmed text at save time, overriding the name set by the customer event.
     */
    private EditText etCustomer;

    /**
     * 单据录入：手机号
     */
    private EditText etPhone;

    /**
     * Checking one of these from code fires onCheckedChanged, which rewrites the gender in
     * createParams.
     */
    private RadioButton sex1Radio, sex2Radio, sex3Radio;

    /**
     * 单据录入：省、市、县
     */
    private TextView tvCity;

    /**
     * 单据录入：计划日期
     */
    private LinearLayout llPlantime;
    private TextView tvPlanTime;

    /**
     * 单据录入：时间段
     */
    private LinearLayout llTimerange;
    private TextView tvTimerange;

    /**
     * 单据录入：车辆
     */
    private LinearLayout llVehicleMark;
    private TextView tvVehicleMark;

    /**
     * 单据录入：车系车型
     */
    private TextView tvSeriesModel;


    /**
     * 保存
     */
    private TextView saveText;
    //详情传入的参数，有值，则是编辑预约，否则是新增预约
    private String itemId;


    /**
     * Assigned through setPresenter; initView calls it in edit mode, so it must be set before
     * initView runs.
     */
    private TestDriveAddContractFr.Presenter mPresenter;
    /**
     * Single request object shared by every handler; the same instance is sent for both add and
     * modify, and in edit mode it carries the item id copied from the loaded detail.
     */
    private AddTestDriveParameter createParams = new AddTestDriveParameter();
    /**
     * Mirror the codes held in createParams so they can be passed as extras to the vehicle list,
     * which filters by city.
     */
    private String planProvinceCode, planCityCode;

    /**
     * 启动Activity
     *
     * @param act
     */
    public static void jump(Activity act) {

        // No itemId extra, so the screen opens in create mode.
        Intent intent = new Intent(act, TestDriveAddAppointActivity.class);

        act.startActivity(intent);
    }


    /**
     * 启动Activity
     *
     * @param act
     */
    public static void jump(Activity act, String itemId) {

        Intent intent = new Intent(act, TestDriveAddAppointActivity.class);
        // Same key that getLayoutId reads back; a non-empty value switches the screen to edit
        // mode.
        intent.putExtra("itemId", itemId);
        act.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        // initView branches on itemId, so it has to be read here, before initView runs.
        itemId = getIntent().getStringExtra("itemId");
        return R.layout.test_drive_add_appoint_activity;
    }


    @Override
    protected BasePresenter initPresenter() {
        return new TestDriveAddPresenterFr(this, new TestDriveAddModelFr(), this);
    }


    @Override
    public void setPresenter(TestDriveAddContractFr.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initView() {
        // Create mode seeds the owner fields from the logged-in user and a fixed drive type; edit
        // mode asks the presenter for the record, whose result comes back through
        // getTestDriveById.
        if (StringUtil.isEmpty(itemId)) {
            initToolbar(R.id.drive_add_tb, "新增试乘试驾预约");
            createParams.setCurrentPositionCode(CrmApp.sUserBean.getCurrentPositionCode());
            createParams.setPlanEmployeeNo(CrmApp.sUserBean.getEmployeeNo());
            createParams.setDriveType("43171001");
        } else {
            initToolbar(R.id.drive_add_tb, "编辑试乘试驾预约");
            mPresenter.getTestDriveById(itemId);
        }
        llCustomer = findViewById(R.id.ll_customer);
        llCustomer.setOnClickListener(this);
        etCustomer = findViewById(R.id.et_customer);

        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);
        sex1Radio = findViewById(R.id.sex1Radio);
        sex2Radio = findViewById(R.id.sex2Radio);
        sex3Radio = findViewById(R.id.sex3Radio);

        etPhone = findViewById(R.id.et_phone);
        tvCity = findViewById(R.id.tvCity);
        tvCity.setOnClickListener(this);

        llPlantime = findViewById(R.id.ll_plan_time);
        llPlantime.setOnClickListener(this);
        tvPlanTime = findViewById(R.id.tv_plan_time);

        llTimerange = findViewById(R.id.ll_timerange);
        llTimerange.setOnClickListener(this);
        tvTimerange = findViewById(R.id.tv_timerange);

        llVehicleMark = findViewById(R.id.ll_vehicleMark);
        llVehicleMark.setOnClickListener(this);
        tvVehicleMark = findViewById(R.id.tv_vehicleMark);

        tvSeriesModel = findViewById(R.id.tv_seriesModel);

        saveText = findViewById(R.id.saveText);
        saveText.setOnClickListener(this);
    }


    @Override
    protected boolean isEventBusOpen() {
        return true;
    }


    @Subscribe
    public void onEvent(DictionaryBean.Data bean) {
        // Result of the time-range picker opened from onClick: the description is shown, but only
        // code_id goes into the request.
        tvTimerange.setText(bean.code_cn_desc);
        createParams.setTimeRange(bean.code_id);
    }


    @Subscribe
    public void onEvent(TestDriveCarEvent event) {
        tvVehicleMark.setText(event.bean.getVEHICLE_MARK());
        // A dash is shown when the model is empty, while setPlanName below stores the raw model
        // value.
        tvSeriesModel.setText(StringUtil.isEmpty(event.bean.getMODEL()) ? "-" : event.bean.getMODEL());

        createParams.setPlanLicense(event.bean.getVEHICLE_MARK());
        createParams.setPlanName(event.bean.getMODEL());
    }


    @Subscribe
    public void onEvent(TestDriveCustomerEvent event) {
        etCustomer.setText(event.bean.getCUSTOMER_NAME());


        String gender = event.bean.getGender();
        if (!StringUtils.isEmpty(gender)) {
            // Only the last character of the gender code picks the radio, e.g. a code ending in 2
            // checks sex2Radio; endings other than 1 to 3 leave all radios as they were.
            switch (Integer.parseInt(gender.substring(gender.length() - 1))) {
                case 1:
                    sex1Radio.setChecked(true);
                    break;

                case 2:
                    sex2Radio.setChecked(true);
                    break;

                case 3:
                    sex3Radio.setChecked(true);
                    break;

            }
        }

        // Runs after the radio change handler, so the raw gender from the customer replaces the id
        // that onCheckedChanged just wrote.
        createParams.setGender(gender);


        etPhone.setText(event.bean.getMobile_phone());

        createParams.setPlanCustomerName(event.bean.getCUSTOMER_NAME());
        createParams.setCustomerUserId(event.bean.getUser_id());
        createParams.setGender(event.bean.getGender());
        createParams.setPlanmobile(event.bean.getMobile_phone());
    }


    @Override
    public void setTestDriveWayInfo(List<TestDriveWayList> data) {

    }

    @Override
    public void setFileUpload(Response<FileUploadBean> data) {

    }

    @Override
    public void getTestDriveById(TestDriveDetailBean testDriveDetailBean) {
        // Edit-mode callback: the screen shows names while createParams gets the matching codes,
        // so the form can be saved again unchanged.
        etCustomer.setText(testDriveDetailBean.getPlanCustomerName());
        etPhone.setText(testDriveDetailBean.getPlanmobile());
        tvPlanTime.setText(testDriveDetailBean.getPlanDate());
        tvTimerange.setText(testDriveDetailBean.getTimeRangeName());
        tvSeriesModel.setText(testDriveDetailBean.getPlanModelName());
        tvVehicleMark.setText(testDriveDetailBean.getPlanLicense());

        String gender = testDriveDetailBean.getGender();
        if (!StringUtils.isEmpty(gender)) {
            switch (Integer.parseInt(gender.substring(gender.length() - 1))) {
                case 1:
                    sex1Radio.setChecked(true);
                    break;

                case 2:
                    sex2Radio.setChecked(true);
                    break;

                case 3:
                    sex3Radio.setChecked(true);
                    break;

                default:
                    break;
            }
        }

        tvCity.setText(testDriveDetailBean.getPROVINCE_NAME() + " " + testDriveDetailBean.getCITY_NAME());
        // Kept in fields as well so that picking a vehicle works without choosing the city again.
        planProvinceCode = testDriveDetailBean.getPROVINCE_CODE();
        planCityCode = testDriveDetailBean.getCITY_CODE();
        createParams.setGender(testDriveDetailBean.getGender());
        createParams.setCustomerUserId(testDriveDetailBean.getCustomerUserId());
        createParams.setPlanLicense(testDriveDetailBean.getPlanLicense());
        createParams.setTimeRange(testDriveDetailBean.getTimeRange());
        createParams.setPlanName(testDriveDetailBean.getPlanModelName());
        // The loaded drive type is overwritten a few lines below by the same fixed code used in
        // create mode.
        createParams.setDriveType(testDriveDetailBean.getDriveType());
        createParams.setPlanDate(testDriveDetailBean.getPlanDate());
        createParams.setItemId(testDriveDetailBean.getItemId());
        // Owner fields come from the current user, not from the record, so whoever saves the edit
        // becomes the planner.
        createParams.setCurrentPositionCode(CrmApp.sUserBean.getCurrentPositionCode());
        createParams.setPlanEmployeeNo(CrmApp.sUserBean.getEmployeeNo());
        createParams.setDriveType("43171001");

        createParams.setPlanProvinceCode(testDriveDetailBean.getPROVINCE_CODE());
        createParams.setPlanCityCode(testDriveDetailBean.getCITY_CODE());
    }


    @Override
    public void modityTestDrive(Response<ModityTestDriveBean> modityTestDriveBean) {
        // 通知列表刷新
        EventBus.getDefault().post(new SampleEvent(993));
        // Success path for edit mode; the event code posted above differs from the one
        // addTestDrive posts.
        ToastUtil.makeText(context, "试乘试驾预约编辑成功");
        finish();
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false; the name and
     * phone are copied into createParams only once they pass.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(etCustomer.getText().toString().trim())) {
            ToastUtils.showCenter(context, "客户名称不能为空");
            return false;
        } else {
            createParams.setPlanCustomerName(etCustomer.getText().toString().trim());
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenter(context, "手机号不能为空");
            return false;
        } else if (!RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
            ToastUtil.makeText(context, "手机号格式不正确");
            return false;
        } else {
            createParams.setPlanmobile(etPhone.getText().toString().trim());
        }

        // City is judged by the displayed text, not by the stored province or city codes.
        if (StringUtils.isEmpty(tvCity.getText().toString().trim())) {
            ToastUtils.showCenter(context, "试乘试驾城市不能为空");
            return false;
        }


        // Date and time range are read from createParams, so they count as set only once a picker
        // or the loaded detail stored them.
        if (TextUtils.isEmpty(createParams.getPlanDate())) {
            ToastUtils.showCenter(context, "计划时间不能为空");
            return false;
        }

        if (TextUtils.isEmpty(createParams.getTimeRange())) {
            ToastUtils.showCenter(context, "计划时间段不能为空");
            return false;
        }


        // The vehicle is not checked, so a request can be sent without a plate.
        return true;
    }


    @Override
    public void addTestDrive(Response<AddTestDriveBean> data) {
        // 通知列表刷新
        EventBus.getDefault().post(new SampleEvent(992));
        // Success path for create mode, reached after the presenter's add call.
        ToastUtil.makeText(context, "试乘试驾预约添加成功");
        finish();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each radio maps its position 1 to 3 to a gender id from TrackSelectorUtil; any other id
        // leaves the gender as it was.
        switch (checkedId) {
            case R.id.sex1Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(1));
                break;
            case R.id.sex2Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(2));
                break;
            case R.id.sex3Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(3));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                TestDriveCustomerListAT.jump(this);
                break;

            case R.id.ll_plan_time:
                showDateDialog2((date, v) -> {
                    // The same formatted string is shown and stored, and later passed to the
                    // time-range picker.
                    String dateString = TimeUtil.date2String(date);
                    tvPlanTime.setText(dateString);
                    createParams.setPlanDate(dateString);
                });
                break;

            case R.id.ll_timerange:
                // The time range depends on the plan date, which is passed to the picker as its
                // argument; its choice returns through onEvent(DictionaryBean.Data).
                if (StringUtils.isEmpty(tvPlanTime.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请先选择计划时间");
                    return;
                }


                IntentHelper.startSourceListActivity(context, "time_range", tvPlanTime.getText().toString().trim());

                break;

            case R.id.ll_vehicleMark:
                // The vehicle list needs the chosen city codes; the selected car returns through
                // onEvent(TestDriveCarEvent).
                if (StringUtils.isEmpty(tvCity.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请先选择试乘试驾城市");
                    return;
                }

                Intent intent = new Intent(this, TestDriveCarListAT.class);
                intent.putExtra("planProvinceCode", planProvinceCode);
                intent.putExtra("planCityCode", planCityCode);
                startActivity(intent);

                break;

            case R.id.saveText:
                // Validation also copies the typed name and phone into createParams, so it must
                // run before either request is sent.
                if (!checkParams()) return;
                // An empty itemId means create mode, so the request is sent as an add; otherwise
                // it is sent as a modify.
                if (StringUtil.isEmpty(itemId)) {
                    mPresenter.addTestDrive(createParams);

                } else {
                    mPresenter.modityTestDrive(createParams);

                }
                break;

            case R.id.tvCity:
                // The province code is updated only when a province was picked, and a null city
                // clears the previous city code so it cannot pair with another province.
                showAddressDialog2(tvCity, CrmApp.sDictionaryBean, (province, city, county) -> {
                    if (province != null) {
                        planProvinceCode = String.valueOf(province.id);
                        createParams.setPlanProvinceCode(String.valueOf(province.id));
                    }
                    if (city != null) {
                        planCityCode = String.valueOf(city.id);
                        createParams.setPlanCityCode(String.valueOf(city.id));
                    } else {
                        planCityCode = null;
                        createParams.setPlanCityCode(null);
                    }
                });

                break;

        }
    }
}
