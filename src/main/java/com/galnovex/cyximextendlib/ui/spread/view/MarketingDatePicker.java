/*
 * Builds a three-level date picker whose levels are period type (monthly, quarterly, annual), then
 * year (this year and the two before), then month or quarter. showDatePickerView fills three
 * parallel lists, builds an OptionsPickerView dialog from them and shows it at the bottom of the
 * screen. On confirm, the chosen positions are turned into integers and passed to the listener.
 * Typical use is getInstance, then setOnItemPickerListener, then showDatePickerView. The listener
 * can be set at any time before confirm, because it is read only when the selection is returned.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.MarketingPickerBean;
import com.galnovex.cyximextendlib.utils.MarketingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MarketingDatePicker {

    /**
     * options1Items, options2Items and options3Items are parallel: index i is the period type,
     * [i][c] is the year name and [i][c][k] is the month or quarter text. The picker needs their
     * sizes to line up.
     */
    private List<MarketingPickerBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private MarketingDatePickerListener mListener;
    Context mContext;

    private MarketingDatePicker(Context context) {
        mContext = context;
    }


    public static MarketingDatePicker getInstance(Context context) {
        MarketingDatePicker datePicker = new MarketingDatePicker(context);
        return datePicker;
    }


    /**
     * Returns the groups in the order monthly, quarterly, annual. Each group holds three years in
     * descending order (currYear, currYear - 1, currYear - 2), and that order gives the picker
     * positions their meaning.
     */
    private List<MarketingPickerBean> initPickerData() {

        List<MarketingPickerBean> groupList = new ArrayList<>();

        List<MarketingPickerBean.YearBean> monthlyYearList = new ArrayList<MarketingPickerBean.YearBean>(); //月份时间
        List<MarketingPickerBean.YearBean> quarterYearList = new ArrayList<MarketingPickerBean.YearBean>(); //季度时间
        List<MarketingPickerBean.YearBean> annualYearList = new ArrayList<MarketingPickerBean.YearBean>();   //年度时间

        MarketingPickerBean monthlyBean = new MarketingPickerBean("月度");
        MarketingPickerBean quarterBean = new MarketingPickerBean("季度");
        MarketingPickerBean annualBean = new MarketingPickerBean("年度");

        // The year comes from the device clock when the list is built, so the offered years move
        // with the calendar.
        int currYear = Calendar.getInstance().get(Calendar.YEAR);

        //添加月度数据
        for (int i = 0; i < 3; i++) { //遍历三年的数据
            MarketingPickerBean.YearBean yearBean;
            yearBean = new MarketingPickerBean.YearBean();

            List<String> mMonthList = new ArrayList<String>();

            // Case i labels the year currYear - i and copies that year's months from
            // MarketingUtils.
            switch (i) {
                case 0:
                    yearBean.setYearName(currYear + "");
                    //处理月份信息。为今年数据
                    List<String> yearMonths = MarketingUtils.getYearMonths(currYear);
                    for (String yearMonth : yearMonths) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
                case 1:
                    yearBean.setYearName(currYear - 1 + "");
                    //处理月份信息。为去年数据
                    List<String> yearMonthss = MarketingUtils.getYearMonths(currYear - 1);
                    for (String yearMonth : yearMonthss) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
                case 2:
                    yearBean.setYearName(currYear - 2 + "");
                    //处理月份信息。为前年数据
                    List<String> yearMonthsss = MarketingUtils.getYearMonths(currYear - 2);

                    for (String yearMonth : yearMonthsss) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
            }
            monthlyYearList.add(yearBean);
        }

        //添加季度数据
        for (int i = 0; i < 3; i++) { //遍历三年的数据
            MarketingPickerBean.YearBean yearBean;
            yearBean = new MarketingPickerBean.YearBean();

            List<String> mMonthList = new ArrayList<String>();

            // Same layout as the monthly loop, but the third level holds the quarter strings from
            // MarketingUtils.getQuarters.
            switch (i) {
                case 0:
                    yearBean.setYearName(currYear + "");
                    //处理季度信息。为今年数据
                    List<String> yearMonths = MarketingUtils.getQuarters(currYear);
                    for (String yearMonth : yearMonths) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
                case 1:
                    yearBean.setYearName(currYear - 1 + "");
                    //处理季度信息。为去年数据
                    List<String> yearMonthss = MarketingUtils.getQuarters(currYear - 1);
                    for (String yearMonth : yearMonthss) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
                case 2:
                    yearBean.setYearName(currYear - 2 + "");
                    //处理季度信息。为前年数据
                    List<String> yearMonthsss = MarketingUtils.getQuarters(currYear - 2);
                    for (String yearMonth : yearMonthsss) {
                        mMonthList.add(yearMonth);
                    }
                    yearBean.setMonths(mMonthList);
                    break;
            }
            quarterYearList.add(yearBean);
        }

        //添加年度数据
        for (int i = 0; i < 3; i++) { //遍历三年的数据
            MarketingPickerBean.YearBean yearBean;
            yearBean = new MarketingPickerBean.YearBean();
            switch (i) {
                case 0:
                    yearBean.setYearName(currYear + "");
                    break;
                case 1:
                    yearBean.setYearName(currYear - 1 + "");
                    break;
                case 2:
                    yearBean.setYearName(currYear - 2 + "");
                    break;
            }
            annualYearList.add(yearBean);
        }
        monthlyBean.setYears(monthlyYearList);
        quarterBean.setYears(quarterYearList);
        annualBean.setYears(annualYearList);
        groupList.add(monthlyBean);
        groupList.add(quarterBean);
        groupList.add(annualBean);

        return groupList;
    }


    private void getPickerData() {
        // Returns early and keeps the previous lists when the freshly built data is empty.
        // initPickerData is called again below for the data actually used.
        if (Judge.isEmpty( initPickerData())){
            return;
        }
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Replaces the list instead of filling the cleared one, so the picker always gets the
        // newly built groups.
        options1Items = initPickerData();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> yeahList = new ArrayList<>();

            ArrayList<ArrayList<String>> monthList = new ArrayList<>(); //该年的所有月份

            for (int c = 0; c < options1Items.get(i).getYears().size(); c++) {
                String yearName = options1Items.get(i).getYears().get(c).getYearName();

                yeahList.add(yearName);

                ArrayList<String> year_MonthList = new ArrayList<>(); //该年的月份
                // A year with no periods (the annual group) gets a single "" entry, so the third
                // column still has one row for that year and stays aligned.
                if (Judge.isEmpty(options1Items.get(i).getYears().get(c).getMonths())) {
                    year_MonthList.add("");
                } else {
                    year_MonthList.addAll(options1Items.get(i).getYears().get(c).getMonths());
                }
                monthList.add(year_MonthList);
            }

            options2Items.add(yeahList);
            options3Items.add(monthList);

        }
    }


    /**
     * 展示日期选择器
     */
    public MarketingDatePicker showDatePickerView() {
        getPickerData();
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (options1Items.size() > 0) {
                    options1Items.get(options1).getPickerViewText();
                }
                String tx2;
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    tx2 = options2Items.get(options1).get(options2);
                } else {
                    tx2 = "";
                }

                String tx3;
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    tx3 = options3Items.get(options1).get(options2).get(options3);
                } else {
                    tx3 = "";
                }
                // time1 is the 1-based period type: 1 monthly, 2 quarterly, 3 annual, following
                // the group order.
                int time1 = options1 + 1;
                // tx2 is the year name built from currYear, so it parses straight to an int, for
                // example currYear - 1 when the second year is chosen.
                int time2 = Integer.parseInt(tx2);
                int time3;
                // The period number comes from stripping the unit marker, so a quarter entry "Q2"
                // gives 2 and a month entry such as "3月" gives 3. The remaining text must be
                // digits, or parseInt throws.
                if (options1 == 0) {
                    tx3 = tx3.replace("月", "");
                    time3 = Integer.parseInt(tx3);
                } else if (options1 == 1) {
                    tx3 = tx3.replace("Q", "");
                    time3 = Integer.parseInt(tx3);
                } else {
                    // Annual picks have no sub-period, so the listener gets 0.
                    time3 = 0;
                }

                if (mListener != null) {
                    mListener.item(time1, time2, time3);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_marketing_date, new CustomListener() {

            @Override
            public void customLayout(View v) {
                ImageView ivClose = (ImageView) v.findViewById(R.id.iv_close);
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData sends the current wheel positions to onOptionsSelect above,
                        // and only then is the dialog dismissed.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(2.1f)
                .setSubCalSize(3)
                .setDividerColor(0xffd5d5d5)
                .isRestoreItem(true)
                .isDialog(true)
                .build();


        // isDialog(true) makes the picker build a Dialog. Its container is stretched to full width
        // and pinned to the bottom, and the window gets the slide animation and a light dim.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // The data is attached after build and before show, so the wheels open already filled.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

        return this;
    }


    /**
     * Assigned in showDatePickerView and read by the button handlers there. The handlers run only
     * after that assignment.
     */
    OptionsPickerView pvOptions;

    public void setOnItemPickerListener(MarketingDatePickerListener listener) {
        this.mListener = listener;
    }


    public interface MarketingDatePickerListener {
        /**
         * type is 1–3 as set in onOptionsSelect, year is the chosen year, and period is the month
         * or quarter number, or 0 for annual.
         */
        void item(int type, int year, int period);
    }


}
