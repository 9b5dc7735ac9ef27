/*
 * Shows and, in edit mode, lets the user change the owner details attached to an order. Launched
 * through jump, initView reads the extras, sets up the view-only or editable state and asks the
 * presenter for the owner record, which arrives in getOwnerManageById and fills both the widgets
 * and the shared createParams request. Picker rows open a source list whose choice comes back as a
 * DictionaryBean.Data event on the EventBus. The gender radios and the address dialog also write
 * into createParams. The bottom button validates the form, copies the text fields into
 * createParams and submits it. A successful save closes the screen and posts a SampleEvent.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OwnerManageById;
import com.lanvevel.crmapp.bean.order.params.ModifyOwnerInfoParams;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderOwnerInfoContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderOwmerInfoModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderOenerInfoPresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderOwnerInfoActivity extends FonBaseTitleActivity implements OrderOwnerInfoContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private String deliveryNo;
    private TextView tv_ordername;
    private String orderStatus;
    private String orderId;
    private TextView tv_bottom;
    private EditText et_owner_name;
    private TextView tv_owner_property;
    private EditText et_mobile;
    private EditText et_address;
    private TextView tv_ct_code;
    private TextView tv_companyName;
    private TextView tv_companyCode;
    private EditText et_certificate_no;
    private TextView tv_certificate_no;
    private EditText et_remark;
    private LinearLayout ll_owner_property;
    private TextView seatText;
    private RadioButton sexTypeRadio;
    private RadioButton sexType2Radio;
    private RadioButton sexType3Radio;
    private LinearLayout ll_vehicleType;
    private LinearLayout ll_ct_code;
    private TextView tv_vehicleType;
    private TextView tv_handoverPeople;
    private TextView tv_handoverPhone;
    private TextView tv_handoverCardId;


    /**
     * Starts this screen; the four extras are read back in initView under the same keys, and type
     * 1 opens it in edit mode while any other value gives the read-only view.
     */
    public static void jump(Context act, String orderId, String orderStatus, String deliveryNo, int type) {
        Intent intent = new Intent(act, OrderOwnerInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deliveryNo", deliveryNo);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    /**
     * Receives the presenter through setPresenter; initView calls it at its end, so it must be set
     * by then.
     */
    private OrderOwnerInfoContract.Presenter mPresenter;

    /**
     * Accumulates the modify request across the screen's life: codes and ids from the loaded
     * record, picker events, radio changes and the address dialog, and finally the text fields
     * when the bottom button is pressed.
     */
    private ModifyOwnerInfoParams createParams = new ModifyOwnerInfoParams();

    @Override
    public void setPresenter(OrderOwnerInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new OrderOenerInfoPresenter(context, new OrderOwmerInfoModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_owner_info_activity;
    }

    private int mType;//0查看，1编辑

    @Override
    protected void initView() {
        super.initView();
        deliveryNo = getIntent().getStringExtra("deliveryNo");
        mType = getIntent().getIntExtra("type", 0);

        // Only type 1 counts as edit mode here and in the widget setup below; every other value,
        // including the default 0, takes the read-only branch.
        if (mType == 1) {

            initToolbar(R.id.toolbar, "车主信息维护");
        } else {
            initToolbar(R.id.toolbar, "车主信息");
        }
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderId = getIntent().getStringExtra("orderId");
        tv_ordername = (TextView) findViewById(R.id.tv_ordername);
        tv_ordername.setText(StringUtils.toValidateString(deliveryNo));
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        tv_bottom.setOnClickListener(this);

        et_owner_name = (EditText) findViewById(R.id.et_owner_name);
        tv_owner_property = (TextView) findViewById(R.id.tv_owner_property);
        ll_owner_property = (LinearLayout) findViewById(R.id.ll_owner_property);
        ll_owner_property.setOnClickListener(this);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_address = (EditText) findViewById(R.id.et_address);
        tv_ct_code = (TextView) findViewById(R.id.tv_ct_code);
        ll_ct_code = (LinearLayout) findViewById(R.id.ll_ct_code);
        ll_ct_code.setOnClickListener(this);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_companyCode = (TextView) findViewById(R.id.tv_companyCode);
        et_certificate_no = (EditText) findViewById(R.id.et_certificate_no);
        tv_certificate_no = (TextView) findViewById(R.id.tv_certificate_no);
        et_remark = (EditText) findViewById(R.id.et_remark);
        seatText = (TextView) findViewById(R.id.seatText);
        seatText.setOnClickListener(this);
        sexTypeRadio = (RadioButton) findViewById(R.id.sexTypeRadio);
        sexType2Radio = (RadioButton) findViewById(R.id.sexType2Radio);
        sexType3Radio = (RadioButton) findViewById(R.id.sexType3Radio);
        RadioGroup sexRadioGroup = (RadioGroup) findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);
        ll_vehicleType = (LinearLayout) findViewById(R.id.ll_vehicleType);
        ll_vehicleType.setOnClickListener(this);
        tv_vehicleType = (TextView) findViewById(R.id.tv_vehicleType);
        tv_handoverPeople = (TextView) findViewById(R.id.tv_handoverPeople);
        tv_handoverPhone = (TextView) findViewById(R.id.tv_handoverPhone);
        tv_handoverCardId = (TextView) findViewById(R.id.tv_handoverCardId);
        // Edit mode turns the pickers, text fields and radios on, shows the submit button and
        // swaps the certificate number from a read-only label to an editable field; the else
        // branch does the reverse, so exactly one of the two certificate views is visible.
        if (mType == 1) {
            ll_owner_property.setClickable(true);
            ll_ct_code.setClickable(true);
            ll_vehicleType.setClickable(true);
            seatText.setClickable(true);
            et_owner_name.setFocusableInTouchMode(true);
            et_owner_name.setFocusable(true);
            et_mobile.setFocusableInTouchMode(true);
            et_mobile.setFocusable(true);
            et_address.setFocusableInTouchMode(true);
            et_address.setFocusable(true);
            et_remark.setFocusableInTouchMode(true);
            et_remark.setFocusable(true);
            sexTypeRadio.setClickable(true);
            sexType2Radio.setClickable(true);
            sexType3Radio.setClickable(true);
            tv_bottom.setVisibility(View.VISIBLE);
            et_certificate_no.setVisibility(View.VISIBLE);
            tv_certificate_no.setVisibility(View.GONE);
        } else {
            ll_owner_property.setClickable(false);
            ll_ct_code.setClickable(false);
            ll_vehicleType.setClickable(false);
            seatText.setClickable(false);
            et_owner_name.setFocusable(false);
            et_owner_name.setFocusableInTouchMode(false);
            et_mobile.setFocusable(false);
            et_mobile.setFocusableInTouchMode(false);
            et_address.setFocusable(false);
            et_address.setFocusableInTouchMode(false);
            et_remark.setFocusable(false);
            et_remark.setFocusableInTouchMode(false);
            sexTypeRadio.setClickable(false);
            sexType2Radio.setClickable(false);
            sexType3Radio.setClickable(false);
            tv_bottom.setVisibility(View.GONE);
            et_certificate_no.setVisibility(View.GONE);
            tv_certificate_no.setVisibility(View.VISIBLE);


        }
        // Loads the owner record for this order; the reply comes back through getOwnerManageById,
        // which also seeds createParams with the ids the save request needs.
        mPresenter.getOwnerManageById(orderId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ct_code:
                // Each picker row opens the same source list activity with a different dictionary
                // key; the chosen entry comes back through onEvent rather than through an activity
                // result.
                IntentHelper.startSourceListActivity(context, "ct_code");
                break;
            case R.id.ll_owner_property:
                IntentHelper.startSourceListActivity(context, "owner_property");
                break;
            case R.id.ll_vehicleType:
                IntentHelper.startSourceListActivity(context, "vehicle_type");
                break;
            case R.id.seatText:
                // The callback ignores its argument and reads the inherited province, city and
                // county selections, writing only those that are non-null, so a partial pick keeps
                // the earlier values from the loaded record.
                showAddressDialog(seatText, CrmApp.sDictionaryBean, obj -> {

                    if (this.province != null) {
                        createParams.setProvince(String.valueOf(province.id));
                    }
                    if (this.city != null) {
                        createParams.setCity(String.valueOf(city.id));
                    }
                    if (this.county != null) {
                        createParams.setDistrict(String.valueOf(county.id));
                    }
                });

                break;
            case R.id.tv_bottom:
                // Checks run in order and stop at the first failure with a toast, so only one
                // message shows per press. Gender and province are checked on createParams rather
                // than on the widgets, because they are filled by the radio listener, the address
                // dialog or the loaded record.
                if (StringUtils.isEmpty(et_owner_name.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "车主名称不能为空");
                    return;
                }
                if (StringUtils.isEmpty(tv_owner_property.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请选择车主性质");
                    return;
                }
                if (StringUtils.isEmpty(createParams.getGender())) {
                    ToastUtils.showCenter(this, "请选择车主性别");
                    return;
                }
                if (StringUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "车主联系电话不能为空");
                    return;
                }
                if (StringUtils.isEmpty(createParams.getProvince())) {
                    ToastUtils.showCenter(this, "请选择所在地");
                    return;
                }
                if (StringUtils.isEmpty(tv_ct_code.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请选择证件类型");
                    return;
                }
                if (StringUtils.isEmpty(et_certificate_no.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "证件号码能为空");
                    return;
                }
                if (StringUtils.isEmpty(tv_vehicleType.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请选择车辆用途");
                    return;
                }


                // Free-text fields are trimmed and copied only now, after validation passes. The
                // dictionary codes, gender and region are already in createParams.
                createParams.setAddress(et_address.getText().toString().trim());
                createParams.setOwnerName(et_owner_name.getText().toString().trim());
                createParams.setMobile(et_mobile.getText().toString().trim());
                createParams.setCertificateNo(et_certificate_no.getText().toString().trim());
                createParams.setRemark(et_remark.getText().toString().trim());
                createParams.setAddress(et_address.getText().toString().trim());
                mPresenter.modifyOwnerInfo(createParams);
                break;
        }
    }

    /**
     * Fires for every DictionaryBean.Data posted while the event bus is open (isEventBusOpen
     * returns true). A code_id shorter than four characters or with non-numeric leading characters
     * makes parseInt throw, and codes from any other family fall through the switch unchanged. For
     * example, a code_id beginning 1508 updates the certificate type label and its code.
     */
    @Subscribe
    public void onEvent(DictionaryBean.Data data) {
        // the first four digits of code_id identify the dictionary type
        int parseInt = Integer.parseInt(data.code_id.substring(0, 4));
        switch (parseInt) {
            case 4045: // owner property
                tv_owner_property.setText(data.code_cn_desc);
                createParams.setOwnerProperty(data.code_id);
                break;
            case 1508: // certificate type
                tv_ct_code.setText(data.code_cn_desc);
                createParams.setCtCode(data.code_id);
                break;
            case 4004: // vehicle usage
                tv_vehicleType.setText(data.code_cn_desc);
                createParams.setVehicleType(data.code_id);
                break;
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Override
    public void getOwnerManageById(OwnerManageById data) {
        if (data != null) {
            et_owner_name.setText(StringUtils.toValidateString(data.getOWNER_NAME()));
            String ownerProperty = data.getOWNER_PROPERTY();
            // Only the last character of the code picks the label, so a code ending in 1 shows 企业
            // and one ending in 2 shows 个人. Any other ending stores the code but leaves the label
            // blank, which the submit check then rejects. A last character that is not a digit
            // makes parseInt throw.
            if (!StringUtils.isEmpty(ownerProperty)) {
                createParams.setOwnerProperty(ownerProperty);
                int parseInt = Integer.parseInt(ownerProperty.substring(ownerProperty.length() - 1));
                switch (parseInt) {
                    case 1:
                        tv_owner_property.setText("企业");
                        break;
                    case 2:
                        tv_owner_property.setText("个人");
                        break;
                }
            }
            String gender = data.getGENDER();
            // Checking a radio here also fires onCheckedChanged, which overwrites the gender just
            // stored with the id from TrackSelectorUtil.getSexId for that position. For example, a
            // gender ending in 2 checks sexType2Radio and stores getSexId(2).
            if (!StringUtils.isEmpty(gender)) {
                createParams.setGender(gender);
                int parseInt = Integer.parseInt(gender.substring(gender.length() - 1));
                switch (parseInt) {
                    case 1:
                        sexTypeRadio.setChecked(true);
                        break;
                    case 2:
                        sexType2Radio.setChecked(true);
                        break;
                    case 3:
                        sexType3Radio.setChecked(true);
                        break;
                }
            }

            et_mobile.setText(StringUtils.toValidateString(data.getMOBILE()));
            et_address.setText(StringUtils.toValidateString(data.getADDRESS()));
            et_certificate_no.setText(StringUtils.toValidateString(data.getCERTIFICATE_NO()));
            // The certificate number goes into both the editable field and the read-only label,
            // since the mode decides which one is visible.
            tv_certificate_no.setText(StringUtils.toValidateString(data.getCERTIFICATE_NO()));
            et_remark.setText(StringUtils.toValidateString(data.getREMARK()));
            tv_companyCode.setText(StringUtils.toValidateString(data.getCOMPANY_CODE()));
            tv_companyName.setText(StringUtils.toValidateString(data.getCOMPANY_NAME()));

            tv_handoverPeople.setText(StringUtils.toValidateString(data.getHandoverPeople()));
            tv_handoverPhone.setText(StringUtils.toValidateString(data.getHandoverPhone()));
            tv_handoverCardId.setText(StringUtils.toValidateString(data.getHandoverCardId()));

            String ctCode = data.getCT_CODE();
            // Decoded by its last digit in the same way as owner property; for example, a code
            // ending in 8 shows 驾驶证. Endings outside 1 to 8 keep the code but leave the label
            // empty.
            if (!StringUtils.isEmpty(ctCode)) {
                createParams.setCtCode(ctCode);
                int parseInt = Integer.parseInt(ctCode.substring(ctCode.length() - 1));
                switch (parseInt) {
                    case 1:
                        tv_ct_code.setText("身份证");
                        break;
                    case 2:
                        tv_ct_code.setText("护照");
                        break;
                    case 3:
                        tv_ct_code.setText("军官证");
                        break;
                    case 4:
                        tv_ct_code.setText("士兵证");
                        break;
                    case 5:
                        tv_ct_code.setText("警察证");
                        break;
                    case 6:
                        tv_ct_code.setText("其他");
                        break;
                    case 7:
                        tv_ct_code.setText("机构代码");
                        break;
                    case 8:
                        tv_ct_code.setText("驾驶证");
                        break;
                }
            }
            String vehicleType = data.getVEHICLE_TYPE();
            if (!StringUtils.isEmpty(vehicleType)) {
                createParams.setVehicleType(vehicleType);
                int parseInt = Integer.parseInt(vehicleType.substring(vehicleType.length() - 1));
                switch (parseInt) {
                    case 1:
                        tv_vehicleType.setText("普通车辆");
                        break;
                    case 2:
                        tv_vehicleType.setText("测试车辆");
                        break;
                    case 3:
                        tv_vehicleType.setText("试乘试驾车辆");
                        break;
                }
            }

            // The region label joins the three names with no separator, while the ids below go
            // into createParams. This is what lets the province check pass on submit without
            // reopening the dialog.
            seatText.setText(StringUtils.toValidateString(data.getPROVINCE_NAME() + data.getCITY_NAME() + data.getDISTRICT_NAME()));

            // These identifiers are never shown or edited on this screen; they come only from the
            // loaded record and are sent back unchanged on save.
            createParams.setOrderId(data.getORDER_ID());
            createParams.setOrderItemId(data.getORDERITEM_ID());
            createParams.setOwnerNo(data.getOWNER_NO());

            createParams.setProvince(data.getPROVINCE());
            createParams.setCity(data.getCITY());
            createParams.setDistrict(data.getDISTRICT());

            createParams.setVin(data.getVIN());
            // Sets the same value already stored when vehicleType was non-empty, and stores it
            // even when it is empty.
            createParams.setVehicleType(data.getVEHICLE_TYPE());
        }

    }

    @Override
    public void modifyOwnerInfo(Object data) {
        finish();
        ToastUtils.showCenter(this, "车主信息修改成功");
        EventBus.getDefault().post(new SampleEvent(1006));

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.sexTypeRadio:
                createParams.setGender(TrackSelectorUtil.getSexId(1));
                break;
            case R.id.sexType2Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(2));
                break;
            case R.id.sexType3Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(3));
                break;
        }
    }
}
