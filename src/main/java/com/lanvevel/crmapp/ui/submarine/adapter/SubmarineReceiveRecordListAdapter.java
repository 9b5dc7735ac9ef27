/*
 * Binds each RecordBean to a submarine_item row. Tapping the row body opens SubmarineActivity for
 * that record, the SMS icon opens a messaging screen, and the phone icon opens a PhoneDialog whose
 * call, copy and cancel buttons each close it. In the same convert pass the row gets its phone,
 * planned date, badges, remark, series, intent-level flag and gender icon, and every view is set
 * on every bind because rows are recycled. Listeners are also reattached on every bind, so each
 * lambda captures the item the row currently shows.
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
import com.lanvevel.crmapp.bean.submarine.RecordBean;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

public class SubmarineReceiveRecordListAdapter extends BaseListAdapter<RecordBean> {
    public SubmarineReceiveRecordListAdapter(List<RecordBean> data) {
        super(R.layout.submarine_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        View itemView = helper.getView(R.id.item_sub_ll_root);
        // mContext is cast to Activity before SubmarineActivity.jump, so this adapter must be
        // given an Activity context; the fixed "recordlist" argument is passed along with the
        // record's ids.
        itemView.setOnClickListener(v -> SubmarineActivity.jump((Activity) mContext,
                item.getCUSTOMER_BUSINESS_ID(), item.getCLUE_RECORD_ID(), item.getACTION_ID(), item.getUSER_ID(),
                item.getIS_INTENTION_CUSTOMER(), "recordlist", item.getPOTENTIAL_CUSTOMERS_ID()));
        helper.getView(R.id.item_sub_iv_sms).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getMOBILE_PHONE()));
            // Starting the smsto: intent is wrapped so that a device with no app to handle it only
            // logs the exception instead of crashing the list.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        helper.getView(R.id.item_sub_iv_phone).setOnClickListener(v -> {
            PhoneDialog dialog = new PhoneDialog(mContext, item.getMOBILE_PHONE());
            dialog.showDialog();
            dialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMOBILE_PHONE()));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Every dialog button dismisses the dialog itself, and here dismissal still
                    // runs when starting the dialer failed.
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCopyPhoneListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将电话号复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(item.getMOBILE_PHONE());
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
        // Dial, SMS and copy all use the raw MOBILE_PHONE; only the shown text goes through
        // RegexUtils.mobileEncrypt, and an empty number shows " -".
        if (!TextUtils.isEmpty(item.getMOBILE_PHONE())) {
            helper.setText(R.id.tv_mobile_phone, RegexUtils.mobileEncrypt(item.getMOBILE_PHONE()));
        } else {
            helper.setText(R.id.tv_mobile_phone, " -");
        }
        String plan_action_date = item.getPLAN_ACTION_DATE();
        // PLAN_ACTION_DATE is held as text in epoch milliseconds: a non-empty value is turned into
        // a long with Long.valueOf and formatted by TimeUtil, while an empty one shows "-".
        if (!TextUtils.isEmpty(plan_action_date)) {
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: " +
                    TimeUtil.milliseconds2String(Long.valueOf(plan_action_date)));
        } else {
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: -");
        }
        // Each badge shows only on an exact string match, so null or any other value hides it; the
        // overdue badge matches "1" rather than a longer code.
        helper.getView(R.id.item_iv_intention_customer).setVisibility(
                "10041001".equals(item.getIS_INTENTION_CUSTOMER()) ? View.VISIBLE : View.GONE);
        (helper.getView(R.id.item_sub_tv_blind)).setVisibility("10041001".equals(item.getIS_PHASE_1_ORDER())

                ? View.VISIBLE : View.GONE);//盲订
        helper.getView(R.id.item_sub_tv_expired).setVisibility("1".equals(item.getIS_OVERDUE())
                ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_sub_tv_remark, "备注：" + StringUtils.toShowText(item.getREMARK()));
        String intent_series = item.getINTENT_SERIES();
        // With no series the view is cleared, so a recycled row does not keep another
        // record's series.
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.item_sub_tv_car, intent_series);
        } else {
            helper.setText(R.id.item_sub_tv_car, "");
        }
        // flag_id stays 0 when the level matches no case, for example an empty or unknown code;
        // several codes share one icon, so 15191010 and 15191001 both give flag_h.
        int flag_id = 0;
        String intent_level = item.getINTENT_LEVEL();
        // map the intent level code to its flag icon
        switch (StringUtil.toValidateString(intent_level)) {
            case "15191010":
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
        }
        helper.setImageResource(R.id.item_sub_iv_flag, flag_id);
        TextView tvName = helper.getView(R.id.item_sub_tv_name);
        tvName.setText(item.getCUSTOMER_NAME());
        String gender = item.getGENDER();
        // An empty gender and code 10021003 both remove the icon; any other code gets
        // selector_gender, selected unless the code is 10021001, so 10021002 would show the
        // selected state.
        if (StringUtils.isEmpty(gender)) {
            tvName.setCompoundDrawables(null, null, null, null);
        } else {
            if ("10021003".equals(gender)) {
                tvName.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, which start at
                    // zero size, so they are set to a 13dp square first.
                    drawable.setBounds(0, 0,
                            SizeUtil.dp2px(mContext, 13),
                            SizeUtil.dp2px(mContext, 13));
                    tvName.setCompoundDrawables(null, null, drawable, null);
                    tvName.setSelected(!"10021001".equals(gender));
                }
            }
        }
    }
}
