/*
 * Shows the details of one order: newInstance stores the order id in the fragment arguments,
 * initView reads it back and binds every TextView, and initData asks the presenter to load that
 * order. The presenter reports back through getOrderItemById, which formats each field and writes
 * it into the bound views. mPresenter is only assigned through setPresenter, so it must be set
 * before initData runs, and the views must be bound before a result arrives.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.TimeUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderInfoContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderInfoModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderInfoPresenter;
import com.lanvevel.crmapp.utils.StringUtils;

public class OrderInfoFragment extends FonBaseFragment implements OrderInfoContract.View {

    /**
     * Read from the "orderId" argument in initView; stays null when the fragment was created
     * without arguments, and initData then passes null to the presenter.
     */
    private String orderId;

    private OrderInfoContract.Presenter mPresenter;


    /**
     * The "orderId" key must match the one read in initView; creating the fragment through the
     * plain constructor leaves orderId null.
     */
    public static OrderInfoFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        OrderInfoFragment fragment = new OrderInfoFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the presenter with this fragment as its view, so the presenter can deliver results to
     * getOrderItemById.
     */
    @Override
    protected BasePresenter initPresenter() {
        return new OrderInfoPresenter(context, new OrderInfoModel(), this);
    }

    /**
     * The only place mPresenter is assigned; initData dereferences it without a null check.
     */
    @Override
    public void setPresenter(OrderInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.order_info_fragment;
    }

    /**
     * Views are grouped as order and vehicle basics, product and handover details, then prices,
     * payment and consultant data; each is filled only by getOrderItemById.
     */
    private TextView tv_deliveryNo;
    private TextView tv_orderNo;
    private TextView tv_billingTime;
    private TextView tv_brandName;
    private TextView tv_seriesName;
    private TextView tv_modelName;
    private TextView tv_exteriorColorName;
    private TextView tv_interiorColorName;
    private TextView tv_packageName;
    private TextView tv_optionPrice;
    private TextView tv_totalPrice;

    private TextView tv_vin;
    private TextView tv_productCode;
    private TextView tv_productName;
    private TextView tv_handoverCenter;
    private TextView tv_handoverPeople;
    private TextView tv_handoverPhone;
    private TextView tv_handoverBookTime;
    private TextView tv_handoverAdress;


    private TextView tv_carPrice;
    private TextView tv_paidAmount;
    private TextView tv_tailAmount;
    private TextView tv_invoiceHead;
    private TextView tv_discountAmount;
    private TextView tv_handoverTypeName;
    private TextView tv_handoverCenterName;
    private TextView tv_handoverConsultantName;
    private TextView tv_handoverConsultantPhone;
    private TextView tv_optionPersonalityDiscount;
    private TextView tv_payStatus;

    @Override
    protected void initView(View view) {
        // Arguments are read before the views are bound, so orderId is ready when initData sends
        // the request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        tv_deliveryNo = findView(R.id.tv_deliveryNo);
        tv_orderNo = findView(R.id.tv_orderNo);
        tv_billingTime = findView(R.id.tv_billingTime);
        tv_brandName = findView(R.id.tv_brandName);
        tv_seriesName = findView(R.id.tv_seriesName);
        tv_modelName = findView(R.id.tv_modelName);
        tv_exteriorColorName = findView(R.id.tv_exteriorColorName);
        tv_interiorColorName = findView(R.id.tv_interiorColorName);
        tv_packageName = findView(R.id.tv_packageName);
        tv_optionPrice = findView(R.id.tv_optionPrice);
        tv_totalPrice = findView(R.id.tv_totalPrice);
        tv_vin = findView(R.id.tv_vin);

        tv_productCode = findView(R.id.tv_productCode);
        tv_productName = findView(R.id.tv_productName);
        tv_handoverCenter = findView(R.id.tv_handoverCenter);
        tv_handoverPeople = findView(R.id.tv_handoverPeople);
        tv_handoverPhone = findView(R.id.tv_handoverPhone);
        tv_handoverBookTime = findView(R.id.tv_handoverBookTime);
        tv_handoverAdress = findView(R.id.tv_handoverAdress);
        tv_carPrice = findView(R.id.tv_carPrice);
        tv_paidAmount = findView(R.id.tv_paidAmount);

        tv_tailAmount = findView(R.id.tv_tailAmount);
        tv_invoiceHead = findView(R.id.tv_invoiceHead);
        tv_discountAmount = findView(R.id.tv_discountAmount);
        tv_handoverTypeName = findView(R.id.tv_handoverTypeName);
        tv_handoverCenterName = findView(R.id.tv_handoverCenterName);
        tv_handoverConsultantName = findView(R.id.tv_handoverConsultantName);
        tv_handoverConsultantPhone = findView(R.id.tv_handoverConsultantPhone);
        tv_optionPersonalityDiscount = findView(R.id.tv_optionPersonalityDiscount);
        tv_payStatus = findView(R.id.tv_payStatus);
    }

    @Override
    protected void initData() {
        mPresenter.getOrderItemById(orderId);
    }


    /**
     * A null result leaves every view as it was. Plain text fields go through
     * StringUtils.toShowText. Time fields show "-" when empty; otherwise they are parsed with
     * Long.valueOf, which throws NumberFormatException on non-numeric text. Money fields show
     * "￥0.00" when empty; otherwise they are parsed with Double.valueOf and passed to
     * StringUtils.twoDecimal behind a "￥" sign.
     */
    @Override
    public void getOrderItemById(OrderItemBean data) {
        if (data != null) {
            // Only the delivery number carries a text label and skips toShowText, so a null value
            // is shown as the text "null" after the label.
            tv_deliveryNo.setText("交付单号 :" + data.getDeliveryNo());
            tv_orderNo.setText(StringUtils.toShowText(data.getOrderNo()));
            // For example, an empty billing time shows "-", while "1700000000000" goes through
            // Long.valueOf and then TimeUtil.yyyyMMDDHHMMSS.
            if (StringUtils.isEmpty(data.getBillingTime())) {
                tv_billingTime.setText("-");
            } else {
                tv_billingTime.setText(TimeUtil.yyyyMMDDHHMMSS(Long.valueOf(data.getBillingTime())));
            }
            tv_brandName.setText(StringUtils.toShowText(data.getBrandName()));
            tv_seriesName.setText(StringUtils.toShowText(data.getSeriesName()));
            tv_modelName.setText(StringUtils.toShowText(data.getModelName()));
            tv_exteriorColorName.setText(StringUtils.toShowText(data.getExteriorColorName()));
            tv_interiorColorName.setText(StringUtils.toShowText(data.getInteriorColorName()));
            tv_packageName.setText(StringUtils.toShowText(data.getPackageName()));
            // Each money block works the same way: for example, an empty option price shows
            // "￥0.00", while "12.5" becomes the "￥" sign followed by whatever twoDecimal returns
            // for 12.5.
            if (StringUtils.isEmpty(data.getOptionPrice())) {
                tv_optionPrice.setText("￥0.00");
            } else {
                tv_optionPrice.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getOptionPrice())));
            }
            if (StringUtils.isEmpty(data.getTotalPrice())) {
                tv_totalPrice.setText("￥0.00");
            } else {
                tv_totalPrice.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getTotalPrice())));
            }
            if (StringUtils.isEmpty(data.getCarPrice())) {
                tv_carPrice.setText("￥0.00");
            } else {
                tv_carPrice.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getCarPrice())));
            }
            if (StringUtils.isEmpty(data.getPaidAmount())) {
                tv_paidAmount.setText("￥0.00");
            } else {
                tv_paidAmount.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getPaidAmount())));
            }

            if (StringUtils.isEmpty(data.getTailAmount())) {
                tv_tailAmount.setText("￥0.00");
            } else {
                tv_tailAmount.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getTailAmount())));
            }
            if (StringUtils.isEmpty(data.getOptionPersonalityDiscount())) {
                tv_optionPersonalityDiscount.setText("￥0.00");
            } else {
                tv_optionPersonalityDiscount.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getOptionPersonalityDiscount())));
            }
            tv_vin.setText(StringUtils.toShowText(data.getVin()));
            tv_productCode.setText(StringUtils.toShowText(data.getProductCode()));
            tv_productName.setText(StringUtils.toShowText(data.getProductName()));
            tv_handoverCenter.setText(StringUtils.toShowText(data.getHandoverCenter()));
            tv_handoverPeople.setText(StringUtils.toShowText(data.getHandoverPeople()));
            tv_handoverPhone.setText(StringUtils.toShowText(data.getHandoverPhone()));
            tv_invoiceHead.setText(StringUtils.toShowText(data.getInvoiceHead()));
            // The booking time follows the same rule as the billing time: "-" when empty,
            // otherwise a Long passed to the time formatter.
            if (StringUtils.isEmpty(data.getHandoverBookTime())) {
                tv_handoverBookTime.setText("-");
            } else {
                tv_handoverBookTime.setText(TimeUtil.yyyyMMDDHHMMSS(Long.valueOf(data.getHandoverBookTime())));
            }
            tv_handoverAdress.setText(StringUtils.toShowText(data.getHandoverCenter()));
            if (StringUtils.isEmpty(data.getDiscountAmount())) {
                tv_discountAmount.setText("￥0.00");
            } else {
                tv_discountAmount.setText("￥" + StringUtils.twoDecimal(Double.valueOf(data.getDiscountAmount())));
            }

            tv_handoverTypeName.setText(StringUtils.toShowText(data.getHandoverTypeName()));
            tv_handoverCenterName.setText(StringUtils.toShowText(data.getHandoverCenterName()));
            tv_handoverConsultantName.setText(StringUtils.toShowText(data.getHandoverConsultantName()));
            tv_handoverConsultantPhone.setText(StringUtils.toShowText(data.getHandoverConsultantPhone()));
            tv_payStatus.setText(StringUtils.toShowText(data.getPayStatusName()));
        }
    }
}
