/*
 * Binds planned test drives to list rows with customer name and gender icon, province and city,
 * masked mobile, planned model, and the planned date plus time range. For the "GHS" role the SMS
 * and phone icons act on the full number. The row's action buttons are only registered here, and
 * their clicks are handled by whichever child-click listener is set on the adapter.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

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
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

public class TestDrivePlanAdapter extends BaseListAdapter<TestDrivePlaningBean> {

    public TestDrivePlanAdapter(List<TestDrivePlaningBean> data) {
        super(R.layout.test_drive_plan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestDrivePlaningBean item) {

        TextView mTvName = helper.getView(R.id.tv_planCustomerName);
        mTvName.setText(item.getPlanCustomerName());
        TextView tv_city = helper.getView(R.id.tv_city);

        tv_city.setText(item.getPROVINCE_NAME() + " " + item.getCITY_NAME());
        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        // The masked text is for display only; every contact action reads getPlanmobile() again
        // for the full number.
        tv_mobile.setText(RegexUtils.mobileEncrypt(item.getPlanmobile()));

        if ("GHS".equals(CrmApp.sCurrentRole)) {
            helper.getView(R.id.iv_sms).setOnClickListener(v -> {
                Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getPlanmobile()));
                // Failure to start an SMS app, such as when no app handles smsto:, is caught and
                // logged instead of crashing the list.
                try {
                    mContext.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            helper.getView(R.id.iv_phone).setOnClickListener(v -> {
                // Each tap on the phone icon builds and shows a new dialog; its call, copy and
                // cancel handlers all dismiss that same instance.
                PhoneDialog dialog = new PhoneDialog(mContext, item.getPlanmobile());
                dialog.showDialog();
                dialog.setOnCallListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPlanmobile()));
                        try {
                            mContext.startActivity(it);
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
                        // The full, unmasked number is what goes on the clipboard.
                        copy.setText(item.getPlanmobile());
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
        }
        // Gender rule: "10021003" removes the icon, "10021001" shows the 13dp icon unselected, and
        // any other value, null included, shows it selected.
        if ("10021003".equals(item.getGender())) {
            mTvName.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                mTvName.setCompoundDrawables(null, null, drawable, null);
                mTvName.setSelected(!"10021001".equals(item.getGender()));
            }
        }
        TextView mTvCarName = helper.getView(R.id.tv_carname);
        mTvCarName.setText(StringUtil.isEmpty(item.getPlanModelName()) ? "-" : item.getPlanModelName());
        TextView mTvTime = helper.getView(R.id.tv_time);
        // Date and time range are joined with a space and no empty check, so a null date gives
        // "null " followed by the range.
        mTvTime.setText(item.getPlanDate() + " " + item.getTimeRangeName());

        // The right button is hidden on every bind, so of the two registered ids only the left can
        // produce a child click; showing it again needs this line changed.
        helper.getView(R.id.tv_test_drive_right).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.tv_test_drive_left);
        helper.addOnClickListener(R.id.tv_test_drive_right);
    }
}
