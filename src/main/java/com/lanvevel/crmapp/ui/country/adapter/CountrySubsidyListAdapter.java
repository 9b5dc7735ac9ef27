/*
 * Binds one subsidy-order card. The card shows the order number and status, the masked customer
 * mobile, the name with a gender icon, the vehicle description and the VIN. It also sets up three
 * taps: SMS, a call dialog, and opening the detail screen. mType is passed through unchanged to
 * the detail screen, so one adapter can serve either tab's list.
 */
package com.lanvevel.crmapp.ui.country.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.CountrySubsidyBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

/**
 * @Describe 国补资料上传-订单
 */
public class CountrySubsidyListAdapter extends BaseListAdapter<CountrySubsidyBean> {

    /**
     * Forwarded to the detail screen. It is null when the one-argument constructor is used.
     */
    private String mType;

    public CountrySubsidyListAdapter(List<CountrySubsidyBean> data) {
        super(R.layout.country_subsidy_list_item,data);
    }

    public CountrySubsidyListAdapter(List<CountrySubsidyBean> data,String type) {
        super(R.layout.country_subsidy_list_item,data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CountrySubsidyBean item) {
        viewHolder.setText(R.id.tv_orderNo,item.getOrderNo());
        viewHolder.setText(R.id.tv_status,item.getSubsidyStatusName());

        TextView phoneText = viewHolder.getView(R.id.phoneText);
        // An empty mobile shows "-"; otherwise the number is shown masked through RegexUtils.
        if(StringUtils.isEmpty(item.getCustomerMobile())){
            phoneText.setText("-");
        }else {
            phoneText.setText(RegexUtils.mobileEncrypt(item.getCustomerMobile()));
        }

        TextView nameText = viewHolder.getView(R.id.nameText);
        nameText.setText(item.getCustomerName());
        // Every branch sets the compound drawables explicitly, because a recycled view could
        // otherwise keep the icon from an earlier item.
        if (StringUtils.isEmpty(item.getCustomerGender())){
            nameText.setCompoundDrawables(null, null, null, null);
        }else {
            // Code 10021003 shows no gender icon, the same as an empty gender.
            if ("10021003".equals(item.getCustomerGender())){
                nameText.setCompoundDrawables(null, null, null, null);
            }else {
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null){
                    // setCompoundDrawables draws a drawable only within its bounds, so a 13dp
                    // square has to be set first, or the icon would not show.
                    drawable.setBounds(0, 0, SizeUtil.dp2px(mContext,13), SizeUtil.dp2px(mContext,13));
                    nameText.setCompoundDrawables(null, null, drawable, null);
                    // The selected state picks the selector's image. For example, code 10021001
                    // gives selected false, and any other code that reaches this line gives
                    // selected true.
                    nameText.setSelected(!"10021001".equals(item.getCustomerGender()));
                }
            }
        }
        // 短信
        viewHolder.getView(R.id.messageImage).setOnClickListener(v->{
            String action = Intent.ACTION_SENDTO;
            String phone = item.getCustomerMobile();
            // The raw, unmasked number goes into the smsto URI. If no app can handle it,
            // startActivity throws, and the exception is caught and printed.
            Uri uri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(action,uri);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 拨打
        viewHolder.getView(R.id.phoneImage).setOnClickListener(v->{
            // Each tap builds a new dialog, and its listeners are attached after showDialog. Each
            // of the three actions dismisses the dialog itself.
            PhoneDialog dialog = new PhoneDialog(mContext,item.getCustomerMobile());
            dialog.showDialog();
            dialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so no call permission is needed.
                    String action = Intent.ACTION_DIAL;
                    Intent intent = new Intent(action, Uri.parse("tel:" + item.getCustomerMobile()));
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
                public void onClick(View view) {
                    ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the full, unmasked number as plain text.
                    copy.setText(item.getCustomerMobile());
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissDialog();
                }
            });
        });
        TextView seriesNameText = viewHolder.getView(R.id.seriesNameText);
        // toValidateString is applied to each of the four parts before they are joined with single
        // spaces.
        seriesNameText.setText(
                StringUtils.toValidateString(item.getBrandName()) + " " +
                        StringUtils.toValidateString(item.getSeriesName()) + " " +
                        StringUtils.toValidateString(item.getModelName()) + " " +
                                StringUtils.toValidateString(item.getColorName()));
        TextView vinText = viewHolder.getView(R.id.vinText);
        vinText.setText(item.getVin());

        // 跳转详情
        viewHolder.getView(R.id.contentLayout).setOnClickListener(v->{
            // Passes the whole item and mType to the detail screen.
            IntentHelper.startSountrySubsidyDetailActivity(mContext,item,mType);
        });
    }
}
