/*
 * Binds potential-customer follow-up rows from SubmarineFuBean, each acting as a launcher: tapping
 * the row opens SubmarineActivity for that customer, the SMS icon opens a messaging app, and the
 * phone icon shows a PhoneDialog for dialing or copying the number. It also fills phone, planned
 * follow-up date, remark, intended series, consultant and organisation, and level flag, and
 * toggles the intention, blind-call and overdue markers and a gender icon. Listeners are set again
 * on every bind, so a recycled row always acts on its current item.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuBean;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

/**
 * 潜客 - 跟进列表的适配器
 */
public class SubmarineFuRvAdapter extends BaseListAdapter<SubmarineFuBean> {
    /**
     * Value given at construction and passed through unchanged to SubmarineActivity.jump on each
     * row tap.
     */
    private int mType;

    public SubmarineFuRvAdapter(List<SubmarineFuBean> data, int type) {
        super(R.layout.submarine_item, data);
        mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmarineFuBean item) {
        // Passes the item's identifiers, the fixed "waitList" tag and mType, so the detail screen
        // knows which list it was opened from.
        View itemView = helper.getView(R.id.item_sub_ll_root);
        itemView.setOnClickListener(v ->
                SubmarineActivity.jump((Activity) mContext,item.getCUSTOMER_BUSINESS_ID(),item.getCLUE_RECORD_ID(),
                        item.getACTION_ID(),item.getUSER_ID(),item.getIS_INTENTION_CUSTOMER(), "waitList",item.getPOTENTIAL_CUSTOMERS_ID()
                ,mType));
        // SENDTO with an "smsto:" URI opens a messaging app addressed to the raw number; the
        // exception is caught so a device with no app for it does not crash on tap.
        helper.getView(R.id.item_sub_iv_sms).setOnClickListener(v -> {
            String action = "android.intent.action.SENDTO";
            String phone = item.getMOBILE_PHONE();
            Uri uri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(action, uri);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The dialog is created per tap; each of its three handlers closes it after acting.
        helper.getView(R.id.item_sub_iv_phone).setOnClickListener(v -> {
            PhoneDialog dialog = new PhoneDialog(mContext, item.getMOBILE_PHONE());
            dialog.showDialog();
            dialog.setOnCallListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getMOBILE_PHONE()));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCopyPhoneListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the full number from the item, not the text from
                    // RegexUtils.mobileEncrypt shown on the row.
                    ClipboardManager copy = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    copy.setText(item.getMOBILE_PHONE());
                    dialog.dismissDialog();
                }
            });
            dialog.setOnCancelListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissDialog();
                }
            });
        });
        //电话号
        if(!TextUtils.isEmpty(item.getMOBILE_PHONE())){
            helper.setText(R.id.tv_mobile_phone,RegexUtils.mobileEncrypt(item.getMOBILE_PHONE()));
        }else {
            helper.setText(R.id.tv_mobile_phone," -");
        }
                //计划跟进日
          final String plan_action_date = item.getPLAN_ACTION_DATE();
        // PLAN_ACTION_DATE is epoch milliseconds as text; Long.valueOf throws
        // NumberFormatException if it is not numeric.
        if (!TextUtils.isEmpty(plan_action_date)) {
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: " + TimeUtil.milliseconds2String(Long.valueOf(plan_action_date)));
        } else {
            helper.setText(R.id.item_sub_tv_date, "计划跟进日: -");
        }

                // 是否为意向用户
        View intention = helper.getView(R.id.item_iv_intention_customer);
        // Calling equals on the literal makes a null field yield false, so the marker is hidden
        // rather than throwing.
        intention.setVisibility(
                "10041001".equals(item.getIS_INTENTION_CUSTOMER()) ? View.VISIBLE : View.GONE);
        // 是否为盲呼客户
        View blind = helper.getView(R.id.item_sub_tv_blind);
        blind.setVisibility(
                "10041001".equals(item.getIS_PHASE_1_ORDER()) ?
                        View.VISIBLE : View.GONE);
        // 是否跟进超期
        View expired = helper.getView(R.id.item_sub_tv_expired);
        expired.setVisibility(
                "1".equals(item.getIS_OVERDUE()) ?
                        View.VISIBLE : View.GONE);
        // 备注
        helper.setText(R.id.item_sub_tv_remark, "备注：" + StringUtils.toShowText(item.getACTIONED_REMARK()));

        /*
        意类车型
         */
        final String intent_series = item.getINTENT_SERIES();
        // When the series is empty the text is cleared, so a recycled row does not keep an earlier
        // series.
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.item_sub_tv_car, intent_series);
        } else {
            helper.setText(R.id.item_sub_tv_car, "");
        }
        final String consultantName = TextUtils.isEmpty(item.getConsultantName()) ? "" : item.getConsultantName();
        final String orgName = TextUtils.isEmpty(item.getOrgName()) ? "" : item.getOrgName();
        // In BaseViewHolder, setGone(id, false) sets GONE and setGone(id, true) sets VISIBLE; the
        // line hides only when both names are empty. With consultant "A" and no organisation it
        // shows "出行顾问：A/".
        if (TextUtils.isEmpty(consultantName) && TextUtils.isEmpty(orgName)) {
            helper.setGone(R.id.item_sub_tv_orgInfo, false);
        } else {
            helper.setText(R.id.item_sub_tv_orgInfo, "出行顾问：" + consultantName + "/" + orgName);
            helper.setGone(R.id.item_sub_tv_orgInfo, true);
        }
        final String intent_level = item.getORIGINAL_LEVEL();
        int flag_id = 0;
        // Switching on a null String throws NullPointerException, so a null level skips the switch
        // and leaves flag_id at 0.
        if (intent_level != null) {
            switch (intent_level) {
                // Unmatched codes leave flag_id 0, which clears the flag image; several codes
                // share a flag, two each for flag_h, flag_l and flag_f.
                case "15191010"://新增
                    flag_id = R.mipmap.flag_h;
                    break;
                case "15191001"://初始
                    flag_id = R.mipmap.flag_h;
                    break;
                case "15191002":
                    flag_id = R.mipmap.flag_l;
                    break;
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
                    flag_id = R.mipmap.flag_f;
                    break;
                case "15191007":
                    flag_id = R.mipmap.flag_f;
                    break;
                case "15191008":
                    flag_id = R.mipmap.flag_o;
                    break;
            }
        }
        helper.setImageResource(R.id.item_sub_iv_flag, flag_id);
        TextView tvName=helper.getView(R.id.item_sub_tv_name);
        tvName.setText(item.getCUSTOMER_NAME());
        String gender=item.getGENDER();
        // An empty gender and the code "10021003" both show no icon; any other value gets the
        // gender selector.
        if (StringUtils.isEmpty(gender)){
            tvName.setCompoundDrawables(null, null, null, null);
        }else if ("10021003".equals(gender)){
            tvName.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they must be
                // set first; here the icon is 13dp square, converted to pixels.
                drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                tvName.setCompoundDrawables(null, null, drawable, null);
                // The selector's state comes from selection: not selected for "10021001", selected
                // for every other non-empty code that reaches this branch.
                tvName.setSelected(!"10021001".equals(gender));
            }
        }
    }
}
