/*
 * Binds each order to a list row showing the order number, customer name with a gender icon, VIN,
 * car name, masked mobile and a status badge that only the "unappointment" list shows. Each row
 * also wires three taps: the SMS icon opens a messaging intent, the phone icon opens a PhoneDialog
 * offering dial, copy or cancel, and the row itself opens OrderDetailActivity. The status string
 * given to the constructor is shared by every row and passed unchanged to the detail screen.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.order.OrderDetailActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

/**
 * 功能：列表适配器
 */
public class AppointmentCarListAdapter extends BaseListAdapter<OrderBean> {

    /**
     * Status key of the list this adapter serves. convert compares it with "unappointment" and
     * forwards it to OrderDetailActivity.
     */
    String mOrderStatus;

    public AppointmentCarListAdapter(List<OrderBean> data, String orderStatus) {
        super(R.layout.appointment_car_list_item, data);
        this.mOrderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_orderNo, "订单编号：" + item.getOrderNo());
        TextView tv_cumtomer_name = helper.getView(R.id.tv_cumtomer_name);
        tv_cumtomer_name.setText(StringUtils.toValidateString(item.getCustomerName()));
        // An empty gender code leaves the name's compound drawables as they were.
        if (!StringUtil.isEmpty(item.getGender())) {
            // Code 10021003 removes the icon, and any other non-empty code shows the selector
            // icon.
            if ("10021003".equals(item.getGender())) {
                tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to 13dp square first. Without bounds the icon would not appear.
                    drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                    tv_cumtomer_name.setCompoundDrawables(null, null, drawable, null);
                    // The selector takes its state from the selected flag: code 10021001 leaves it
                    // unselected, and every other code selects it.
                    tv_cumtomer_name.setSelected("10021001".equals(item.getGender()) ? false : true);
                }
            }
        }

        if (StringUtils.isEmpty(item.getVin())) {
            helper.setText(R.id.tv_vin, "-");
        } else {
            helper.setText(R.id.tv_vin, item.getVin());
        }

        // Brand, model and series are joined with single spaces, and each part passes through
        // toValidateString first.
        helper.setText(R.id.tv_carname, StringUtils.toValidateString(item.getBrandName()) + " "
                + StringUtils.toValidateString(item.getModelName()) + " "
                + StringUtils.toValidateString(item.getSeriesName()));
        // Only the displayed number is masked by mobileEncrypt. The SMS, dial and copy actions
        // below use the raw getCustomerMobile value.
        helper.setText(R.id.tv_customerMobile, RegexUtils.mobileEncrypt(StringUtils.toValidateString(item.getCustomerMobile())));
        TextView tv_status = helper.getView(R.id.tv_status);
        if (mOrderStatus.equals("unappointment")) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind, so a recycled row acts on its current item and
        // not on the one it showed before.
        helper.getView(R.id.iv_sms).setOnClickListener(v -> {
            String action = "android.intent.action.SENDTO";
            String phone = item.getCustomerMobile();
            Uri uri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(action, uri);
            // startActivity throws when no app can handle the intent. The exception is only
            // printed, so the tap then has no effect.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        helper.getView(R.id.iv_phone).setOnClickListener(v -> {
            PhoneDialog dialog = new PhoneDialog(mContext, item.getCustomerMobile());
            dialog.showDialog();
            dialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getCustomerMobile()));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCopyPhoneListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the raw, unmasked mobile number.
                    cm.setText(item.getCustomerMobile());
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
        });

        View itemView = helper.getView(R.id.item_ll_root);
        itemView.setOnClickListener(v -> {
            // The cast requires the adapter's context to be an Activity.
            OrderDetailActivity.jump((Activity) mContext, item, mOrderStatus);
        });
    }

}
