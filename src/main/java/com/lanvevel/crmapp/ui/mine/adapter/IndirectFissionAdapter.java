/*
 * Binds each indirect fission entry to an indirect_fission_item row. It shows the employee name
 * and the registration referrer prefixed with 注册推荐人, both passed through StringUtils.toShowText.
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class IndirectFissionAdapter extends BaseListAdapter<BrokerFissionListBean.IndirectFissionListBean> {

    public IndirectFissionAdapter(List<BrokerFissionListBean.IndirectFissionListBean> data) {
        super(R.layout.indirect_fission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BrokerFissionListBean.IndirectFissionListBean item) {

        TextView tv_employeeName = (TextView) viewHolder.getView(R.id.tv_employeeName);
        tv_employeeName.setText(StringUtils.toShowText(item.getEmployeeName()));

        TextView tv_referrerEmployeeName = (TextView) viewHolder.getView(R.id.tv_referrerEmployeeName);
        // The referrer prefix and layout differ from the direct fission row only in the item
        // layout used.
        tv_referrerEmployeeName.setText("注册推荐人：" + StringUtils.toShowText(item.getReferrerEmployeeName()));
    }
}
