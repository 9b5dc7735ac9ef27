/*
 * Binds each SubmarineBean to a submarine_item row. convert fills the phone, follow-up date,
 * badges, remark, series, level flag and name with its gender icon. It also attaches click
 * handlers that open SubmarineActivity for the row, start an SMS, or show a PhoneDialog to dial or
 * copy the number. Every handler captures the item passed to that convert call, and the text and
 * badge views are written in both their set and empty cases, so a recycled row shows and acts on
 * its current item. The adapter's context must be an Activity because the row click casts it.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineBean;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

public class SubmarineRvAdapter extends BaseListAdapter<SubmarineBean> {

    public SubmarineRvAdapter(List<SubmarineBean> listBeans) {
        super(R.layout.submarine_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmarineBean item) {
        View viewById = helper.getView(R.id.item_sub_ll_root);
        viewById.setOnClickListener(v -> {
                // The cast to Activity throws ClassCastException when the adapter's context is not
                // an Activity. The literal "list" is passed along with the item's ids and qufen as
                // they stand.
                SubmarineActivity.jump((Activity) mContext, item.getCUSTOMER_BUSINESS_ID(),item.getCLUE_RECORD_ID(),item.getACTION_ID(),item.getUSER_ID(),item.getIS_INTENTION_CUSTOMER(),"list",item.getPOTENTIAL_CUSTOMERS_ID(),item.getQufen());
        });

        //短信
        helper.getView(R.id.item_sub_iv_sms).setOnClickListener(v -> {
            String action = Intent.ACTION_SENDTO;
            String phone = item.getMOBILE_PHONE();
            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number
            // without sending anything. When no app handles it, startActivity throws
            // ActivityNotFoundException, which the catch prints, so the tap does nothing instead
            // of crashing.
            Uri data = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(action, data);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //电话
        helper.getView(R.id.item_sub_iv_phone).setOnClickListener(v -> {
            PhoneDialog phoneDialog = new PhoneDialog(mContext, item.getMOBILE_PHONE());
            // The dialog is shown before its three listeners are set. Each listener ends by
            // dismissing it, so every button closes the dialog.
            phoneDialog.showDialog();
            phoneDialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only fills the dialer with the number; the user still places the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMOBILE_PHONE()));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    phoneDialog.dismissDialog();
                }
            });
            phoneDialog.setOnCopyPhoneListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The full number goes to the clipboard, not the masked text shown in the row.
                    cm.setText(item.getMOBILE_PHONE());
                    phoneDialog.dismissDialog();
                }
            });
            phoneDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phoneDialog.dismissDialog();
                }
            });
        });

        //手机号
        if (!TextUtils.isEmpty(item.getMOBILE_PHONE())) {
            // The row shows the number through mobileEncrypt, while the SMS, dial and copy
            // handlers use the raw number.
            helper.setText(R.id.tv_mobile_phone, RegexUtils.mobileEncrypt(item.getMOBILE_PHONE()));
        } else {
            helper.setText(R.id.tv_mobile_phone, " -");
        }
        //计划跟进日
        String plan = item.getPLAN_ACTION_DATE();
        if (!TextUtils.isEmpty(plan)) {
            // PLAN_ACTION_DATE is read as milliseconds in a string. Long.valueOf throws
            // NumberFormatException out of convert when the value is not a plain integer.
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: " + TimeUtil.milliseconds2String(Long.valueOf(plan)));
        } else {
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: -");
        }
        //意向客户
        View intent = helper.getView(R.id.item_iv_intention_customer);
        // Each badge is set to VISIBLE or GONE on every bind. Only the exact string "10041001"
        // shows the intention icon; null or any other value hides it.
        boolean intentionShow = "10041001".equals(item.getIS_INTENTION_CUSTOMER());
        intent.setVisibility(intentionShow ? View.VISIBLE : View.GONE);
        //一阶盲抽
        View blind = helper.getView(R.id.item_sub_tv_blind);
        String isPhase1 = item.getIS_PHASE_1_ORDER();
        blind.setVisibility("10041001".equals(isPhase1) ? View.VISIBLE : View.GONE);
        //逾期
        View expired = helper.getView(R.id.item_sub_tv_expired);
        // The overdue badge matches "1", not the code used by the two badges above.
        expired.setVisibility("1".equals(item.getIS_OVERDUE()) ? View.VISIBLE : View.GONE);
        //备注
        helper.setText(R.id.item_sub_tv_remark, "备注：" + StringUtils.toShowText(item.getREMARK()));
        //意向车系
        String i_series = item.getINTENT_SERIES();
        // An empty series clears the text, so a recycled view does not keep an earlier item's
        // series.
        if (!TextUtils.isEmpty(i_series)) {
            helper.setText(R.id.item_sub_tv_car, i_series);
        } else {
            helper.setText(R.id.item_sub_tv_car, "");
        }
        //客户角标
        int flag_id = 0;
        // A null INTENT_LEVEL is treated like an unlisted code. Unlisted codes
        // leave flag_id at 0, which passes resource id 0 to the image view.
        switch (StringUtil.toValidateString(item.getINTENT_LEVEL())) {
            case "15191001":
                flag_id = R.mipmap.flag_h;
                break;
            case "15191002":
            case "15191003":
                flag_id = R.mipmap.flag_l;
                break;
            case "15191004":
                flag_id = R.mipmap.flag_d;
                break;
            case "15191005":
                flag_id = R.mipmap.flag_n;
                break;
            case "15191006":
            case "15191007":
                flag_id = R.mipmap.flag_f;
                break;
            case "15191008":
                flag_id = R.mipmap.flag_o;
                break;
            case "15191010":
                flag_id = R.mipmap.flag_h;
                break;
        }
        // Example: "15191003" shares flag_l with "15191002", and "15191010" shares flag_h with
        // "15191001".
        helper.setImageResource(R.id.item_sub_iv_flag, flag_id);
        //客户姓名
        TextView item_sub_tv_name = helper.getView(R.id.item_sub_tv_name);
        item_sub_tv_name.setText(item.getCUSTOMER_NAME());
        //性别
        String gender = item.getGENDER();
        // An empty gender, or "10021003" below, removes any drawable a recycled row still carried;
        // only other codes get the icon.
        if (StringUtils.isEmpty(gender)) {
            item_sub_tv_name.setCompoundDrawables(null, null, null, null);
        } else {

            if ("10021003".equals(gender)) {
                // 保密
                item_sub_tv_name.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set, so the selector is
                    // sized to a 13dp square first.
                    drawable.setBounds(0,0, SizeUtil.dp2px(mContext,13),SizeUtil.dp2px(mContext,13));
                    item_sub_tv_name.setCompoundDrawables(null, null, drawable, null);
                    // Any code other than "10021001" and "10021003" counts as not male and puts
                    // the selector in its selected state.
                    boolean male = "10021001".equals(gender);
                    item_sub_tv_name.setSelected(!male); //女=true，男=false
                }
            }
        }
    }
}
