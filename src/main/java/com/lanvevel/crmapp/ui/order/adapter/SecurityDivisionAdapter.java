/*
 * Binds each HistoryRepairOrdersBean to one order_security_division_item row, filling name, phone,
 * organization and employee-number text views. The gender code decides whether the name gets a
 * trailing 13dp selector icon and which of its states shows. Text fields pass through
 * StringUtils.toShowText, and the phone is masked with RegexUtils.mobileEncrypt.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersBean;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class SecurityDivisionAdapter extends BaseListAdapter<HistoryRepairOrdersBean> {

    public SecurityDivisionAdapter(List<HistoryRepairOrdersBean> newlyDatas) {
        super(R.layout.order_security_division_item, newlyDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRepairOrdersBean item) {
        LinearLayout view = helper.getView(R.id.item_vinchoose_root);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_orgName = helper.getView(R.id.tv_orgName);
        TextView tv_employeeNo = helper.getView(R.id.tv_employeeNo);
        tv_name.setText(StringUtils.toShowText(item.getEmployeeName()));
        // Compound drawables are cleared explicitly on both no-icon paths because a recycled row
        // may still carry the icon set for an earlier item.
        if (StringUtils.isEmpty(item.getGender())) {
            tv_name.setCompoundDrawables(null, null, null, null);
        } else {
            if ("10021003".equals(item.getGender())) {
                tv_name.setCompoundDrawables(null, null, null, null);
            } else {
                // Every non-empty code other than "10021003" gets the same selector drawable.
                // setBounds is required because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws nothing without bounds.
                Drawable dDrawable = mContext.getDrawable(R.drawable.selector_gender);
                if (dDrawable != null) {
                    dDrawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13.0F), SizeUtil.dp2px(mContext, 13.0F));
                    tv_name.setCompoundDrawables(null, null, dDrawable, null);
                    // Selected is false only for "10021001" and true for every other code, so the
                    // selector switches between its two states.
                    tv_name.setSelected(!"10021001".equals(item.getGender()));
                }
            }
        }
        // An empty phone shows "-" and never reaches mobileEncrypt.
        if (!StringUtils.isEmpty(item.getPhone())) {
            tv_phone.setText(RegexUtils.mobileEncrypt(item.getPhone()));
        } else {
            tv_phone.setText("-");
        }
        tv_orgName.setText(StringUtils.toShowText(item.getOrgName()));
        // The employee number always gets the "员工编号：" label prefix, even when the value itself is
        // empty.
        tv_employeeNo.setText("员工编号：" + StringUtils.toShowText(item.getEmployeeNo()));
    }
}
