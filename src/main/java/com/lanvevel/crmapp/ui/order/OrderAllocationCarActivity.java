/*
 * Collects the details needed to allocate a car to an order or convert it, submits them, and then
 * moves to a list screen. The launcher passes the order, the VIN, an order status and a type
 * through the Intent. initView reads these, fills the owner fields from the order and preselects
 * one invoice button from the customer type code. The handover place and handover type are picked
 * in separate screens, and their results come back as EventBus events. The place must be chosen
 * first, because the type screen is opened with the place's store code. On submit, onClick
 * validates the form, modifyOrderStatus sends one of two API calls chosen by type, and a
 * successful reply posts a SampleEvent and leaves the screen.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.OrderStatusBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.utils.IdentityUtils;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：配车车辆综合界面
 */
public class OrderAllocationCarActivity extends FonBaseTitleActivity implements View.OnClickListener {

    private LinearLayout ll_handoverPlace;
    private LinearLayout ll_handoverType;
    private LinearLayout ll_seat;
    private TextView tv_bottom;
    private TextView tv_ordername;

    private TextView tv_vin;
    private EditText et_customerName;
    private EditText et_customerMobile;
    private EditText et_handoverCardId;
    private TextView invoiceType1;
    private TextView invoiceType2;
    private TextView tv_invoiceCertificate;
    private EditText et_invoiceHead;
    private EditText et_invoiceCertificateNo;
    private OrderBean orderBean;
    private String vin;
    private TextView tv_handoverPlace;
    private TextView tv_handoverType;
    private TextView tv_seat;
    private EditText et_handoverCenterName;
    /**
     * Store code of the chosen handover center, set by the HandoverCenterBean event and sent as
     * the handoverPlace parameter.
     */
    private String handoverPlace;
    /**
     * Handover type code set by the HandoverTypeBean event; the value GN-JF-003 switches the form
     * to an address typed by the user and built with the region picker.
     */
    private String handoverType;
    /**
     * Result of TrackSelectorUtil.getInvoiceType, with 1 for the first invoice button and 2 for
     * the second; it stays null until a button is preselected or clicked.
     */
    private String invoiceType;
    /**
     * Address sent with the request: either the store address from the handover type event, or,
     * for GN-JF-003, the region names plus the typed center name assembled at submit.
     */
    private String storeAddress;
    /**
     * These two flags record which invoice button the order's customer type preselected, so going
     * back to that button restores the order's values instead of clearing the fields.
     */
    private boolean isInvoiceType1 = false;
    private boolean isInvoiceType2 = false;
    /**
     * Used only as a gate: the handover type picker stays blocked until a handover center event
     * has set this.
     */
    private String companyCode;
    private String storeCode;
    private String orderStatus;
    /**
     * Region names from the address dialog; each stays null if the dialog never supplies that
     * part.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Chooses the request in modifyOrderStatus: 1 calls modifyOrderStatus3 and 2 calls
     * modifyOrderStatus2. It defaults to 0 when the extra is missing, and then no request is sent.
     */
    private int type;

    /**
     * The bean is read back with getSerializableExtra and cast, so it must arrive as a
     * Serializable. orderStatus is used only to pick and seed the screen opened after success.
     */
    public static void jump(Context act, OrderBean bean, String vin, String orderStatus, int type) {
        Intent intent = new Intent(act, OrderAllocationCarActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        act.startActivity(intent);
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_allocation_car_activity;

    }


    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "配车车辆");
        // orderBean is dereferenced at once below, so this activity must be started with a
        // non-null bean.
        orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
        vin = getIntent().getStringExtra("vin");
        orderStatus = getIntent().getStringExtra("orderStatus");
        type = getIntent().getIntExtra("type", 0);
        tv_ordername = findViewById(R.id.tv_ordername);
        et_customerName = findViewById(R.id.et_customerName);
        et_customerName.setText(orderBean.getOwnerName());
        et_customerMobile = findViewById(R.id.et_customerMobile);
        et_customerMobile.setText(orderBean.getOwnerPhone());
        et_invoiceHead = findViewById(R.id.et_invoiceHead);
        tv_handoverPlace = findViewById(R.id.tv_handoverPlace);
        tv_handoverType = findViewById(R.id.tv_handoverType);
        ll_handoverPlace = findViewById(R.id.ll_handoverPlace);
        ll_handoverPlace.setOnClickListener(this);
        et_invoiceCertificateNo = findViewById(R.id.et_invoiceCertificateNo);
        et_handoverCardId = findViewById(R.id.et_handoverCardId);
        et_handoverCardId.setText(orderBean.getOwnerCardId());
        tv_vin = findViewById(R.id.tv_vin);
        tv_ordername.setText(StringUtils.toValidateString(orderBean.getDeliveryNo()));
        tv_vin.setText(StringUtils.toShowText(vin));
        tv_bottom = findViewById(R.id.tv_bottom);
        tv_bottom.setOnClickListener(this);
        ll_handoverType = findViewById(R.id.ll_handoverType);
        ll_handoverType.setOnClickListener(this);
        invoiceType1 = findViewById(R.id.invoiceType1);
        invoiceType2 = findViewById(R.id.invoiceType2);
        invoiceType1.setOnClickListener(this);
        invoiceType2.setOnClickListener(this);
        tv_invoiceCertificate = findViewById(R.id.tv_invoiceCertificate);
        tv_seat = findViewById(R.id.tv_seat);
        tv_seat.setOnClickListener(this);
        et_handoverCenterName = findViewById(R.id.et_handoverCenterName);
        ll_seat = findViewById(R.id.ll_seat);

