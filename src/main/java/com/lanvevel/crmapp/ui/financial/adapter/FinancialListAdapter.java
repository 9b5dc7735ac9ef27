/*
 * Binds each FinancialBean to a financial_list_item row: order number, customer name with an
 * optional gender icon, VIN, masked mobile, car name, commit time and total price. The row also
 * has a five-step progress strip whose highlighted steps are chosen from the order status code.
 * mApprovalStatus is set once in the constructor and is the same for every row. It decides whether
 * the tv_status_car view is visible and whether tapping the row opens a web page for that order.
 * Clicks on tv_status_car are only registered here, not handled.
 */
package com.lanvevel.crmapp.ui.financial.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.financial.FinancialBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class FinancialListAdapter extends BaseListAdapter<FinancialBean> {

    /**
     * Fixed for the adapter's lifetime. It is compared with the same three codes
     * FinancialListActivity passes to its first three tabs, so every row in one list gets the same
     * button visibility and click behavior.
     */
    private String mApprovalStatus;

    public FinancialListAdapter(List<FinancialBean> data, String approvalStatus) {
        super(R.layout.financial_list_item, data);
        mApprovalStatus = approvalStatus;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FinancialBean item) {

        TextView tv_orderNo = viewHolder.getView(R.id.tv_orderNo);
        tv_orderNo.setText(item.getOrderNo());

        TextView tv_cumtomer_name = viewHolder.getView(R.id.tv_cumtomer_name);
        tv_cumtomer_name.setText(item.getCustomerName());

        // Empty VIN, mobile and commit time all fall back to a "-" placeholder, so the text never
        // keeps a value from a recycled row.
        if (StringUtils.isEmpty(item.getVin())) {
            viewHolder.setText(R.id.tv_vin, "-");
        } else {
            viewHolder.setText(R.id.tv_vin, item.getVin());
        }

        TextView tv_cumtomer_mobile = viewHolder.getView(R.id.tv_cumtomer_mobile);
        if (StringUtils.isEmpty(item.getCustomerMobile())) {
            tv_cumtomer_mobile.setText("-");
        } else {
            // The raw number is never shown; it is first passed through RegexUtils.mobileEncrypt.
            tv_cumtomer_mobile.setText(RegexUtils.mobileEncrypt(item.getCustomerMobile()));
        }

        // Code "10021003" removes the icon, and every other non-empty code shows the 13dp
        // selector_gender drawable to the right of the name. The drawable's selected state is
        // false only for "10021001", so a selector can draw two looks from one resource.
        if (StringUtils.isEmpty(item.getCustomerGender() + "")) {
            tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
        } else if ("10021003".equals(item.getCustomerGender())) {
            tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13)); // 这一步必须要做,否则不会显示.
                tv_cumtomer_name.setCompoundDrawables(null, null, drawable, null);
                tv_cumtomer_name.setSelected(!"10021001".equals(item.getCustomerGender()));
            }
        }

        // Brand, model and series are joined with single spaces after each passes through
        // toValidateString; for example "A", "B", "C" gives "A B C".
        viewHolder.setText(R.id.tv_carname, StringUtils.toValidateString(item.getBrandName())
                + " " + StringUtils.toValidateString(item.getModelName())
                + " " + StringUtils.toValidateString(item.getSeriesName()));

        TextView tv_commitTime = viewHolder.getView(R.id.tv_commitTime);
        if (StringUtils.isEmpty(item.getCommitTime())) {
            tv_commitTime.setText("开单时间：-");
        } else {
            tv_commitTime.setText("开单时间：" + item.getCommitTime());
        }

        // An empty total shows "￥0.00"; otherwise the string must parse with Double.valueOf before
        // twoDecimal formats it.
        if (StringUtils.isEmpty(item.getTotalAmount())) {
            viewHolder.setText(R.id.tv_totalPrice, "￥0.00");
        } else {
            viewHolder.setText(R.id.tv_totalPrice, "￥" + StringUtils.twoDecimal(Double.valueOf(item.getTotalAmount())));
        }

        // The strip has five steps, each with a label and an icon. Most steps also have one or two
        // connector lines: review has one, equipped, paid appointment and waiting-for-car have two
        // each, and complete has one.
        TextView tv_review = viewHolder.getView(R.id.tv_review);
        View view_line_review = viewHolder.getView(R.id.view_line_review);
        ImageView iv_review = viewHolder.getView(R.id.iv_review);

        TextView tv_equipped = viewHolder.getView(R.id.tv_equipped);
        ImageView iv_equipped = viewHolder.getView(R.id.iv_equipped);
        View view_line_equipped = viewHolder.getView(R.id.view_line_equipped);
        View view_line_equipped2 = viewHolder.getView(R.id.view_line_equipped2);

        TextView tv_paid_appointment = viewHolder.getView(R.id.tv_paid_appointment);
        ImageView iv_paid_appointment = viewHolder.getView(R.id.iv_paid_appointment);
        View view_line_paid_appointment = viewHolder.getView(R.id.view_line_paid_appointment);
        View view_line_paid_appointment2 = viewHolder.getView(R.id.view_line_paid_appointment2);

        TextView tv_wait_confirmed_car = viewHolder.getView(R.id.tv_wait_confirmed_car);
        ImageView iv_wait_confirmed_car = viewHolder.getView(R.id.iv_wait_confirmed_car);
        View view_line_wait_confirmed_car = viewHolder.getView(R.id.view_line_wait_confirmed_car);
        View view_line_wait_confirmed_car2 = viewHolder.getView(R.id.view_line_wait_confirmed_car2);

        TextView tv_complete = viewHolder.getView(R.id.tv_complete);
        ImageView iv_complete = viewHolder.getView(R.id.iv_complete);
        View view_line_complete = viewHolder.getView(R.id.view_line_complete);


        // Every step is reset to grey text, grey lines and the fail icon before the status switch
        // runs. View holders are reused, so without this reset a row could keep the highlighting
        // of an earlier, more advanced order.
        tv_review.setTextColor(mContext.getColor(R.color.color_ccc));
        view_line_review.setBackgroundColor(mContext.getColor(R.color.color_ddd));

        tv_equipped.setTextColor(mContext.getColor(R.color.color_ccc));
        view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_ddd));
        view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_ddd));

        tv_paid_appointment.setTextColor(mContext.getColor(R.color.color_ccc));
        view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_ddd));
        view_line_paid_appointment2.setBackgroundColor(mContext.getColor(R.color.color_ddd));

        tv_wait_confirmed_car.setTextColor(mContext.getColor(R.color.color_ccc));
        view_line_wait_confirmed_car.setBackgroundColor(mContext.getColor(R.color.color_ddd));
        view_line_wait_confirmed_car2.setBackgroundColor(mContext.getColor(R.color.color_ddd));

        tv_complete.setTextColor(mContext.getColor(R.color.color_ccc));
        view_line_complete.setBackgroundColor(mContext.getColor(R.color.color_ddd));

        iv_review.setImageResource(R.mipmap.ic_icon_fail);
        iv_equipped.setImageResource(R.mipmap.ic_icon_fail);
        iv_paid_appointment.setImageResource(R.mipmap.ic_icon_fail);
        iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_fail);
        iv_complete.setImageResource(R.mipmap.ic_icon_fail);

        LinearLayout ll_status = viewHolder.getView(R.id.ll_status);
        // Made visible again here because two status codes below hide the strip, and a recycled
        // row may still be hidden.
        ll_status.setVisibility(View.VISIBLE);

        String orderStatusCode = item.getOrderStatus();
        // Each case marks a prefix of the steps in color_425563, and each later case adds steps.
        // 40011001 marks review. 40011002 and 40011008 add equipped. 40011003 adds paid
        // appointment. 40011004 adds waiting-for-car. 40011006 adds complete. Each case also
        // colors the first connector line of the next step, so the line leading toward the next
        // step is highlighted. An unlisted code leaves the whole strip grey.
        switch (orderStatusCode) {

            case "40011001":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_review.setImageResource(R.mipmap.ic_icon_success);
                break;
            case "40011002":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_review.setImageResource(R.mipmap.ic_icon_success);
                iv_equipped.setImageResource(R.mipmap.ic_icon_success);

                break;
            case "40011003":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_review.setImageResource(R.mipmap.ic_icon_success);
                iv_equipped.setImageResource(R.mipmap.ic_icon_success);

                iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);

                tv_paid_appointment.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_paid_appointment2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_wait_confirmed_car.setBackgroundColor(mContext.getColor(R.color.color_425563));
                break;
            case "40011004":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                iv_review.setImageResource(R.mipmap.ic_icon_success);

                iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);

                tv_paid_appointment.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_paid_appointment2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_wait_confirmed_car.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_success);

                tv_wait_confirmed_car.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_wait_confirmed_car2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_complete.setBackgroundColor(mContext.getColor(R.color.color_425563));

                break;
            case "40011005":
                // This status and 40011007 hide the whole strip instead of coloring any step.
                ll_status.setVisibility(View.GONE);
                break;
            case "40011006":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                iv_review.setImageResource(R.mipmap.ic_icon_success);

                iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);

                tv_paid_appointment.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_paid_appointment2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_wait_confirmed_car.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_success);

                tv_wait_confirmed_car.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_wait_confirmed_car2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_complete.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_complete.setBackgroundColor(mContext.getColor(R.color.color_425563));

                // Only this case sets the complete icon to success. 40011004 colors the complete
                // line but leaves its icon and label grey.
                iv_complete.setImageResource(R.mipmap.ic_icon_success);

                break;
            case "40011007":
                ll_status.setVisibility(View.GONE);
                break;
            // Produces the same highlighting as 40011002.
            case "40011008":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));

                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));

                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));

                iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                iv_review.setImageResource(R.mipmap.ic_icon_success);
                break;
        }

        TextView tv_status_car = viewHolder.getView(R.id.tv_status_car);
        // Hidden first so recycled rows start hidden; it is shown only for the first two approval
        // codes.
        tv_status_car.setVisibility(View.GONE);

        switch (mApprovalStatus) {
            case "40031001":
            case "40031002":
                tv_status_car.setVisibility(View.VISIBLE);
                break;
        }

        // Lists whose approval status is empty or any other code attach no row click listener.
        // Because mApprovalStatus never changes per adapter, recycled rows cannot carry a listener
        // from a list of another kind.
        if ("40031001".equals(mApprovalStatus)
                || "40031002".equals(mApprovalStatus)
                || "40031003".equals(mApprovalStatus)) {

            View itemView = viewHolder.getView(R.id.item_ll_root);
            itemView.setOnClickListener(v -> {
                // Opens CustomWebviewAT on financial_solution_url with the order number appended
                // as the orderNoH query parameter; for order "A1" the address ends in
                // "?orderNoH=A1".
                CustomWebviewAT.launch(mContext, AppApi.financial_solution_url + "?orderNoH=" + item.getOrderNo());
            });
        }

        // Registered on every row, even where tv_status_car is hidden. Taps reach whatever
        // item-child click listener the owner of this adapter sets on it.
        viewHolder.addOnClickListener(R.id.tv_status_car);
    }
}
