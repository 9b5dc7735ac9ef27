/*
 * Binds each OrderBean to one row of the order list: header fields (order number, customer,
 * mobile, VIN, car name, commit date, total price), a five-step progress track, and role-dependent
 * action labels. convert first resets every track step to grey with a fail icon and hides the
 * action labels. A switch on the order status code then lights the steps the order has reached,
 * and a second switch on CrmApp.sCurrentRole hides further labels. The constructor's mOrderStatus
 * and the global role together decide which action labels may appear. A tap on the row opens
 * OrderDetailActivity, and taps on three child labels go to the host's child-click listener.
 */
package com.lanvevel.crmapp.ui.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.order.OrderDetailActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

/**
 * Single-layout adapter over order_list_item; mContext, used throughout convert, comes from the
 * base adapter.
 */
public class OrderListAdapter extends BaseListAdapter<OrderBean> {
    
    /**
     * Set once in the constructor. When StringUtils.isEmpty reports it empty, role GHS may see the
     * financial-solution and vehicle-management labels. It is also passed to OrderDetailActivity
     * on every row tap.
     */
    private String mOrderStatus;
    
    public OrderListAdapter(List<OrderBean> data, String orderStatus) {
        super(R.layout.order_list_item, data);
        mOrderStatus = orderStatus;
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, OrderBean item) {
        
        TextView tv_orderNo = viewHolder.getView(R.id.tv_orderNo);
        tv_orderNo.setText(item.getOrderNo());
        
        TextView tv_cumtomer_name = viewHolder.getView(R.id.tv_cumtomer_name);
        tv_cumtomer_name.setText(item.getCustomerName());
        
        // An empty VIN shows "-". The same emptiness test decides below whether vehicle management
        // can appear for statuses 40011003 and 40011004.
        if (StringUtils.isEmpty(item.getVin())) {
            viewHolder.setText(R.id.tv_vin, "-");
        } else {
            viewHolder.setText(R.id.tv_vin, item.getVin());
        }
        
        TextView tv_cumtomer_mobile = viewHolder.getView(R.id.tv_cumtomer_mobile);
        if (StringUtils.isEmpty(item.getCustomerMobile())) {
            tv_cumtomer_mobile.setText("-");
        } else {
            // A non-empty mobile is not shown as stored but goes through RegexUtils.mobileEncrypt
            // first.
            tv_cumtomer_mobile.setText(RegexUtils.mobileEncrypt(item.getCustomerMobile()));
        }
        
        // Gender icon rules: an empty gender or "10021003" clears all compound drawables. Any
        // other value gets the gender selector on the right, and its selected state picks the
        // drawable variant. For example, "10021001" gives selected=false and any other non-empty
        // value gives selected=true.
        if (StringUtils.isEmpty(item.getGender())) {
            tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
        } else {
            if ("10021003".equals(item.getGender())) {
                tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
                if (drawable != null) {
                    // setCompoundDrawables draws a drawable only within the bounds already set on
                    // it, so the icon is sized here to a 13dp square converted to pixels.
                    drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext,
                        13));
                    tv_cumtomer_name.setCompoundDrawables(null, null, drawable, null);
                    tv_cumtomer_name.setSelected(!"10021001".equals(item.getGender()));
                }
            }
        }
        
        // Brand, model and series are joined in that order with single spaces. For example, brand
        // "A", model "B" and series "C" give "A B C".
        viewHolder.setText(R.id.tv_carname, StringUtils.toValidateString(item.getBrandName())
                                            + " " + StringUtils.toValidateString(
            item.getModelName()) + " " + StringUtils.toValidateString(item.getSeriesName()));
        
        TextView tv_commitTime = viewHolder.getView(R.id.tv_commitTime);
        if (StringUtils.isEmpty(item.getCommitTime())) {
            tv_commitTime.setText("开单日期：-");
        } else {
            // A non-empty commitTime must parse as a long through Long.valueOf before TimeUtil
            // formats it; the label prefix is kept even when the value is empty.
            tv_commitTime.setText("开单日期：" + TimeUtil.yyyyMMDDHHMMSS(Long.valueOf(
                item.getCommitTime())));
        }
        
        // An empty total shows "￥0.00". Otherwise the string is parsed as a double and formatted
        // by StringUtils.twoDecimal.
        if (StringUtils.isEmpty(item.getTotalPrice())) {
            viewHolder.setText(R.id.tv_totalPrice, "￥0.00");
        } else {
            viewHolder.setText(R.id.tv_totalPrice, "￥" + StringUtils.twoDecimal(Double.valueOf(
                item.getTotalPrice())));
        }
        
        // The progress track has five steps in order: review, equipped, paid appointment, wait
        // confirmed car, complete. Each step has a text and an icon, and most have one or two
        // connector lines after them.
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
        
        // Rows are recycled, so every step is first reset to grey text, grey lines and the fail
        // icon. Without this, a row reused from a further-along order would keep its coloured
        // steps. The status switch below only colours steps and never greys them.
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
        
        // By default the track (ll_status) shows and the single status text is hidden. Only the
        // cancelled and not-delivered cases swap them.
        TextView tv_status = viewHolder.getView(R.id.tv_status);
        tv_status.setVisibility(View.GONE);
        LinearLayout ll_status = viewHolder.getView(R.id.ll_status);
        ll_status.setVisibility(View.VISIBLE);
        
        TextView tv_status_financial_solution = viewHolder.getView(
            R.id.tv_status_financial_solution);  // 金融方案
        // The financial-solution label shows only when mOrderStatus is empty and the role is GHS.
        // The default branch of the status switch can still hide it.
        if (StringUtils.isEmpty(mOrderStatus) && CrmApp.sCurrentRole.equals("GHS")) {
            tv_status_financial_solution.setVisibility(View.VISIBLE);
        } else {
            tv_status_financial_solution.setVisibility(View.GONE);
        }
        
        // All action labels start hidden for the same recycling reason. The status and role
        // switches then turn on only the ones that apply.
        TextView tv_status_shenpi = viewHolder.getView(R.id.tv_status_shenpi);  // 待审批
        tv_status_shenpi.setVisibility(View.GONE);
        TextView tv_status_peiche = viewHolder.getView(R.id.tv_status_peiche);  // 待配车
        tv_status_peiche.setVisibility(View.GONE);
        TextView tv_status_yuyue = viewHolder.getView(R.id.tv_status_yuyue);    // 待约
        tv_status_yuyue.setVisibility(View.GONE);
        TextView tv_profile_update = viewHolder.getView(R.id.tv_profile_update);    // 资料更新
        tv_profile_update.setVisibility(View.GONE);
        TextView tv_vehicle_management = viewHolder.getView(R.id.tv_vehicle_management);    // 车辆管理
        tv_vehicle_management.setVisibility(View.GONE);
        TextView tv_status_car = viewHolder.getView(R.id.tv_status_car);    // 查看车辆详情
        tv_status_car.setVisibility(View.GONE);
        
        // A String switch throws NullPointerException on null, so the status code must be
        // non-null. The cases are cumulative: each colours every step up to its own. For example,
        // 40011002 colours review and equipped text and icons plus the lines up to the first
        // paid-appointment line, and for GHS it shows the 待配车 label.
        switch (item.getOrderStatusCode()) {
            // Only the review step is reached. The line into equipped is coloured but the equipped
            // text and icon stay grey, and GHS sees the 待审批 label.
            case "40011001":
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));
                iv_review.setImageResource(R.mipmap.ic_icon_success);
                if (CrmApp.sCurrentRole.equals("GHS")) {
                    tv_status_shenpi.setVisibility(View.VISIBLE);
                }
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
                if (CrmApp.sCurrentRole.equals("GHS")) {
                    tv_status_peiche.setVisibility(View.VISIBLE);
                }
                break;
            // Review, equipped and paid appointment are reached, with lines coloured up to wait
            // confirmed car. Vehicle management needs all three: empty mOrderStatus, non-empty VIN
            // and role GHS.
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
                
                if (StringUtils.isEmpty(mOrderStatus) && !StringUtils.isEmpty(item.getVin())
                    && CrmApp.sCurrentRole.equals("GHS")) {
                    tv_vehicle_management.setVisibility(View.VISIBLE);
                }
                break;
            // Adds wait confirmed car to the 40011003 state and colours the line into complete.
            // The complete text and icon stay grey with the fail icon.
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
                if (StringUtils.isEmpty(mOrderStatus) && !StringUtils.isEmpty(item.getVin())
                    && CrmApp.sCurrentRole.equals("GHS")) {
                    tv_vehicle_management.setVisibility(View.VISIBLE);
                }
                break;
            // All five steps, their lines and their icons are coloured. No action label is turned
            // on here.
            case "40011006": // 已完成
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
                
                tv_status_car.setVisibility(View.GONE); // 查看车辆详情
                break;
            // The track is hidden and replaced by a single grey status text. The
            // financial-solution label keeps whatever visibility was set above.
            case "40011005":   // 已取消
                ll_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已取消");
                tv_status.setTextColor(mContext.getColor(R.color.color_999));
                break;
            case "40011007":   // 不交付
                ll_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("不交付");
                tv_status.setTextColor(mContext.getColor(R.color.color_f03c5a));
                break;
            // The track is coloured the same way as 40011002, but no action label is shown.
            // tv_status stays GONE, so the text and colour set on it are not displayed.
            case "40011008":     // 需求提报中
                tv_status.setVisibility(View.GONE);
                tv_status.setText("需求提报中");
                tv_status.setTextColor(mContext.getColor(R.color.color_f03c5a));
                tv_review.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_review.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_equipped.setBackgroundColor(mContext.getColor(R.color.color_425563));
                tv_equipped.setTextColor(mContext.getColor(R.color.color_425563));
                view_line_equipped2.setBackgroundColor(mContext.getColor(R.color.color_425563));
                view_line_paid_appointment.setBackgroundColor(mContext.getColor(R.color.color_425563));
                
                iv_review.setImageResource(R.mipmap.ic_icon_success);
                iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                break;
            // Any other code leaves the track in its reset state and hides the financial-solution
            // label even for GHS.
            default:
                tv_status_financial_solution.setVisibility(View.GONE);
        }
        
        // Runs after the status switch, so for role RZJJR it wins over any label visibility set
        // above.
        switch (CrmApp.sCurrentRole) {
            case "RZJJR":
                tv_status_shenpi.setVisibility(View.GONE);
                tv_status_peiche.setVisibility(View.GONE);
                tv_status_car.setVisibility(View.GONE);
                break;
        }
        
        View itemView = viewHolder.getView(R.id.item_ll_root);
        // A tap anywhere on the row opens the detail screen with this item and mOrderStatus. The
        // cast requires mContext to be an Activity.
        itemView.setOnClickListener(v -> {
            OrderDetailActivity.jump((Activity) mContext, item, mOrderStatus);
        });
        
        // These registrations send taps on the three labels to the host's OnItemChildClickListener
        // instead of the row-tap handler.
        viewHolder.addOnClickListener(R.id.tv_profile_update);
        viewHolder.addOnClickListener(R.id.tv_status_financial_solution);
        viewHolder.addOnClickListener(R.id.tv_vehicle_management);
    }
}
