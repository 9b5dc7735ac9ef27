/*
 * Binds one test-drive record to an item_submarine_test_drive_list row. The row holds ten rating
 * bars, each paired with a label, plus a purchase-timeframe text, the advice, and the plan's
 * model, date, time, plate, drive type and place. Each numeric rating string is parsed for its bar
 * and is also passed to setRatingBarText, which turns the same string into one of five labels. The
 * result block holding these answers is shown only for the finished plan status. Every view is
 * written on each bind, so a recycled row keeps nothing from an earlier record.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.widget.RatingBarWidget;

import java.util.List;

public class SubmarineTestDriveRvAdapter extends BaseListAdapter<SubmarineInfoTestDriveBean> {
    public SubmarineTestDriveRvAdapter(List<SubmarineInfoTestDriveBean> listBeans) {
        super(R.layout.item_submarine_test_drive_list, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmarineInfoTestDriveBean item) {
        // Bar n pairs with tv_RatingBarn. tv_RatingBar11 and tv_RatingBar12 have no bar and show
        // the timeframe and advice text.
        RatingBarWidget ratingBar = helper.getView(R.id.ratingBar);//您对本次试乘试驾是否满意
        RatingBarWidget ratingBar2 = helper.getView(R.id.ratingBar2);//整体的安排是否合理
        RatingBarWidget ratingBar3 = helper.getView(R.id.ratingBar3);//行驶路线安排是否合理
        RatingBarWidget ratingBar4 = helper.getView(R.id.ratingBar4);//是否详细讲解车型信息
        RatingBarWidget ratingBar5 = helper.getView(R.id.ratingBar5);//车型是否超出你的意料
        RatingBarWidget ratingBar6 = helper.getView(R.id.ratingBar6);//车辆在乘坐舒适度上感受如何
        RatingBarWidget ratingBar7 = helper.getView(R.id.ratingBar7);//车辆在操控感上感受如何
        RatingBarWidget ratingBar8 = helper.getView(R.id.ratingBar8);//车辆在动力方面感受如何
        RatingBarWidget ratingBar9 = helper.getView(R.id.ratingBar9);//车辆在静谧性上感受如何
        RatingBarWidget ratingBar10 = helper.getView(R.id.ratingBar10);//你的整体试驾感受如何
        TextView tv_RatingBar = helper.getView(R.id.tv_RatingBar);
        TextView tv_RatingBar2 = helper.getView(R.id.tv_RatingBar2);
        TextView tv_RatingBar3 = helper.getView(R.id.tv_RatingBar3);
        TextView tv_RatingBar4 = helper.getView(R.id.tv_RatingBar4);
        TextView tv_RatingBar5 = helper.getView(R.id.tv_RatingBar5);
        TextView tv_RatingBar6 = helper.getView(R.id.tv_RatingBar6);
        TextView tv_RatingBar7 = helper.getView(R.id.tv_RatingBar7);
        TextView tv_RatingBar8 = helper.getView(R.id.tv_RatingBar8);
        TextView tv_RatingBar9 = helper.getView(R.id.tv_RatingBar9);
        TextView tv_RatingBar10 = helper.getView(R.id.tv_RatingBar10);
        TextView tv_RatingBar11 = helper.getView(R.id.tv_RatingBar11);//购车潜力
        TextView tv_RatingBar12 = helper.getView(R.id.tv_RatingBar12);//您给予我们的任何建议
        LinearLayout ll_result = helper.getView(R.id.ll_result);

        // planStatus goes through toValidateString before the switch. The result block is shown only for the finished
        // code "20211003" and is hidden for all other codes.
        switch (StringUtils.toValidateString(item.getPlanStatus())) {
            case "20211003"://已完成
                ll_result.setVisibility(View.VISIBLE);
                break;
            default:
                ll_result.setVisibility(View.GONE);
                break;
        }

        // An empty rating gives the bar 0; otherwise Integer.valueOf parses it and throws
        // NumberFormatException out of convert for non-numeric text. Example: OVERALL_FEEL "4"
        // passes 4 to the bar and sets the label to 比较满意, while "7" passes 7 to the bar but clears
        // the label.
        ratingBar.setSelectedNumber(StringUtil.isEmpty(item.getOVERALL_FEEL()) ? 0 : Integer.valueOf(item.getOVERALL_FEEL()));
        setRatingBarText(item.getOVERALL_FEEL(), tv_RatingBar);

        // The nine remaining pairs repeat the same parse-then-label step, each with its own field.
        ratingBar2.setSelectedNumber(StringUtil.isEmpty(item.getARRANGE_TIME()) ? 0 : Integer.valueOf(item.getARRANGE_TIME()));
        setRatingBarText(item.getARRANGE_TIME(), tv_RatingBar2);

        ratingBar3.setSelectedNumber(StringUtil.isEmpty(item.getARRANGE_WAY()) ? 0 : Integer.valueOf(item.getARRANGE_WAY()));
        setRatingBarText(item.getARRANGE_WAY(), tv_RatingBar3);

        ratingBar4.setSelectedNumber(StringUtil.isEmpty(item.getEXPLAIN_VEHICLE()) ? 0 : Integer.valueOf(item.getEXPLAIN_VEHICLE()));
        setRatingBarText(item.getEXPLAIN_VEHICLE(), tv_RatingBar4);

        ratingBar5.setSelectedNumber(StringUtil.isEmpty(item.getVEHICLE()) ? 0 : Integer.valueOf(item.getVEHICLE()));
        setRatingBarText(item.getVEHICLE(), tv_RatingBar5);

        ratingBar6.setSelectedNumber(StringUtil.isEmpty(item.getCOMFORT()) ? 0 : Integer.valueOf(item.getCOMFORT()));
        setRatingBarText(item.getCOMFORT(), tv_RatingBar6);

        ratingBar7.setSelectedNumber(StringUtil.isEmpty(item.getHANDLING()) ? 0 : Integer.valueOf(item.getHANDLING()));
        setRatingBarText(item.getHANDLING(), tv_RatingBar7);

        ratingBar8.setSelectedNumber(StringUtil.isEmpty(item.getACCELERATION()) ? 0 : Integer.valueOf(item.getACCELERATION()));
        setRatingBarText(item.getACCELERATION(), tv_RatingBar8);

        ratingBar9.setSelectedNumber(StringUtil.isEmpty(item.getQUIET()) ? 0 : Integer.valueOf(item.getQUIET()));
        setRatingBarText(item.getQUIET(), tv_RatingBar9);

        ratingBar10.setSelectedNumber(StringUtil.isEmpty(item.getDRIVE_EXPECTATION()) ? 0 : Integer.valueOf(item.getDRIVE_EXPECTATION()));
        setRatingBarText(item.getDRIVE_EXPECTATION(), tv_RatingBar10);

        String potential = item.getPOTENTIAL();
        // Codes "1" to "5" pick a timeframe from 一周内 to 尚无计划. Any other value shows "-", unlike
        // the rating labels, which go blank.
        switch (StringUtils.toValidateString(potential)) {
            case "1":
                tv_RatingBar11.setText("一周内");
                break;
            case "2":
                tv_RatingBar11.setText("一个月内");
                break;
            case "3":
                tv_RatingBar11.setText("三个月内");
                break;
            case "4":
                tv_RatingBar11.setText("一年内");
                break;
            case "5":
                tv_RatingBar11.setText("尚无计划");
            break;
            default:
                tv_RatingBar11.setText("-");
                break;
        }

        String advice = item.getADVICE();
        tv_RatingBar12.setText(StringUtils.toShowText(advice));

        // Each plan field falls back to "-" when StringUtil.isEmpty reports it empty, so no row
        // keeps an earlier record's value.
        helper.setText(R.id.tv_planModelName, StringUtil.isEmpty(item.getPlanModelName()) ? "-" : item.getPlanModelName());//试驾车型
        // The time range name is appended after a space only when planDate is non-empty. An empty
        // planDate shows "-" alone even when a range is set.
        helper.setText(R.id.tv_planDate, StringUtil.isEmpty(item.getPlanDate()) ? "-" : item.getPlanDate() + " " + item.getTimeRangeName());//计划日期
        helper.setText(R.id.tv_drive_S_At, StringUtil.isEmpty(item.getDrive_S_At()) ? "-" : item.getDrive_S_At());//试驾时间
        helper.setText(R.id.tv_planLicense, StringUtil.isEmpty(item.getPlanLicense()) ? "-" : item.getPlanLicense());//试驾车牌号
        if (StringUtil.isEmpty(item.getDriveType())) {
            helper.setText(R.id.tv_driveType, "-");//试驾/试乘
        } else {
            // Only "43171001" shows 试乘; any other non-empty drive type shows 试驾.
            helper.setText(R.id.tv_driveType, item.getDriveType().equals("43171001") ? "试乘" : "试驾");//试驾/试乘
        }

        TextView tv_planCity = helper.getView(R.id.tv_planCity);//省份城市
        // Province and city are joined with no separator, each passed through toShowText first.
        tv_planCity.setText(StringUtils.toShowText(item.getPROVINCE_NAME()) + StringUtils.toShowText(item.getCITY_NAME()));

    }

    /**
     * Maps rating codes "1" through "5" to five labels rising from 非常不满意 to 非常满意, matching the
     * number given to the paired bar. Any other value sets empty text, so a reused label is
     * cleared.
     */
    private void setRatingBarText(String s, TextView textView) {
        switch (StringUtils.toValidateString(s)) {
            case "1":
                textView.setText("非常不满意");
                break;
            case "2":
                textView.setText("不满意");
                break;
            case "3":
                textView.setText("基本满意");
                break;
            case "4":
                textView.setText("比较满意");
                break;
            case "5":
                textView.setText("非常满意");
                break;
            default:
                textView.setText("");
                break;
        }
    }
}
