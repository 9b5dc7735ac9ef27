/*
 * Edits and saves the delivery details for one order passed in by jump. Customer name and mobile
 * are prefilled from the order. The main and deputy protectors are picked on
 * SecurityDivisionActivity and the vehicle type on a source list. The onEvent handlers receive
 * these picks over EventBus and fill the labels and code fields. The bottom button checks the
 * picks and the phone format, asks for confirmation, then builds ConfirmCarParams and sends them
 * through modifyOrderStatus. On success it posts an event and returns to the order list or the
 * hand-car screen, depending on whether an orderStatus was passed.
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
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.ConfirmCarBean;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.params.ConfirmCarParams;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.order.event.HistoryRepairOrdersEvent;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 交车信息编辑页面
 */
public class HistoryRepairOrdersCRMActivity extends FonBaseTitleActivity implements View.OnClickListener {

    private TextView tv_ordername;
    private LinearLayout ll_master_protector;
    private LinearLayout ll_deputy_safeguard;
    private LinearLayout ll_vehicleType;
    private TextView tv_master_protector;
    private TextView tv_deputy_safeguard;
    private TextView tv_vehicleType;
    private TextView tv_bottom;

    /**
     * Read from the "bean" extra; initView calls its getters straight away, so jump must be given
     * a non-null order.
     */
    private OrderBean orderBean;
    /**
     * code_id of the chosen vehicle type, set only by the DictionaryBean.Data handler; if nothing
     * was picked, it stays null and is sent that way.
     */
    private String vehicleType;

    private String mainProtectorCode;//主保障师工号
    private String secondProtectorCode;//副保障师工号
    /**
     * Holds the user id from whichever protector event arrived last, and is passed to both
     * protector pickers.
     */
    private String userId;
    private EditText et_customerName;
    private EditText et_customerMobile;
    private EditText et_realUserName;
    private EditText et_realUserPhone;
    /**
     * When empty, a successful save returns to OrderListActivity, otherwise to
     * OrderHandCarActivity; it is passed along as an extra either way.
     */
    private String orderStatus;

