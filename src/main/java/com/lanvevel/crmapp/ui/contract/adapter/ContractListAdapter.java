/*
 * Binds each ContractsBean to a contract list row: order number, customer name with a gender icon,
 * mobile number, vehicle names, commit time and total price. Below these it draws a five-step
 * progress bar. The order status code decides which labels, icons and connector lines in that bar
 * are drawn in color_425563. The upload and review buttons depend on one contract status given to
 * the constructor, so every row shows the same set. Taps on both buttons go to the adapter's child
 * click listener.
 */
package com.lanvevel.crmapp.ui.contract.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.ContractsBean;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

/**
 * 合同列表
 */
public class ContractListAdapter extends BaseListAdapter<ContractsBean> {

    /**
     * Read only in convert and never taken from the items, so all rows share the same button
     * visibility.
     */
    private String mContractStatus;

    /**
     * The status string must not be null, because convert switches on it and a switch on a null
     * String throws.
     */
    public ContractListAdapter(List<ContractsBean> data, String contractStatus) {
        super(R.layout.contract_list_item, data);
        mContractStatus = contractStatus;
    }

    /**
     * Runs on every row bind, so each view whose look depends on the item is set in both
     * directions; otherwise a recycled row would keep the state of the order it showed before.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, ContractsBean item) {
        TextView tv_orderNo = viewHolder.getView(R.id.tv_orderNo);
        tv_orderNo.setText(item.getORDER_NO());
        TextView tv_cumtomer_name = viewHolder.getView(R.id.tv_cumtomer_name);
        tv_cumtomer_name.setText(item.getCUSTOMER_NAME());
        TextView tv_cumtomer_mobile = viewHolder.getView(R.id.tv_cumtomer_mobile);
        // An empty mobile number shows a dash; otherwise the row shows whatever
        // RegexUtils.mobileEncrypt returns for the number.
        if (StringUtils.isEmpty(item.getCUSTOMER_MOBILE()))
            tv_cumtomer_mobile.setText("-");
        else
            tv_cumtomer_mobile.setText(RegexUtils.mobileEncrypt(item.getCUSTOMER_MOBILE()));
        if (StringUtils.isEmpty(item.getCUSTOMER_GENDER() + "")) {
            tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
        } else {
            // Gender code 10021003 shows no icon; any other non-empty code gets the
            // selector_gender drawable at the end of the name.
            if ("10021003".equals(item.getCUSTOMER_GENDER())) {
                tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
            } else {
                // setCompoundDrawables draws nothing for a drawable without bounds, so 13 dp
                // square bounds are set before it is attached.
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                    tv_cumtomer_name.setCompoundDrawables(null, null, drawable, null);
                    // Selection state picks which image the selector shows: code 10021001 leaves
                    // the name unselected, and any other code that reaches this line selects it.
                    tv_cumtomer_name.setSelected(!"10021001".equals(item.getCUSTOMER_GENDER()));
                }
            }
        }
        // The three parts are always joined with one space between each, whatever toValidateString
        // returns for each of them.
        viewHolder.setText(R.id.tv_carname,
                StringUtils.toValidateString(item.getBRAND_NAME()) + " " +
                StringUtils.toValidateString(item.getMODEL_NAME()) + " " +
                StringUtils.toValidateString(item.getSERIES_NAME()));
        TextView tv_commitTime = viewHolder.getView(R.id.tv_commitTime);
        // Both branches keep the label prefix, so an empty commit time shows the prefix followed
        // by a dash.
        if (StringUtils.isEmpty(item.getCOMMIT_TIME())) {
            tv_commitTime.setText("开单时间：-");
        } else {
            tv_commitTime.setText("开单时间：" + item.getCOMMIT_TIME());
        }
        // An empty amount shows a zero price; otherwise the string is parsed as a double and
        // passed to StringUtils.twoDecimal after the ￥ sign.
        if (StringUtils.isEmpty(item.getTOTAL_AMOUNT())) {
            viewHolder.setText(R.id.tv_totalPrice, "￥0.00");
        } else {
            viewHolder.setText(R.id.tv_totalPrice, "￥" + StringUtils.twoDecimal(Double.valueOf(item.getTOTAL_AMOUNT())));
        }

        // Each of the five steps has a label, a status icon and one or two connector lines; all
        // are looked up here so they can be reset and then coloured.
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

        // Every step is reset to grey text, light lines and the fail icon before the status
        // switch. Without this, a recycled row could show steps that its order has not reached.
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

        // Made visible again on every bind for the same reason, because two status codes hide it.
        LinearLayout ll_status = viewHolder.getView(R.id.ll_status);
        ll_status.setVisibility(View.VISIBLE);
        // The order status must not be null for the switch. Each listed code colours the steps up
        // to a point, together with the first line leading into the next step, so the bar seems to
        // run on toward that step; unlisted codes keep the all-grey bar.
        String orderStatusCode = item.getORDER_STATUS();
        switch (orderStatusCode) {
            // Example: 40011001 colours only the review label, review icon and review line, plus
            // the first equipped line; the equipped label stays grey and keeps the fail icon.
            case "40011001":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));
                iv_review.setImageResource(R.mipmap.ic_icon_success);
                break;
            // Review and equipped steps are highlighted, plus the first line into the
            // paid-appointment step.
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
            // The first three steps are highlighted, plus the first line into the
            // wait-confirmed-car step.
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
            // The first four steps are highlighted, plus the line into the complete step, whose
            // label and icon stay grey.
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
            // Hides the whole bar; the views inside keep the grey reset state.
            case "40011005":
                ll_status.setVisibility(View.GONE);
                break;
            // The only code that highlights all five steps, including the complete label and icon.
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
                iv_complete.setImageResource(R.mipmap.ic_icon_success);
                break;
            // Hides the bar just as 40011005 does.
            case "40011007":
                ll_status.setVisibility(View.GONE);
                break;
            // Gives exactly the same highlighting as 40011002.
            case "40011008":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));
                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));
                iv_review.setImageResource(R.mipmap.ic_icon_success);
                iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                break;
            // Any other code leaves the bar visible and fully grey from the reset above.
            default:
                break;
        }

        // Both buttons are hidden first, so a recycled row never keeps buttons that the default
        // case would hide.
        TextView tv_upload_contract = viewHolder.getView(R.id.tv_upload_contract);
        tv_upload_contract.setVisibility(View.GONE);
        TextView tv_contract_review = viewHolder.getView(R.id.tv_contract_review);
        tv_contract_review.setVisibility(View.GONE);
        // With 10041002 only the upload button shows, with 10041001 both show, and any other code
        // leaves both hidden.
        switch (mContractStatus) {
            case "10041002":
                tv_upload_contract.setVisibility(View.VISIBLE);
                tv_contract_review.setVisibility(View.GONE);
                break;
            case "10041001":
                tv_upload_contract.setVisibility(View.VISIBLE);
                tv_contract_review.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Registered on every bind whatever the visibility; a GONE button takes no touches, so
        // only visible buttons deliver clicks.
        viewHolder.addOnClickListener(R.id.tv_upload_contract);
        viewHolder.addOnClickListener(R.id.tv_contract_review);
    }
}
