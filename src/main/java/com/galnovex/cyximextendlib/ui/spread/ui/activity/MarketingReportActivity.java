/*
 * Shows a marketing report for one period: five count texts, a horizontal bar chart of share
 * channels and a ranking view, with the period shown in the toolbar's right-hand text.
 * onViewCreated reads the manager flag from the intent and sets the default period to the current
 * month. initToolbar prints that period, and initEventAndData sends the report and channel
 * requests through the presenter. The presenter's callbacks onReportResult and onChannelCount fill
 * the views. Picking a new period relabels the toolbar, refreshes the ranking view and repeats
 * both requests.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MarketingReportPresenter;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingDatePicker;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

import java.util.Calendar;

/**
 * 描述:营销报表
 */
public class MarketingReportActivity extends BaseActivity<MarketingReportPresenter> implements MarketingReportContract.View {


    @BindView(R2.id.rfa_tv_share)
    TextView rfaTvShare;
    @BindView(R2.id.rfa_tv_browse)
    TextView rfaTvBrowse;
    @BindView(R2.id.rfa_tv_consult)
    TextView rfaTvConsult;
    @BindView(R2.id.rfa_tv_visitor)
    TextView rfaTvVisitor;
    @BindView(R2.id.rfa_tv_convert)
    TextView rfaTvConvert;
    @BindView(R2.id.rfa_hbc_barChart)
    HorizontalBarChartView rfaHbcBarChart;
    @BindView(R2.id.rfa_mrv_rankingView)
    MarketingRankingView rfaMrvRankingView;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitle;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_right_tv)
    TextView mRightTv;
    /**
     * Read from the intent and passed to the ranking view and both presenter requests; it is false
     * when the extra is absent.
     */
    private boolean isManagerSales;

    /**
     * These hold only the period set in onViewCreated; a later pick uses its own local values and
     * never writes back to these fields.
     */
    int mYear ;
    int mMonth ;
    int mType ;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        isManagerSales = getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME", false);

        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives 1-12; for example, March is 2 + 1 = 3 and is
        // shown as "<year>年3月".
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1 ;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        // The action bar's own title is hidden because mTitle shows the screen title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mRightTv.setVisibility(View.VISIBLE);
        mTitle.setText("营销报表");

        mRightTv.setText(mYear+"年"+mMonth+"月");
        // The arrow is the right-hand compound drawable, placed after the period text that opens
        // the picker.
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(null,null, StringUtils.getDrawable(R.mipmap.icon_spread_down_arrow),null);

        mToolbar.setNavigationOnClickListener((View v) -> {
            finish();
        });
    }

    @Override
    protected void initEventAndData() {
        rfaMrvRankingView.initData(isManagerSales);
        mRightTv.setOnClickListener(view -> openMarketingDatePicker());
        initData(mType,mYear,mMonth);
    }

    /**
     * Both requests use the same filter, and each result arrives through its own callback, so the
     * counts and the chart update independently.
     */
    private void initData(int type,int year ,int month) {
        getPresenter().regRoleData(isManagerSales,type,year,month);
        getPresenter().reqChannelCount(isManagerSales,type,year,month);
    }

    @Override
    public void onReportResult(ReportBean reportBean) {

        // String.valueOf is needed because setText with a plain int would be read as a string
        // resource id.
        rfaTvShare.setText(String.valueOf(reportBean.getShareCount()));
        rfaTvBrowse.setText(String.valueOf(reportBean.getBrowerCount()));
        rfaTvConsult.setText(String.valueOf(reportBean.getConsultCount()));
        rfaTvVisitor.setText(String.valueOf(reportBean.getVisitCount()));
        rfaTvConvert.setText(String.valueOf(reportBean.getConvertCount()));


    }

    @Override
    public void onChannelCount(ShareChannelBean.ShareBean shareData) {
        rfaHbcBarChart.setShareData(shareData);
    }

    /**
     * @Text 开启时间选择
     */
    private void openMarketingDatePicker() {

        MarketingDatePicker datePicker = MarketingDatePicker.getInstance(this);
        // Type 1 labels the value as a month and type 2 as a quarter; any other type leaves
        // timeStr empty, so only the year is shown.
        datePicker.showDatePickerView().setOnItemPickerListener((type, year, data) -> {
            String timeStr ="";
            if (type == 1) {
                timeStr = data + "月";
            } else if (type == 2) {
                timeStr = "Q" + data;
            }
            mRightTv.setText(year + "年" + timeStr);
            // The 0 to 1 substitution happens after the label is built, so it changes only the
            // values sent to the ranking view and to the presenter.
            data = data==0?1:data ;
            // The ranking view is refreshed directly here, while the counts and the chart are
            // reloaded through the presenter.
            rfaMrvRankingView.refreshData(type,year ,data);
            initData(type,year,data);

        });
    }

}
