/*
 * Binds each direct fission entry to a direct_fission_item row. It shows the employee name and, on
 * the second line, the registration referrer prefixed with 注册推荐人. Both values pass through
 * StringUtils.toShowText first.
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class DirectFissionAdapter extends BaseListAdapter<BrokerFissionListBean.DirectFissionListBean> {



    public DirectFissionAdapter(List<BrokerFissionListBean.DirectFissionListBean> data) {
        super(R.layout.direct_fission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BrokerFissionListBean.DirectFissionListBean item) {

        TextView tv_employeeName = (TextView) viewHolder.getView(R.id.tv_employeeName);
        tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName()));

        TextView tv_referrerEmployeeName = (TextView) viewHolder.getView(R.id.tv_referrerEmployeeName);
        // Uses the 注册推荐人 prefix, unlike the breeding adapters, which label the referrer 认证推荐人.
        tv_referrerEmployeeName.setText("注册推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));
    }
}
