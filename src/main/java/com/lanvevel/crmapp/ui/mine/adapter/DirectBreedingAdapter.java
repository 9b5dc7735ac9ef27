/*
 * Binds each direct breeding entry to a direct_breeding_item row with two lines: the employee's
 * name and the certification referrer. The type string passed at construction picks the format of
 * the name line. For "all" it is the bare name. For "group", "department" and "area" the position
 * follows in full-width brackets.
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class DirectBreedingAdapter extends BaseListAdapter<BreedingListBean.DirectBreedingListBean> {

    /**
     * Display mode; must be non-null, since switching on a null String throws
     * NullPointerException.
     */
    private String mType;

    public DirectBreedingAdapter(List<BreedingListBean.DirectBreedingListBean> data, String type) {
        super(R.layout.direct_breeding_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder,final BreedingListBean.DirectBreedingListBean item) {

        TextView tv_employeeName = (TextView) viewHolder.getView(R.id.tv_employeeName);
        TextView tv_referrerEmployeeName = (TextView) viewHolder.getView(R.id.tv_referrerEmployeeName);

        // With type "group", employee A and position B, the first line reads "A（B）". With "all" it
        // reads just "A". Any type other than the four cases sets no text, so a recycled row keeps
        // its old text.
        switch (mType) {
            case "all":

                tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName()));
                // The referrer line is the same in all four cases; only the name line varies.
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
