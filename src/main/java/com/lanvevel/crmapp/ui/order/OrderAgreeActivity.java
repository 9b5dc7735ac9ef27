/*
 * Collects an audit remark for one order item and sends it as an order status change. jump passes
 * the order item id, the order id and orderStatus. A tap on the bottom view needs a non-blank
 * remark; it then shows the loading layout and calls modifyOrderStatus with a fixed audit status.
 * The vehicle, customer, handover and invoice fields of that call are left empty. On a successful
 * response it posts an event and returns to OrderListActivity with the original orderStatus.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderStatusBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单审核详情
 */
public class OrderAgreeActivity extends FonBaseTitleActivity implements View.OnClickListener{

    private String orderId;
    private TextView tv_bottom;
    private TextView loanCityText;
    private EditText et_auditRemark;
    private String orderitemId;
    /**
     * Not part of the audit request; it is only carried back to OrderListActivity after a
     * successful audit.
     */
    private String orderStatus;

    public static void jump(Context act,String orderitemId, String orderId,String orderStatus) {
        Intent intent = new Intent(act, OrderAgreeActivity.class);
        intent.putExtra("orderitemId", orderitemId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderStatus",orderStatus);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_agree_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar, "订单审核详情");
        orderId = getIntent().getStringExtra("orderId");
        orderitemId = getIntent().getStringExtra("orderitemId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        tv_bottom = findViewById(R.id.tv_bottom);
        tv_bottom.setOnClickListener(this);
        et_auditRemark = findViewById(R.id.et_auditRemark);
        loanCityText = findViewById(R.id.loanCityText);
        loanCityText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loanCityText:
                // Whatever the address dialog sets here is not read back when the audit is sent.
                showAddressDialog(loanCityText, CrmApp.sDictionaryBean);
                break;

            case R.id.tv_bottom:
                if (StringUtils.isEmpty(et_auditRemark.getText().toString().trim())){
                    ToastUtils.showCenter(this,"请填写审核意见");
                    return;
                }
                // A blank remark stops at the toast above; otherwise the trimmed remark is sent
                // with the audit status literal "40011002".
                setAgreeOrFail("40011002", et_auditRemark.getText().toString().trim());
                break;
        }
    }

    /**
     * Takes the status first and the remark second, while modifyOrderStatus takes the remark third
     * and the status last, so argument order matters when calling either one.
     */
    private void setAgreeOrFail(String auditStatus, String auditRevert) {
        showLoadingLayout();
        // Only the ids, remark and status carry values; the six fields between them go out as
        // empty strings.
        modifyOrderStatus(orderitemId, orderId, auditRevert, "", "","","","","",auditStatus);
    }
    private void modifyOrderStatus(String orderitemId, String orderId, String auditRemark, String vin,
                                   String customerName, String customerMobile,
                                   String handoverType, String handoverPlace, String invoiceHead, String auditStatus) {
        DictionaryHttpObserver<OrderStatusBean> dictionaryHttpObserver = new DictionaryHttpObserver<OrderStatusBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(OrderStatusBean orderStatusBean) {
                // Hides the loading layout shown by setAgreeOrFail for any server answer, success
                // or not.
                hideLoadingLayout();
                if (orderStatusBean.isSuccess()) {
                    //刷新当前列表
                    EventBus.getDefault().post(new SampleEvent(996));
                    ToastUtils.showCenter(OrderAgreeActivity.this,"通过");
                    // Returns to OrderListActivity with CLEAR_TOP, carrying the orderStatus
                    // received in jump; finish() then closes this screen.
                    Intent intent  = new Intent(OrderAgreeActivity.this, OrderListActivity.class);
                    intent.putExtra("orderStatus",orderStatus);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    OrderAgreeActivity.this.startActivity(intent);

                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request hides the loading layout and shows the error text, leaving the
                // remark in the field so it can be sent again.
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };

        AppApi.api().modifyOrderStatus(
                orderitemId, orderId,
                auditRemark,vin,

                customerName,
                customerMobile,
                handoverType,
                handoverPlace,
                invoiceHead,auditStatus
                )
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(dictionaryHttpObserver))
                .subscribe(dictionaryHttpObserver);
    }
}
