/*
 * Shows the invoice for one order. initView reads orderId, binds ten text views and the invoice
 * image, and registers the image for clicks. initData asks InvoiceInfoPresenter for the invoice,
 * and getInvoiceById fills the views. The image URL is kept in invoiceUrl so that tapping the
 * image can open it in ImageBrowseActivity.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderInvoiceBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.mvp.contract.InvoiceInfoContract;
import com.lanvevel.crmapp.ui.order.mvp.model.InvoiceInfoModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.InvoiceInfoPresenter;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.StringUtils;

public class InvoiceInfoFragment extends FonBaseFragment implements InvoiceInfoContract.View, View.OnClickListener {

    /**
     * Assigned in setPresenter and used by initData.
     */
    private InvoiceInfoContract.Presenter mPresenter;
    private String orderId;
    private ImageView iv_invoice;
    private TextView tv_orderNo, tv_sap_orderNo, tv_sap_invoiceNo, tv_invoiceNo, tv_invoiceCode, tv_invoiceType, tv_invoicePrice, tv_customerName,
            tv_commitTime, tv_commitMan;
    /**
     * Holds the last non-empty image URL from getInvoiceById. It stays null until data arrives, so
     * taps on the image do nothing before then.
     */
    String invoiceUrl;

    public static InvoiceInfoFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        InvoiceInfoFragment fragment = new InvoiceInfoFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new InvoiceInfoPresenter(context, new InvoiceInfoModel(), this);
    }

    @Override
    public void setPresenter(InvoiceInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.invoice_info_fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        iv_invoice = findView(R.id.iv_invoice);
        // The fragment handles the click itself; onClick dispatches on the view id.
        iv_invoice.setOnClickListener(this);
        tv_orderNo = findView(R.id.tv_orderNo);
        tv_sap_orderNo = findView(R.id.tv_sap_orderNo);
        tv_sap_invoiceNo = findView(R.id.tv_sap_invoiceNo);
        tv_invoiceNo = findView(R.id.tv_invoiceNo);
        tv_invoiceCode = findView(R.id.tv_invoiceCode);
        tv_invoiceType = findView(R.id.tv_invoiceType);
        tv_invoicePrice = findView(R.id.tv_invoicePrice);
        tv_customerName = findView(R.id.tv_customerName);
        tv_commitTime = findView(R.id.tv_commitTime);
        tv_commitMan = findView(R.id.tv_commitMan);

    }

    @Override
    protected void initData() {
        // orderId is null when no arguments were supplied.
        mPresenter.getInvoiceById(orderId);
    }

    @Override
    public void getInvoiceById(OrderInvoiceBean data) {
        // A null response leaves every view at its layout default.
        if (data != null) {
            tv_sap_orderNo.setText(StringUtils.toShowText(data.getSAP_ORDER_NO()));
            tv_orderNo.setText(StringUtils.toShowText(data.getORDER_NO()));
            tv_sap_invoiceNo.setText(StringUtils.toShowText(data.getSAP_INVOICE_NO()));
            // The JS_ fields feed the invoice number and code views, while the SAP_ fields feed
            // the separate SAP order and invoice number views.
            tv_invoiceNo.setText(StringUtils.toShowText(data.getJS_INVOICE_NO()));
            tv_invoiceCode.setText(StringUtils.toShowText(data.getJS_INVOICE_CODE()));
            tv_invoiceType.setText(StringUtils.toShowText(data.getINVOICE_TYPE()));
            tv_invoicePrice.setText(StringUtils.toShowText(data.getINVOICE_PRICE()));
            tv_customerName.setText(StringUtils.toShowText(data.getINVOICE_HEADER()));
            // The invoicing time goes through toValidateString rather than toShowText, unlike the
            // other fields.
            tv_commitTime.setText(StringUtils.toValidateString(data.getINVOICING_TIME()));
            // The image and invoiceUrl change only for a non-empty URL, so a later response
            // without one keeps the previous image and tap target.
            if (!StringUtils.isEmpty(data.getINVOICE_URL())) {
                invoiceUrl = data.getINVOICE_URL();
                // Glide.with(this) ties the load to the fragment lifecycle, so the request is
                // cancelled when the fragment is destroyed.
                Glide.with(this).load(data.getINVOICE_URL()).into(iv_invoice);
            }
            tv_commitMan.setText(StringUtils.toShowText(data.getINVOICER()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invoice:
                if (!StringUtils.isEmpty(invoiceUrl)) {
                    // The browser takes an array and a start index; here it gets a one-element
                    // array opened at index 0.
                    String[] imageUrls = new String[]{invoiceUrl};
                    ImageBrowseActivity.launch(getActivity(), imageUrls, 0);
                }
                break;
        }
    }


}
