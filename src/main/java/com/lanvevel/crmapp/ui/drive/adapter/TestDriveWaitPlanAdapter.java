/*
 * Binds one pending test-drive plan row: customer name with a gender icon, province and city, the
 * phone number as returned by RegexUtils.mobileEncrypt, intended model, and booked date with time
 * range. SMS and phone handlers are attached only when CrmApp.sCurrentRole is GHS, and they work
 * on the raw number from the bean rather than the text shown. The phone icon opens a PhoneDialog,
 * and its call, copy and cancel actions each close it. The left action button is only registered
 * as a child click, so the hosting screen decides what it does.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

/**
 * 试驾管理(待办理)试驾计划
 */

public class TestDriveWaitPlanAdapter extends BaseListAdapter<TestDrivePlaningBean> {

    public TestDriveWaitPlanAdapter(List<TestDrivePlaningBean> data) {
        // Each row inflates test_drive_wait_plan_item. The list goes to the base adapter, which
        // supplies the mContext used below.
        super(R.layout.test_drive_wait_plan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestDrivePlaningBean item) {
        //客户名字
        TextView mTvName = helper.getView(R.id.tv_planCustomerName);
        mTvName.setText(item.getPlanCustomerName());
        //客户地址
        TextView tv_city = helper.getView(R.id.tv_city);
        tv_city.setText(item.getPROVINCE_NAME() + " " + item.getCITY_NAME());
        //电话
        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        tv_mobile.setText(RegexUtils.mobileEncrypt(item.getPlanmobile()));
        // Handlers are reattached on every bind, so a recycled row's lambdas always capture the
        // item now shown.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            //短信
            helper.getView(R.id.iv_sms).setOnClickListener(v -> {
                Uri uri = Uri.parse("smsto:" + item.getPlanmobile());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                // startActivity throws when no app handles smsto, and the catch keeps the list
                // from crashing.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            helper.getView(R.id.iv_phone).setOnClickListener(v -> {
                PhoneDialog dialog = new PhoneDialog(mContext, item.getPlanmobile());
                dialog.showDialog();
                dialog.setOnCallListener(v1 -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPlanmobile()));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismissDialog();
                });
                // Puts the raw number from the bean on the clipboard, not the text shown in
                // tv_mobile.
                dialog.setOnCopyPhoneListener(v12 -> {
                    ClipboardManager copy = (ClipboardManager) mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(item.getPlanmobile());
                    dialog.dismissDialog();
                });
                dialog.setOnCancelListener(v13 -> dialog.dismissDialog());
            });
        }
        //客户性别
        if ("10021003".equals(item.getGender())) {
            // A gender of 10021003 clears any drawable left from a recycled row. Every other
            // value, null included, shows the 13dp icon.
            mTvName.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                drawable.setBounds(0, 0,
                        SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                mTvName.setCompoundDrawables(null, null, drawable, null);
                // Selected is false only for 10021001. For null or any other code it is true.
                mTvName.setSelected(!"10021001".equals(item.getGender()));
            }
        }
        //意向车型
        TextView mTvCarName = helper.getView(R.id.tv_carname);
        mTvCarName.setText(StringUtil.isEmpty(item.getPlanModelName()) ? "-" : item.getPlanModelName());
        //预约时间
        TextView mTvTime = helper.getView(R.id.tv_time);
        mTvTime.setText(item.getPlanDate() + " " + item.getTimeRangeName());

        helper.addOnClickListener(R.id.tv_test_drive_left);
    }
}
