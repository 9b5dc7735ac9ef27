/*
 * Binds ReviewInfoBean items to submarine_review_list_item rows, and tapping a row opens
 * SubmarineReviewDetailActivity with the bean as the "bean" extra. Each bind fills the name with a
 * gender icon, plus series, consultant, action date, and an original and an actual level icon that
 * both use one code-to-icon table. The type string given at construction applies to every row:
 * only type "2" shows the review result text.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoBean;
import com.lanvevel.crmapp.ui.submarine.SubmarineReviewDetailActivity;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class SubmarineReviewListAdapter extends BaseListAdapter<ReviewInfoBean> {

    /**
     * Fixed for the adapter's lifetime and compared with "2" on every bind, so it must not be
     * null.
     */
    private String mType;

    public SubmarineReviewListAdapter(List<ReviewInfoBean> data, String type) {
        super(R.layout.submarine_review_list_item, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewInfoBean item) {
        View item_view = helper.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SubmarineReviewDetailActivity.class);
                // putExtra compiles for the bean only because ReviewInfoBean is Serializable or
                // Parcelable, and the detail screen reads it under the key "bean".
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.tv_name, item.getCUSTOMER_NAME());
        String gender = item.getGENDER();
        TextView mTvName = helper.getView(R.id.tv_name);
        // Unlike the record list there is no empty check: a null gender is not 10021003, so it
        // gets the icon, and since it is also not 10021001 the icon is selected.
        if ("10021003".equals(gender)) {
            mTvName.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                drawable.setBounds(0, 0,
                        SizeUtil.dp2px(mContext, 13),
                        SizeUtil.dp2px(mContext, 13));
                mTvName.setCompoundDrawables(null, null, drawable, null);
                mTvName.setSelected(!"10021001".equals(gender));
            }
        }
        // Series and consultant are set as given, whereas the record list puts "" in place of an
        // empty series.
        helper.setText(R.id.tv_series, item.getINTENT_SERIES());
        helper.setText(R.id.tv_consultantName, item.getCONSULTANT());
        // A missing or bad date ends as "-": a null getter value turns into the text "null", which
        // passes this check but fails Long.parseLong and is caught below.
        if (StringUtils.isEmpty(item.getFACT_ACTION_DATE() + "")) {
            helper.setText(R.id.tv_date, "-");
        } else {
            try {
                String yyyymmdd = TimeUtil.milliseconds2String(Long.parseLong(item.getFACT_ACTION_DATE()));
                helper.setText(R.id.tv_date, yyyymmdd);

            } catch (Exception e) {
                helper.setText(R.id.tv_date, "-");
                e.printStackTrace();
            }
        }
        String intent_original_level = item.getORIGINAL_LEVEL();
        // An original level code that matches no case, for example an empty one, leaves the id at
        // 0; 15191006 and 15191007 both map to ic_level_f.
        int flag_original_id = 0;
        // map the original level code to its level icon
        switch (StringUtil.toValidateString(intent_original_level)) {
            case "15191010":
            case "15191001":
                flag_original_id = R.mipmap.ic_level_h;
                break;
            case "15191002":
            case "15191003":
                flag_original_id = R.mipmap.ic_level_l;
                break;
            case "15191004":
                flag_original_id = R.mipmap.ic_level_d;
                break;
            case "15191005":
                flag_original_id = R.mipmap.ic_level_n;
                break;
            case "15191006":
            case "15191007":
                flag_original_id = R.mipmap.ic_level_f;
                break;
            case "15191008":
                flag_original_id = R.mipmap.ic_level_o;
                break;
        }
        helper.setImageResource(R.id.iv_originalLevel, flag_original_id);

        String intent_fact_level = item.getFACT_INTENT_LEVEL();
        // Same code table as the original level, so both icons match for equal codes; for example
        // 15191004 gives ic_level_d on either side.
        int intent_fact_id = 0;
        // map the actual intent level code to its level icon
        switch (StringUtil.toValidateString(intent_fact_level)) {
            case "15191010":
            case "15191001":
                intent_fact_id = R.mipmap.ic_level_h;
                break;
            case "15191002":
            case "15191003":
                intent_fact_id = R.mipmap.ic_level_l;
                break;
            case "15191004":
                intent_fact_id = R.mipmap.ic_level_d;
                break;
            case "15191005":
                intent_fact_id = R.mipmap.ic_level_n;
                break;
            case "15191006":
            case "15191007":
                intent_fact_id = R.mipmap.ic_level_f;
                break;
            case "15191008":
                intent_fact_id = R.mipmap.ic_level_o;
                break;
        }
        helper.setImageResource(R.id.iv_factIntentlevel, intent_fact_id);

        TextView tvAgree = helper.getView(R.id.tv_agree);
        // With any type other than "2" the result view is hidden, so its text is left as it was.
        if (mType.equals("2")) {
            tvAgree.setVisibility(View.VISIBLE);
            // A null review type or an unknown code clears the text, so a recycled row does not
            // keep the last result.
            if ("15381001".equals(item.getREVIEW_TYPE())) {// 未审核
                tvAgree.setText("未审核");
            } else if ("15381002".equals(item.getREVIEW_TYPE())) {// 同意
                tvAgree.setText("同意");
            } else if ("15381003".equals(item.getREVIEW_TYPE())) {// 不同意
                tvAgree.setText("不同意");
            } else if ("15381004".equals(item.getREVIEW_TYPE())) {// 再分配
                tvAgree.setText("再分配");
            } else {
                tvAgree.setText("");
            }
        } else {
            tvAgree.setVisibility(View.GONE);
        }
    }
}
