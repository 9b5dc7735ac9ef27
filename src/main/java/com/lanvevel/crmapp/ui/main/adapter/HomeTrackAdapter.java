/*
 * Binds a clue row: name, masked phone, creation date, intended series, address and a status
 * badge, plus a right-hand menu whose visibility depends on the status code, a series flag and
 * CrmApp.sCurrentRole. setRightHeight runs first on each bind and sizes the right menu to the
 * content height on the next draw pass. Tapping the content opens the track-follow screen with the
 * row's bean. When isSetBg is true, set through setSetBg, the root is painted white.
 */
package com.lanvevel.crmapp.ui.main.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;

import java.util.List;

public class HomeTrackAdapter extends BaseListAdapter<TrackBean> {

    private boolean isSetBg;

    public void setSetBg(boolean setBg) {
        isSetBg = setBg;
    }

    public HomeTrackAdapter(List<TrackBean> data) {
        super(R.layout.home_item_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackBean item) {
        setRightHeight(helper);
        helper.getView(R.id.contentLayout).setOnClickListener(v -> {
            IntentHelper.startTrackFollowActivity(mContext, item);
        });
        if (isSetBg) {
            helper.setBackgroundColor(R.id.item_home_track_ll_root, Color.WHITE);
        }
        helper.setText(R.id.nameText, item.getCUSTOMER_NAME());
        helper.setText(R.id.phoneText, RegexUtils.mobileEncrypt(item.getMOBILE_PHONE()));
        // CLUE_CREATED_DATE is read as epoch milliseconds in a string and must parse as a long,
        // since Long.valueOf throws NumberFormatException otherwise.
        if (!StringUtil.isEmpty(item.getCLUE_CREATED_DATE())) {
            helper.setText(R.id.item_home_track_tv_time, "创建时间：" + TimeUtil.milliseconds2String(
                    Long.valueOf(item.getCLUE_CREATED_DATE()), TimeUtil.DEFAULT_YMD));
        } else {
            helper.setText(R.id.item_home_track_tv_time, "创建时间：-");
        }
        String intent_series = item.getINTENT_SERIES();
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.addressText, intent_series);
        } else {
            helper.setText(R.id.addressText, "");
        }
        // Zero means no status matched; resource ids are nonzero, so the check below skips badge
        // styling for unknown codes.
        int statusText = 0;
        int statusTextColor = 0;
        int statusTextBg = 0;
        // All three menu views are hidden first because views are recycled; only the matching
        // status cases below make them visible again.
        helper.getView(R.id.rightLayout).setVisibility(View.GONE);
        helper.getView(R.id.right_menu_1).setVisibility(View.GONE);
        helper.getView(R.id.right_menu_2).setVisibility(View.GONE);
        String clue_current_status = item.getCLUE_CURRENT_STATUS();
        // A switch on a String throws NullPointerException for null, so CLUE_CURRENT_STATUS must
        // be non-null. Codes other than the seven listed leave the menus hidden.
        switch (clue_current_status) {
            case "15631001":
                //待分配
                statusText = R.string.status_pending_allocation;
                statusTextColor = R.color.color_ee9444;
                statusTextBg = R.drawable.shape_rec_10ps_ee9444_str_3c;
                break;
            case "15631002":
                //跟进中
                statusText = R.string.status_following_up;
                statusTextColor = R.color.color_64a1da;
                statusTextBg = R.drawable.shape_rec_10ps_64a1da_str_3c;
                helper.getView(R.id.rightLayout).setVisibility(View.VISIBLE);
                helper.getView(R.id.right_menu_1).setVisibility(View.VISIBLE);
                //只有 10041001 系列显示第二个菜单
                if (item.getIS_GAC_NIO_SERIES().equals("10041001")) {
                    helper.getView(R.id.right_menu_2).setVisibility(View.VISIBLE);
                } else if (item.getIS_GAC_NIO_SERIES().equals("10041002")) {
                    helper.getView(R.id.right_menu_2).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.right_menu_2).setVisibility(View.GONE);
                }
                break;
            case "15631003":
                //无效
                statusText = R.string.status_invalid;
                statusTextColor = R.color.color_999;
                statusTextBg = R.drawable.shape_rec_10ps_999_str_3c;
                break;
            case "15631004":
                //战败
                statusText = R.string.status_filed;
                statusTextColor = R.color.color_f03c5a;
                statusTextBg = R.drawable.shape_rec_10ps_f03c5a_str_3c;
                break;
            case "15631005":
                //成功
                statusText = R.string.status_success;
                statusTextColor = R.color.color_65cc26;
                statusTextBg = R.drawable.shape_rec_10ps_65cc26_str_3c;
                break;
            case "15631006":
                //未立档
                statusText = R.string.status_undocumented;
                statusTextColor = R.color.color_ff5a42;
                statusTextBg = R.drawable.shape_rec_10ps_ff5a42_str_3c;

                // For this code the right layout shows only when sCurrentRole equals RZJJR, and
                // inside it only the second menu.
                helper.getView(R.id.rightLayout).setVisibility("RZJJR".equals(CrmApp.sCurrentRole)?View.VISIBLE:View.GONE);
                helper.getView(R.id.right_menu_1).setVisibility(View.GONE);
                helper.getView(R.id.right_menu_2).setVisibility(View.VISIBLE);
                break;
            case "15631007":
                //失败
                statusText = R.string.status_failure;
                statusTextColor = R.color.color_425563;
                statusTextBg = R.drawable.shape_rec_10ps_425563_str_3c;
                break;

        }
        // For an unmatched code the badge view keeps the text, color and background it already
        // had.
        if (statusText != 0) {
            helper.setText(R.id.statusText, statusText);
            helper.setTextColor(R.id.statusText, mContext.getColor(statusTextColor));
            helper.setBackgroundRes(R.id.statusText, statusTextBg);
        }

        // The four parts are joined with no separator between them.
        String address = item.getPROVINCE()
                + item.getCITY()
                + item.getDISTRICT()
                + item.getADDRESS();
        helper.setText(R.id.companyText, address);
    }

    /**
     * Adds a one-shot pre-draw listener that removes itself on the first call, then copies the
     * drawn height of contentLayout to rightLayout so the two columns match. Each bind adds a new
     * listener. Returning true lets that draw go ahead.
     */
    private void setRightHeight(BaseViewHolder helper) {
        final View left = helper.getView(R.id.contentLayout);
        left.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                left.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = left.getHeight();
                View right = helper.getView(R.id.rightLayout);
                ViewGroup.LayoutParams params = right.getLayoutParams();
                // Skipped when the right layout has no layout params yet.
                if (params != null) {
                    params.height = height;
                    right.setLayoutParams(params);
                }
                return true;
            }
        });
    }
}
