/*
 * Renders a follow-up history timeline from ActionDetailBean items: each row shows customer,
 * consultant, scene, the actual follow-up time split into date and time fields, and an
 * intent-level badge. The first row gets an up arrow and a primary-colored connector to mark the
 * newest entry; the others get a neutral arrow and grey line.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.widget.ImageView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;

import java.util.List;

/**
 * 跟进记录列表适配器
 */
public class SubmarineFuRecordRvAdapter extends BaseListAdapter<ActionDetailBean> {

    public SubmarineFuRecordRvAdapter(List<ActionDetailBean> data) {
        super(R.layout.submarine_fu_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionDetailBean item) {
        // Layout position 0 is treated as the top of the timeline; both branches set arrow and
        // line color, so recycled rows are fully reset.
        if (helper.getLayoutPosition() == 0) {
            ((ImageView) helper.getView(R.id.iv_up)).setImageResource(R.mipmap.ic_arrow_up);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.colorPrimary));
        } else {
            ((ImageView) helper.getView(R.id.iv_up)).setImageResource(R.mipmap.ic_arrow_nor);
            helper.setBackgroundColor(R.id.view_line, mContext.getColor(R.color.color_ccc));
        }
        helper.setText(R.id.tv_customer_name, StringUtil.toValidateString2(item.getCUSTOMER_NAME()));
        // The " | " prefix lets the consultant read as a continuation of the customer name shown
        // beside it.
        helper.setText(R.id.tv_consultant, " | " + StringUtil.toValidateString2(item.getCONSULTANT()));
        helper.setText(R.id.tv_remark, StringUtil.toValidateString2(item.getSCENE()));

        // FACT_ACTION_DATE is epoch milliseconds as text; the same value feeds both the date field
        // and the time field, and a missing value shows "-" in both.
        if (!StringUtil.isEmpty(item.getFACT_ACTION_DATE())) {
            String y_m_d = TimeUtil.yyyyMMDD(Long.parseLong(item.getFACT_ACTION_DATE()));
            String h_s = TimeUtil.hhss(Long.parseLong(item.getFACT_ACTION_DATE()));
            helper.setText(R.id.tv_y_m_d, y_m_d);
            helper.setText(R.id.tv_h_s, h_s);
        } else {
            helper.setText(R.id.tv_y_m_d, "-");
            helper.setText(R.id.tv_h_s, "-");
        }
        // Stays 0 when no case matches; setImageResource(0) leaves the level icon empty, so an
        // unknown code shows no badge instead of a stale one.
        int flag_id = 0;
        // A null FACT_INTENT_LEVEL is treated as an empty code, so it falls to the default
        // branch.
        switch (StringUtil.toValidateString(item.getFACT_INTENT_LEVEL())) {
            // Several codes share one badge: two codes map to ic_level_h, two to ic_level_l and
            // two to ic_level_f.
            case "15191001":
                flag_id = R.mipmap.ic_level_h;
                break;
            case "15191002":
                flag_id = R.mipmap.ic_level_l;
                break;
            case "15191003":
                flag_id = R.mipmap.ic_level_l;
                break;
            case "15191004":
                flag_id = R.mipmap.ic_level_d;
                break;
            case "15191005":
                flag_id = R.mipmap.ic_level_n;
                break;
            case "15191006":
                flag_id = R.mipmap.ic_level_f;
                break;
            case "15191007":
                flag_id = R.mipmap.ic_level_f;
                break;
            case "15191008":
                flag_id = R.mipmap.ic_level_o;
                break;
            case "15191010":
                flag_id = R.mipmap.ic_level_h;
                break;
            default:
                break;
        }
        ((ImageView) helper.getView(R.id.iv_level)).setImageResource(flag_id);
    }
}
