/*
 * Binds clue beans to rows of the main clue list. A row's look depends on the role in
 * CrmApp.sCurrentRole, the list type given to setType, the clue's status code and its perfect
 * flag. On each bind, convert first wires the SMS and call buttons, then resets shared views. The
 * role block and the perfect-flag block may then hide those buttons and choose which screen a row
 * tap opens. The filing and transfer texts are registered as child clicks for the adapter's owner,
 * but this bind hides them together with the right layout.
 */
package com.lanvevel.crmapp.ui.track.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.List;

/**
 * 线索列表
 */
public class TrackListAdapter extends BaseListAdapter<TrackBean> {

    /**
     * The type is read on every bind, and only "2" shows the follower line. Rows already on screen
     * pick up a new type only after the list is refreshed.
     */
    private String type;

    public TrackListAdapter(List<TrackBean> data) {
        super(R.layout.track_list_item, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackBean item) {
        TextView tvBroker = helper.getView(R.id.brokerText);
        // Comparing on the literal lets a null type fall into the hiding branch without an
        // exception.
        if ("2".equals(type)) {
            String brokerName  = item.getCLUE_CONSULTANT();//跟进人
            if(!TextUtils.isEmpty(brokerName)){
                tvBroker.setText("跟进人: "+brokerName);
                tvBroker.setVisibility(View.VISIBLE);
            }
        } else {
            tvBroker.setVisibility(View.GONE);
        }
        //短信
        ImageView messageImage = helper.getView(R.id.messageImage);
        messageImage.setOnClickListener(v -> {
            // SENDTO with an smsto URI hands the number to a messaging app. The catch keeps a tap
            // from crashing when no app accepts the intent.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getMOBILE_PHONE()));
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //拨打电话
        ImageView phoneImage = helper.getView(R.id.phoneImage);
        phoneImage.setOnClickListener(v -> {
            // A new PhoneDialog is built for each tap, and its three listeners are attached after
            // it is shown. Each listener dismisses the dialog once it has acted.
            PhoneDialog dialog = new PhoneDialog(mContext, item.getMOBILE_PHONE());
            dialog.showDialog();
            dialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so placing the
                    // call is left to the user.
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
                    // The clipboard receives the raw number from the bean, not the masked text
                    // shown in the row.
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
        // Taps on these ids are delivered to the item-child click listener that the adapter's
        // owner registers.
        helper.addOnClickListener(R.id.filingText);
        helper.addOnClickListener(R.id.transferText);
        TextView protectionTimeText = helper.getView(R.id.protectionTimeText);
        TextView communityStatusText = helper.getView(R.id.communityStatusText);

        // Resets both buttons for every row so recycled views start visible; the expired and
        // perfected-clue cases below may hide them again.
        messageImage.setVisibility(View.VISIBLE);
        phoneImage.setVisibility(View.VISIBLE);

        // Roles other than the four listed change neither the community badge nor the protection
        // time view.
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR"://注册经纪人
            case "RZJJR"://认证经纪人
                //社区注册状态
                communityStatusText.setVisibility(View.VISIBLE);
                // After toValidateString, only an exact "0" shows the not-registered badge. Any
                // other value shows the registered badge with its own colour and background.
                String communityStatus = StringUtils.toValidateString(item.getCOMMUNITY_STATUS());
                switch (communityStatus) {
                    case "0":
                        helper.setTextColor(R.id.communityStatusText, mContext.getColor(R.color.color_ff5a42));
                        helper.setBackgroundRes(R.id.communityStatusText, R.drawable.shape_rec_10ps_ff5a42_str_3c);
                        helper.setText(R.id.communityStatusText, "未注册社区");
                        break;
                    default:
                        helper.setTextColor(R.id.communityStatusText, mContext.getColor(R.color.color_64a1da));
                        helper.setBackgroundRes(R.id.communityStatusText, R.drawable.shape_rec_10ps_64a1da_str_3c);
                        helper.setText(R.id.communityStatusText, "已注册社区");
                        break;
                }
                //保护期
                if (!StringUtils.isEmpty(item.getPROTECTION_TIME())) {
                    protectionTimeText.setVisibility(View.VISIBLE);
                    // An expired clue hides the message and phone buttons here.
                    if (item.getPROTECTION_TIME().contains("线索失效")) {
                        messageImage.setVisibility(View.GONE);
                        phoneImage.setVisibility(View.GONE);
                        protectionTimeText.setText(item.getPROTECTION_TIME());
                    } else if (item.getPROTECTION_TIME().contains("线索有效")) {
                        protectionTimeText.setText(item.getPROTECTION_TIME());
                    } else {
                        // Text that is marked neither expired nor valid is read as a day count, so
                        // "5" is shown as 保护期剩余天数：5.
                        protectionTimeText.setText("保护期剩余天数：" + item.getPROTECTION_TIME());
                    }
                } else {
                    protectionTimeText.setVisibility(View.GONE);
                }


                break;
            // These roles hide the community badge but leave the protection time view as it is.
            case "GHSTDZ":
            case "GHS":
                communityStatusText.setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.nameText, item.getCUSTOMER_NAME());
        String phone = item.getMOBILE_PHONE();
        helper.setText(R.id.phoneText, RegexUtils.mobileEncrypt(phone));
        if (!StringUtil.isEmpty(item.getCLUE_CREATED_DATE())) {
            // The creation date is an epoch-millisecond string formatted with TimeUtil's default
            // year-month-day pattern. An empty value shows a dash instead.
            helper.setText(R.id.dateText, "创建时间：" + TimeUtil.milliseconds2String(Long.valueOf(item.getCLUE_CREATED_DATE()), TimeUtil.DEFAULT_YMD));
        } else {
            helper.setText(R.id.dateText, "创建时间：-");
        }
        String intent_series = item.getINTENT_SERIES();
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.addressText, intent_series);
        } else {
            helper.setText(R.id.addressText, "");
        }
        String status = item.getCLUE_CURRENT_STATUS();
        int stringId = 0;
        int colorId = 0;
        int bgId = 0;
        // The right layout and both action texts are hidden on every bind, before the status
        // switch. Nothing later in this method shows them again.
        helper.getView(R.id.rightLayout).setVisibility(View.GONE);
        helper.getView(R.id.transferText).setVisibility(View.GONE);
        helper.getView(R.id.filingText).setVisibility(View.GONE);
        // Each known status code picks a text, a colour and a badge background together. An
        // unknown code leaves stringId at 0, and the status badge is then not touched.
        switch (status) {
            case "15631001"://待分配
                stringId = R.string.status_pending_allocation;
                colorId = R.color.color_ee9444;
                bgId = R.drawable.shape_rec_10ps_ee9444_str_3c;
                break;
            case "15631002"://跟进中
                stringId = R.string.status_following_up;
                colorId = R.color.color_64a1da;
                bgId = R.drawable.shape_rec_10ps_64a1da_str_3c;
                break;
            case "15631003"://无效
                stringId = R.string.status_invalid;
                colorId = R.color.color_999;
                bgId = R.drawable.shape_rec_10ps_999_str_3c;
                break;
            case "15631004"://报备中
                stringId = R.string.status_filed;
                colorId = R.color.color_f03c5a;
                bgId = R.drawable.shape_rec_10ps_f03c5a_str_3c;
                break;
            case "15631005"://已成交
                stringId = R.string.status_success;
                colorId = R.color.color_65cc26;
                bgId = R.drawable.shape_rec_10ps_65cc26_str_3c;
                break;
            case "15631006"://驳回
                stringId = R.string.status_undocumented;
                colorId = R.color.color_ff5a42;
                bgId = R.drawable.shape_rec_10ps_ff5a42_str_3c;
                break;
            case "15631007"://已失效
                stringId = R.string.status_failure;
                colorId = R.color.color_425563;
                bgId = R.drawable.shape_rec_10ps_425563_str_3c;
                break;
        }
        // Zero serves as the no-match marker, because a generated resource id is never 0.
        if (stringId != 0) {
            helper.setText(R.id.statusText, stringId);
            helper.setTextColor(R.id.statusText, mContext.getColor(colorId));
            helper.setBackgroundRes(R.id.statusText, bgId);

        }
        // The four address parts are concatenated with no separator, so province A, city B,
        // district C and address D give ABCD.
        String address = item.getPROVINCE() + item.getCITY() + item.getDISTRICT() + item.getADDRESS();
        helper.setText(R.id.companyText, address);
        //完善（90131001）
        String perfecttype = StringUtils.toValidateString(item.getPERFECT_FLAG());

        // Only the exact flag value 90131001 counts as perfected. Any other value, after
        // toValidateString, takes the default branch.
        switch (perfecttype) {
            case "90131001": //已完善的公客
                // For the two broker roles, a perfected clue hides both contact buttons,
                // overriding whatever was set earlier in this bind. Other roles keep the buttons
                // and open the follow-up screen.
                if (CrmApp.sCurrentRole.equals("ZCJJR") || CrmApp.sCurrentRole.equals("RZJJR")) {
                    messageImage.setVisibility(View.GONE);
                    phoneImage.setVisibility(View.GONE);
                    // A perfected clue with no protection time is treated as not expired.
                    if(item.getPROTECTION_TIME() != null && item.getPROTECTION_TIME().contains("线索失效")){
                        // An expired perfected clue opens the follow-up screen like an unperfected
                        // one, while a live one opens the perfect-info screen. Both pass "list" as
                        // the source tag.
                        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
                            IntentHelper.startTrackFollowActivity(mContext, item, "list");
                        });
                    }else{
                        //进入公客详情
                        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
                            IntentHelper.startTrackInfoPerfectActivity(mContext, item, "list");
                        });
                    }

                } else {
                    helper.getView(R.id.contentLayout).setOnClickListener(v -> {
                        IntentHelper.startTrackFollowActivity(mContext, item, "list");
                    });
                }
                break;

            default://未完善的公客
                // Every branch of this switch sets the row's click listener, so a recycled row
                // never keeps a listener belonging to another clue.
                helper.getView(R.id.contentLayout).setOnClickListener(v -> {
                    IntentHelper.startTrackFollowActivity(mContext, item, "list");
                });
                break;
        }
    }
}
