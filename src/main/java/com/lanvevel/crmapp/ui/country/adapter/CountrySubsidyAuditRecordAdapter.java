/*
 * Binds audit-history rows as a vertical timeline. The row at position 0 gets the up-arrow icon
 * and a primary-coloured connector line, and every other row gets the neutral icon and a grey
 * line. Each row shows the status name, the operation date trimmed to 11 characters, the auditor
 * and the remark, with a placeholder whenever a value is empty.
 */
package com.lanvevel.crmapp.ui.country.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class CountrySubsidyAuditRecordAdapter extends BaseListAdapter<CountrySubsidyInfoBean.CheckHistoryListBean> {

    public CountrySubsidyAuditRecordAdapter(List<CountrySubsidyInfoBean.CheckHistoryListBean> data) {
        super(R.layout.country_subsidy_audit_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySubsidyInfoBean.CheckHistoryListBean item) {
        // Both branches set the icon and the colour, because holders are recycled: without the
        // else branch, a holder reused from row 0 would keep its highlight.
        if (helper.getLayoutPosition()==0){
            helper.<ImageView>getView(R.id.iv_up).setImageResource(R.mipmap.ic_arrow_up);
            helper.setBackgroundColor(R.id.view_line,mContext.getColor(R.color.colorPrimary));
        }else {
            helper.<ImageView>getView(R.id.iv_up).setImageResource(R.mipmap.ic_arrow_nor);
            helper.setBackgroundColor(R.id.view_line,mContext.getColor(R.color.color_ccc));
        }

        TextView tv_type = helper.getView(R.id.tv_type);
        // The same green rounded background is applied to every status, whatever its value.
        tv_type.setBackgroundResource(R.drawable.shape_rec_69cb26_3c);

        //审批类型
        tv_type.setText(StringUtils.toShowText(item.getSubsidyStatusName()));
        if(StringUtils.isEmpty(item.getOperateDate())){
            //审批时间
            helper.setText(R.id.tv_y_m_d,"-");
        }else {
            // A date string of 19 characters keeps only its first 11 characters. A shorter string
            // is shown whole, which also avoids substring throwing on input under 11 characters.
            if (item.getOperateDate().length()>=11) {
                String substr = item.getOperateDate().substring(0, 11);
                //审批时间
                helper.setText(R.id.tv_y_m_d,substr);
            }else {
                //审批时间
                helper.setText(R.id.tv_y_m_d,item.getOperateDate());
            }
        }
        if (StringUtils.isEmpty(item.getAuditor())){
            //审核人
            helper.setText(R.id.tv_auditor,"-");
        }else {
            //审核人
            helper.setText(R.id.tv_auditor,item.getAuditor());
        }
        // An empty remark shows a "no audit info" message instead of the "-" used for the other
        // fields.
        if (StringUtils.isEmpty(item.getAuditRemark())){
            //审核意见
            helper.setText(R.id.tv_auditRemark,"暂无审批信息");
        }else {
            //审核意见
            helper.setText(R.id.tv_auditRemark,item.getAuditRemark());
        }
    }
}
