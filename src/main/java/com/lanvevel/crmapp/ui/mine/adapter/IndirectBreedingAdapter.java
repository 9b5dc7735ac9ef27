/*
 * Binds each indirect breeding entry to an indirect_breeding_item row. The row shows the employee
 * name and the certification referrer. The type string picks the name format: bare for "all", and
 * name plus bracketed position for "group", "department" and "area".
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class IndirectBreedingAdapter extends BaseListAdapter<BreedingListBean.IndirectBreedingListBean> {

    /**
     * Display mode; set only by the two-argument constructor and read on every bind by convert.
     */
    private String mType;

    public IndirectBreedingAdapter(List<BreedingListBean.IndirectBreedingListBean> data, String type) {
        super(R.layout.indirect_breeding_item, data);
        mType = type;
    }

    public IndirectBreedingAdapter(List<BreedingListBean.IndirectBreedingListBean> data) {
        super(R.layout.indirect_breeding_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BreedingListBean.IndirectBreedingListBean item) {

        TextView tv_employeeName = (TextView) viewHolder.getView(R.id.tv_employeeName);
        TextView tv_referrerEmployeeName = (TextView) viewHolder.getView(R.id.tv_referrerEmployeeName);

        // For type "area", employee A and position B, the name line reads "A（B）". For "all" it
        // reads "A". A type outside the four cases writes nothing, so a recycled row keeps its
        // previous text.
        switch (mType) {
            case "all":

                tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName()));
                // The referrer line is identical in every case.
                tv_referrerEmployeeName.setText("认证推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));

                break;
            case "group":

                tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName())+"（" + StringUtils.toShowText(item.getPositionName()) + "）");
                tv_referrerEmployeeName.setText("认证推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));

                break;
            case "department":

                tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName())+"（" + StringUtils.toShowText(item.getPositionName()) + "）");
                tv_referrerEmployeeName.setText("认证推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));

                break;
            case "area":
                tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName())+"（" + StringUtils.toShowText(item.getPositionName()) + "）");
                tv_referrerEmployeeName.setText("认证推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));

                break;
        }



    }
}
