/*
 * Binds clue beans to rows of the list of clues waiting to be contacted, showing name, masked
 * phone, planned follow-up date, intended series and address. A row tap opens the follow-up screen
 * tagged "waitList". The SMS and call buttons behave as in the main clue list, with a new
 * PhoneDialog per tap offering dial, copy and cancel. Unlike that list, nothing here depends on
 * role, status code or perfect flag.
 */
package com.lanvevel.crmapp.ui.track.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

/**
 * Description: 待联线索列表
 */

public class WaitTrackListAdapter extends BaseListAdapter<TrackBean> {
    
    /**
     * With this constructor mtype stays null, so the follower line is always hidden.
     */
    public WaitTrackListAdapter(List<TrackBean> data) {
        super(R.layout.wait_track_list_item, data);
    }

    /**
     * Set only at construction, and only "2" shows the follower line with the consultant's name.
     */
    private String mtype;
    public WaitTrackListAdapter(List<TrackBean> data,String type) {
        super(R.layout.wait_track_list_item, data);
        this.mtype = type;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, TrackBean item) {
        TextView tvBroker = helper.getView(R.id.brokerText);
        // Same rule as in the clue list: type "2" shows the follower, and an empty name hides the
        // follower text.
        if ("2".equals(mtype)) {
            String brokerName  = item.getCLUE_CONSULTANT();//跟进人
            if(!TextUtils.isEmpty(brokerName)){
                tvBroker.setText("跟进人: "+brokerName);
                tvBroker.setVisibility(View.VISIBLE);
            } else {
                tvBroker.setVisibility(View.GONE);
            }
        } else {
            tvBroker.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row opens the clue it now shows.
        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
            IntentHelper.startTrackFollowActivity(mContext, item,"waitList");
        });
        //短信
        helper.getView(R.id.messageImage).setOnClickListener(v -> {
            // The raw number from the bean goes into the smsto URI. The catch stops a crash when
            // no messaging app can handle the intent.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getMOBILE_PHONE()));
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //拨打电话
        helper.getView(R.id.phoneImage).setOnClickListener(v -> {
            // Each tap builds its own dialog, and every button in it dismisses the dialog after
            // acting.
            PhoneDialog dialog = new PhoneDialog(mContext, item.getMOBILE_PHONE());
            dialog.showDialog();
            dialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL shows the dialer with the number filled in and places no call
                    // itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMOBILE_PHONE()));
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
                    ClipboardManager copy;
                    // The clipboard receives the unmasked number, not the masked text shown in the
                    // row.
                    copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //将要复制的数据放入ClipboardManager的粘贴板
                    copy.setText(item.getMOBILE_PHONE());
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


        // Taps on these ids reach the item-child click listener that the adapter's owner
        // registers.
        helper.addOnClickListener(R.id.filingText);
        helper.addOnClickListener(R.id.transferText);


        String phone = item.getMOBILE_PHONE();
        helper.setText(R.id.nameText, item.getCUSTOMER_NAME());
        helper.setText(R.id.phoneText, RegexUtils.mobileEncrypt(phone));
        // The planned follow-up date is an epoch-millisecond string. A value Long.valueOf cannot
        // parse throws, while an empty value shows a dash.
        if (!StringUtil.isEmpty(item.getCLUE_NEXT_ACTION_DATE())) {
            helper.setText(R.id.dateText, "计划跟进日：" + TimeUtil.milliseconds2String(Long.valueOf(item.getCLUE_NEXT_ACTION_DATE()), TimeUtil.DEFAULT_YMD));
        } else {
            helper.setText(R.id.dateText, "计划跟进日：-");
        }
        String intent_series = item.getINTENT_SERIES();
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.addressText, intent_series);
        } else {
            helper.setText(R.id.addressText, "");
        }
        // The right layout is hidden on every bind and is never shown again in this method.
        helper.getView(R.id.rightLayout).setVisibility(View.GONE);

        // The parts are joined with no separator, and a null part adds the text null.
        String address = item.getPROVINCE() + item.getCITY() + item.getDISTRICT() + item.getADDRESS();
        helper.setText(R.id.companyText, address);
    }
}
