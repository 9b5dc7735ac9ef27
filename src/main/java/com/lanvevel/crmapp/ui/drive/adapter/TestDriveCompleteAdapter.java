/*
 * Binds completed test-drive records to list rows: customer name with a gender icon, province and
 * city, a masked mobile number, drive start time and planned model. Users with the "GHS" role also
 * get SMS and phone actions, both using the unmasked number. Every row carries two buttons that
 * open the assessment screen and the result screen for the record's item id.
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
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteBean;
import com.lanvevel.crmapp.ui.drive.TestDriveAssessActivity;
import com.lanvevel.crmapp.ui.drive.TestDriveResultActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

public class TestDriveCompleteAdapter extends BaseListAdapter<TestDriveCompleteBean> {

    public TestDriveCompleteAdapter(List<TestDriveCompleteBean> data) {
        super(R.layout.test_drive_complete_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestDriveCompleteBean item) {
        TextView mTvName = helper.getView(R.id.tv_cumtomer_name);
        mTvName.setText(item.getPlanCustomerName());
        TextView tv_city = helper.getView(R.id.tv_city);
        tv_city.setText(item.getPROVINCE_NAME() + " " + item.getCITY_NAME());
        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        // Only the displayed number is masked; the SMS, dial and copy actions below read
        // getPlanmobile() again and use the full number.
        tv_mobile.setText(RegexUtils.mobileEncrypt(item.getPlanmobile()));

        // For any other role no listener is attached here, so the SMS and phone icons do nothing
        // when tapped.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            helper.getView(R.id.iv_sms).setOnClickListener(v -> {
                Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getPlanmobile()));
                // startActivity throws ActivityNotFoundException when no app handles smsto:, so
                // the failure is caught and only logged.
                try {
                    mContext.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            helper.getView(R.id.iv_phone).setOnClickListener(v -> {
                // The dialog is shown before its listeners are set; each of the call, copy and
                // cancel handlers ends by dismissing this same dialog instance.
                PhoneDialog dialog = new PhoneDialog(mContext, item.getPlanmobile());
                dialog.showDialog();
                dialog.setOnCallListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no
                        // call-phone permission is needed and the user still places the call.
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


        // Code "10021003" hides the icon; any other value, null included, shows the 13dp
        // selector_gender icon on the right, unselected for "10021001" and selected otherwise, so
        // a null gender gives a selected icon.
        if ("10021003".equals(item.getGender())) {
            mTvName.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's existing bounds as given, so without
                // this setBounds call the icon would have zero size and not appear.
                drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                mTvName.setCompoundDrawables(null, null, drawable, null);
                mTvName.setSelected(!"10021001".equals(item.getGender()));
            }
        }

        TextView mTvTime = helper.getView(R.id.tv_time);
        mTvTime.setText(StringUtils.isEmpty(item.getDrive_S_At()) ? "-" : item.getDrive_S_At());

        TextView mTvCarName = helper.getView(R.id.tv_carname);
        mTvCarName.setText(StringUtil.isEmpty(item.getPlanModelName()) ? "-" : item.getPlanModelName());
        // Both buttons pass getItemId(): the left one through TestDriveAssessActivity.launch, the
        // right one as the "itemId" extra of an explicit intent.
        helper.getView(R.id.tv_test_drive_left).setOnClickListener(v -> TestDriveAssessActivity.launch(mContext, item.getItemId()));
        helper.getView(R.id.tv_test_drive_right).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TestDriveResultActivity.class);
            intent.putExtra("itemId", item.getItemId());
            mContext.startActivity(intent);
        });
    }
}