    public static void jump(Context act, OrderBean orderBean,String orderStatus) {
        Intent intent = new Intent(act, HistoryRepairOrdersCRMActivity.class);
        intent.putExtra("bean", orderBean);
        intent.putExtra("orderStatus",orderStatus);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_repair_order_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar, "交车信息");
        orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
        orderStatus = getIntent().getStringExtra("orderStatus");
        tv_bottom = findViewById(R.id.tv_bottom);
        et_customerName = findViewById(R.id.et_customerName);
        et_customerMobile = findViewById(R.id.et_customerMobile);
        et_customerName.setText(orderBean.getCustomerName());
        et_customerMobile.setText(orderBean.getCustomerMobile());
        tv_bottom.setOnClickListener(this);
        tv_ordername = findViewById(R.id.tv_ordername);
        tv_ordername.setText(orderBean.getOrderNo());
        ll_master_protector = findViewById(R.id.ll_master_protector);
        ll_deputy_safeguard = findViewById(R.id.ll_deputy_safeguard);
        ll_master_protector.setOnClickListener(this);
        ll_deputy_safeguard.setOnClickListener(this);
        tv_deputy_safeguard = findViewById(R.id.tv_deputy_safeguard);
        tv_master_protector = findViewById(R.id.tv_master_protector);
        ll_vehicleType = findViewById(R.id.ll_vehicleType);
        ll_vehicleType.setOnClickListener(this);
        tv_vehicleType = findViewById(R.id.tv_vehicleType);
        et_realUserName = findViewById(R.id.et_realUserName);
        et_realUserPhone = findViewById(R.id.et_realUserPhone);
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_deputy_safeguard:
                Intent intent1 = new Intent(this, SecurityDivisionActivity.class);
                // Enter type "1" is used here and "0" for the main pick below; onEvent treats
                // event type "0" as the main protector and any other type as the deputy.
                intent1.putExtra("intent_extra_enter_type", "1");
                intent1.putExtra("userId", userId);
                intent1.putExtra("bean",orderBean);
                startActivity(intent1);
                break;
            case R.id.ll_master_protector:
                Intent intent = new Intent(this, SecurityDivisionActivity.class);
                intent.putExtra("intent_extra_enter_type", "0");
                intent.putExtra("userId", userId);
                intent.putExtra("bean",orderBean);
                startActivity(intent);
                break;
            case R.id.ll_vehicleType:
                // Opens the dictionary list for the "vehicle_type" key; the DictionaryBean.Data
                // handler below stores whatever entry it delivers.
                IntentHelper.startSourceListActivity(context, "vehicle_type");
                break;
            case R.id.tv_bottom:
                //先校验主、副保障师及使用人联系电话
                if (StringUtils.isEmpty(tv_master_protector.getText().toString().trim())){
                    ToastUtils.showCenter(this,"请选择主保障师");
                    return;
                }
                if (StringUtils.isEmpty(tv_deputy_safeguard.getText().toString().trim())){
                    ToastUtils.showCenter(this,"请选择副保障师");
                    return;
                }
                // The user phone is optional: it is checked with RegexUtils.checkMobile only when
                // it is not blank, so an empty field passes.
                if (!StringUtils.isEmpty(et_realUserPhone.getText().toString().trim())){
                   if(!RegexUtils.checkMobile(et_realUserPhone.getText().toString().trim())){
                       ToastUtils.showCenter(this,"使用人联系电话格式错误");
                       return;
                   }
                }
                // Nothing is sent until the user confirms; the views are read when OK is pressed,
                // not when the button was first tapped.
                CommonDialog commonDialog = new CommonDialog(this, "确定保存？");
                commonDialog.show();
                commonDialog.setOnOKListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmCarParams confirmCarParams = new ConfirmCarParams();
                        confirmCarParams.setOrderId(orderBean.getOrderId());
                        confirmCarParams.setOrderItemId(orderBean.getOrderitemId());
                        confirmCarParams.setOrderNo(orderBean.getOrderNo());
                        confirmCarParams.setVehicleType(vehicleType);
                        confirmCarParams.setVin(orderBean.getVin());
                        // Name and phone come from the editable fields, so any edits to the
                        // prefilled order values are what gets saved.
                        confirmCarParams.setRealCustomerName(et_customerName.getText().toString().trim());
                        confirmCarParams.setRealCustomerPhone(et_customerMobile.getText().toString().trim());
                        confirmCarParams.setRealUserName(et_realUserName.getText().toString().trim());
                        confirmCarParams.setRealUserPhone(et_realUserPhone.getText().toString().trim());
                        // The main and second protector ids are fixed literals "1" and "2"; the
                        // chosen people are carried by their employee code and displayed name.
                        confirmCarParams.setMainProtectorId("1");
                        confirmCarParams.setMainProtectorCode(mainProtectorCode);//主保障师工号
                        confirmCarParams.setMainProtectorName(tv_master_protector.getText().toString().trim());
                        confirmCarParams.setSecondProtectorId("2");
                        confirmCarParams.setSecondProtectorCode(secondProtectorCode);
                        confirmCarParams.setSecondProtectorName(tv_deputy_safeguard.getText().toString().trim());
                        // Every save from this screen sends this same status literal.
                        confirmCarParams.setStatus("40011006");
                        modifyOrderStatus(confirmCarParams);
                        commonDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Subscribes the observer to getConfirmCar through RxHelper's io_main and start_finish
     * transformers. A response with isSuccess() true leaves the screen; a false flag or a request
     * failure keeps the user here with a toast.
     */
    private void modifyOrderStatus(ConfirmCarParams confirmCarParams) {
        DictionaryHttpObserver<ConfirmCarBean> dictionaryHttpObserver = new DictionaryHttpObserver<ConfirmCarBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(ConfirmCarBean orderStatusBean) {
                // If the server answers but isSuccess() is false, the loading layout is hidden
                // and a failure message is shown.
                if (orderStatusBean.isSuccess()) {
                    hideLoadingLayout();
                    // Posts SampleEvent 1003 to other EventBus subscribers before this screen
                    // finishes.
                    EventBus.getDefault().post(new SampleEvent(1003));
                    ToastUtils.showCenter(HistoryRepairOrdersCRMActivity.this, "保存成功");
                    Intent intent;
                    if (StringUtils.isEmpty(orderStatus)){
                        intent = new Intent(HistoryRepairOrdersCRMActivity.this, OrderListActivity.class);
                    }else {
                        intent = new Intent(HistoryRepairOrdersCRMActivity.this, OrderHandCarActivity.class);
                    }
                    intent.putExtra("orderStatus",orderStatus);
                    // CLEAR_TOP closes the activities above an existing instance of the target in
                    // the task, and finish() also closes this screen in case it was not among
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    hideLoadingLayout();
                    ToastUtils.showCenter(HistoryRepairOrdersCRMActivity.this, "保存失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };

        AppApi.api().getConfirmCar(confirmCarParams)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(dictionaryHttpObserver))
                .subscribe(dictionaryHttpObserver);
    }

    @Subscribe
    public void onEvent(HistoryRepairOrdersEvent event) {
        // Type "0" fills the main protector; any other value, including "1", fills the deputy.
        // event.type must not be null here.
        if (event.type.equals("0")) {
            tv_master_protector.setText(event.bean.getEmployeeName());
            mainProtectorCode = event.bean.getEmployeeNo();
            userId = event.bean.getUserId();
        } else {
            tv_deputy_safeguard.setText(event.bean.getEmployeeName());
            secondProtectorCode = event.bean.getEmployeeNo();
            userId = event.bean.getUserId();
        }
    }

    @Subscribe
    public void onEvent(DictionaryBean.Data bean) {
        // Shows the readable description while keeping code_id for the save request.
        tv_vehicleType.setText(bean.code_cn_desc);
        vehicleType = bean.code_id;
    }
}