        et_handoverCardId = findViewById(R.id.et_handoverCardId);

        // Resets both invoice buttons to the unselected look before the customer-type branch
        // highlights one. An empty or unmatched code leaves both unselected and invoiceType null.
        setBackgroundColor();

        if (!StringUtils.isEmpty(orderBean.getCustomerTypeCode())) {
            switch (orderBean.getCustomerTypeCode()) {
                // This code preselects the second button with the enterprise-code label and the
                // order's company code and name.
                case "40451001":
                    isInvoiceType2 = true;
                    isInvoiceType1 = false;
                    tv_invoiceCertificate.setText("企业代码");
                    et_invoiceCertificateNo.setText(orderBean.getCompanyCode());
                    et_invoiceHead.setText(orderBean.getCompanyName());
                    invoiceType2.setTextColor(getColor(R.color.white));
                    invoiceType2.setBackgroundResource(R.drawable.button_bg_black_radius);
                    invoiceType = TrackSelectorUtil.getInvoiceType(2);
                    break;
                // This code preselects the first button with the ID-number label and the owner's
                // card ID and name.
                case "40451002":
                    isInvoiceType1 = true;
                    isInvoiceType2 = false;
                    tv_invoiceCertificate.setText("身份证号");
                    et_invoiceCertificateNo.setText(orderBean.getOwnerCardId());
                    et_invoiceHead.setText(orderBean.getOwnerName());
                    invoiceType1.setTextColor(getColor(R.color.white));
                    invoiceType1.setBackgroundResource(R.drawable.button_bg_black_radius);
                    invoiceType = TrackSelectorUtil.getInvoiceType(1);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Puts both invoice buttons in the grey unselected style; each caller then restyles the
     * selected one.
     */
    private void setBackgroundColor() {
        invoiceType1.setTextColor(getColor(R.color.color_999));
        invoiceType2.setTextColor(getColor(R.color.color_999));
        invoiceType1.setBackgroundResource(R.drawable.button_bg_white_to_gray_radius);
        invoiceType2.setBackgroundResource(R.drawable.button_bg_white_to_gray_radius);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceType1:
                setBackgroundColor();
                invoiceType1.setTextColor(getColor(R.color.white));
                invoiceType1.setBackgroundResource(R.drawable.button_bg_black_radius);
                tv_invoiceCertificate.setText("身份证号");
                invoiceType = TrackSelectorUtil.getInvoiceType(1);
                // The order's own data are restored only if the customer type preselected this
                // button; otherwise the fields are cleared, so switching buttons discards anything
                // typed. Example: a 40451002 order that clicks button 2 and then button 1 gets its
                // card ID back, while a 40451001 order that clicks button 1 gets empty fields.
                if (isInvoiceType1) {
                    et_invoiceCertificateNo.setText(orderBean.getOwnerCardId());
                    et_invoiceHead.setText(orderBean.getOwnerName());
                } else {
                    et_invoiceCertificateNo.setText("");
                    et_invoiceHead.setText("");
                }
                break;
            case R.id.invoiceType2:
                setBackgroundColor();
                invoiceType2.setTextColor(getColor(R.color.white));
                invoiceType2.setBackgroundResource(R.drawable.button_bg_black_radius);
                tv_invoiceCertificate.setText("企业代码");
                invoiceType = TrackSelectorUtil.getInvoiceType(2);
                if (isInvoiceType2) {
                    et_invoiceCertificateNo.setText(orderBean.getCompanyCode());
                    et_invoiceHead.setText(orderBean.getCompanyName());
                } else {
                    et_invoiceCertificateNo.setText("");
                    et_invoiceHead.setText("");
                }
                break;
            case R.id.ll_handoverPlace://交付地址
                // The chosen center comes back as a HandoverCenterBean event, handled by onEvent
                // at the end of the class.
                HandoverCenterActivity.jump(context, orderBean.getORG_CODE());
                break;
            case R.id.ll_handoverType://提车类型
                // companyCode is set only by the handover center event, so this check forces the
                // place to be picked first. storeCode from the same event scopes the type picker.
                if (StringUtils.isEmpty(companyCode)) {
                    ToastUtils.showCenter(OrderAllocationCarActivity.this, "请先选择交付地");
                    return;
                }
                HandoverTypeActivity.jump(context, storeCode);

                break;
            case R.id.tv_bottom:
                // The checks run in order, and the first one that fails shows a toast and returns
                // without sending. The order is: name, phone presence, phone format, ID presence,
                // ID validity, then the invoice certificate.
                if (StringUtils.isEmpty(et_customerName.getText().toString().trim())) {
                    ToastUtils.showCenter(OrderAllocationCarActivity.this, "请输入主用车人");
                    return;
                }
                if (StringUtils.isEmpty(et_customerMobile.getText().toString().trim())) {
                    ToastUtils.showCenter(OrderAllocationCarActivity.this, "请输入主用车人联系电话");
                    return;
                }
                if (!RegexUtils.checkMobile(et_customerMobile.getText().toString().trim())) {
                    ToastUtil.makeText(OrderAllocationCarActivity.this, "主用车人联系电话格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(et_handoverCardId.getText().toString().trim())) {
                    ToastUtils.showCenter(OrderAllocationCarActivity.this, "请输入主用车人身份证号");
                    return;
                }
                // A valid number gives an empty error; otherwise the error text is shown, prefixed
                // with the same 主用车人 label used in the other prompts.
                if (!StringUtils.isEmpty(IdentityUtils.validateIDNum(et_handoverCardId.getText().toString().trim()).getError())) {
                    ToastUtils.showCenter(this, "主用车人" + IdentityUtils.validateIDNum(et_handoverCardId.getText().toString().trim()).getError());
                    return;
                }
                // For GN-JF-003 the address is rebuilt at submit time by joining the province,
                // city and county names, each passed through toValidateString, with the typed
                // center name. For example, A, B, C and D give ABCD.
                if ("GN-JF-003".equals(handoverType)) {
                    storeAddress = StringUtils.toValidateString(provinceName) + StringUtils.toValidateString(cityName) + StringUtils.toValidateString(countyName)
                            + et_handoverCenterName.getText().toString().trim();
                }
                // The certificate number is checked as an ID number only when it is non-empty and
                // invoiceType equals 40091001. An empty number is sent unchecked.
                if (!StringUtils.isEmpty(et_invoiceCertificateNo.getText().toString().trim()) && "40091001".equals(invoiceType)) {
                    if (!StringUtils.isEmpty(IdentityUtils.validateIDNum(et_invoiceCertificateNo.getText().toString().trim()).getError())) {
                        ToastUtils.showCenter(this, IdentityUtils.validateIDNum(et_invoiceCertificateNo.getText().toString().trim()).getError());
                        return;
                    }
                }
                // The loading layout is hidden again in onSucceed or onFailed of the observer
                // built in modifyOrderStatus.
                showLoadingLayout();
                // Every text value is trimmed, and this screen always sends the status 40011003.
                modifyOrderStatus(orderBean.getOrderId(), orderBean.getOrderitemId(), "40011003", vin,
                        et_customerName.getText().toString().trim(), et_customerMobile.getText().toString().trim(), handoverPlace,
                        handoverType, et_invoiceHead.getText().toString().trim(), invoiceType,
                        et_invoiceCertificateNo.getText().toString().trim(), storeAddress, et_handoverCardId.getText().toString().trim());
                break;
            case R.id.tv_seat:
                // Only the region names are filled here; any part the dialog leaves null keeps its
                // previous value.
                showAddressDialog(tv_seat, CrmApp.sDictionaryBean, address -> {
                    if (address.province != null) {
                        provinceName = String.valueOf(address.province.name);
                    }
                    if (address.city != null) {
                        cityName = String.valueOf(address.city.name);
                    }
                    if (address.county != null) {
                        countyName = String.valueOf(address.county.name);
                    }
                });
                break;
        }
    }

    /**
     * Builds one observer shared by both request branches, then sends the call chosen by type on
     * the io_main scheduling from RxHelper. Only types 1 and 2 send anything.
     */
    private void modifyOrderStatus(String orderId, String orderitemId, String status, String vin, String ownerName, String ownerPhone, String handoverPlace,
                                   String handoverType, String invoiceHead, String invoiceType, String invoiceNo, String storeAddress, String ownerCardId) {
        DictionaryHttpObserver<OrderStatusBean> dictionaryHttpObserver = new DictionaryHttpObserver<OrderStatusBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(OrderStatusBean bean) {
                hideLoadingLayout();
                // A reply can arrive and still report failure through isSuccess; in that case its
                // message is shown and the screen stays open so the form can be corrected.
                if (bean.isSuccess()) {
                    switch (type) {
                        case 1:
                            // The SampleEvent code differs by type, 1002 for conversion and 1001
                            // for allocation, so subscribers can tell which action finished.
                            EventBus.getDefault().post(new SampleEvent(1002));
                            ToastUtils.showCenter(OrderAllocationCarActivity.this, "转需求单成功");
                            break;
                        case 2:
                            EventBus.getDefault().post(new SampleEvent(1001));
                            ToastUtils.showCenter(OrderAllocationCarActivity.this, "配车成功");
                            break;
                    }
                    Intent intent;
                    // With no orderStatus the general order list opens; otherwise the status list
                    // opens and receives the same status.
                    if (StringUtils.isEmpty(orderStatus)) {
                        intent = new Intent(OrderAllocationCarActivity.this, OrderListActivity.class);
                    } else {
                        intent = new Intent(OrderAllocationCarActivity.this, OrderHandCarActivity.class);
                    }
                    intent.putExtra("orderStatus", orderStatus);
                    // CLEAR_TOP finishes any activities above an existing instance of the target,
                    // and finish() below closes this screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    finish();
                } else {

                    ToastUtils.showCenter(OrderAllocationCarActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, errorMsg);
            }
        };
        switch (type) {
            case 1://转需求单
                // The conversion call takes one extra fixed argument, 10041001, that the
                // allocation call lacks.
                AppApi.api().modifyOrderStatus3(orderId, orderitemId, status, vin, ownerName, ownerPhone,
                        handoverPlace, handoverType, invoiceHead, invoiceType, invoiceNo, storeAddress, ownerCardId, "10041001")
                        .compose(RxHelper.io_main()).compose(RxHelper.start_finish(dictionaryHttpObserver)).subscribe(dictionaryHttpObserver);
                break;
            case 2://配车
                AppApi.api().modifyOrderStatus2(orderId, orderitemId, status, vin, ownerName, ownerPhone,
                        handoverPlace, handoverType, invoiceHead, invoiceType, invoiceNo, storeAddress, ownerCardId)
                        .compose(RxHelper.io_main()).compose(RxHelper.start_finish(dictionaryHttpObserver)).subscribe(dictionaryHttpObserver);
                break;
        }

    }

    @Override
    protected boolean isEventBusOpen() {
        // Opts into EventBus, which the picker results handled below depend on.
        return true;
    }

    @Subscribe
    public void onEvent(DictionaryBean.Data bean) {

    }

    /**
     * Result of the handover type picker. For GN-JF-003 the region row is shown, and the center
     * name field is made editable, cleared and focused for typing. For any other type the row is
     * hidden, and the bean's store address is kept and shown read-only.
     */
    @Subscribe
    public void onEvent(HandoverTypeBean bean) {
        tv_handoverType.setText(bean.getHandoverTypeName());
        handoverType = bean.getHandoverTypeCode();
        if ("GN-JF-003".equals(handoverType)) {
            ll_seat.setVisibility(View.VISIBLE);
            et_handoverCenterName.setFocusableInTouchMode(true);
            et_handoverCenterName.setFocusable(true);
            et_handoverCenterName.requestFocus();
            et_handoverCenterName.setText("");
        } else {
            ll_seat.setVisibility(View.GONE);
            storeAddress = bean.getStoreAddress();
            et_handoverCenterName.setFocusable(false);
            et_handoverCenterName.setFocusableInTouchMode(false);
            et_handoverCenterName.setText(bean.getStoreAddress());
        }
    }

    /**
     * Result of the handover center picker. handoverPlace and storeCode both take the store code,
     * and companyCode unlocks the type picker.
     */
    @Subscribe
    public void onEvent(HandoverCenterBean bean) {
        tv_handoverPlace.setText(bean.getStoreShortname());
        handoverPlace = bean.getStoreCode();
        companyCode = bean.getCompanyCode();
        storeCode = bean.getStoreCode();
    }
}
