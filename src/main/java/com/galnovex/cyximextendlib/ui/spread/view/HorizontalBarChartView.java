/*
 * Shows a horizontal bar chart of three share counts (the wb, qq and wx values of a
 * ShareChannelBean.ShareBean). The constructor fixes the chart's style and disables touch, and
 * setShareData supplies the bars. Until setShareData runs, the chart shows the grey no-data text.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

import java.util.ArrayList;

public class HorizontalBarChartView extends HorizontalBarChart {


    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Runs once from the constructor. It disables the description, legend, touch and double-tap
     * zoom, hides the category axis, and styles both value axes to start at zero.
     */
    protected void initView() {
        //不显示图表的说明
        getDescription().setEnabled(false);

        // 禁用双击缩放
        setDoubleTapToZoomEnabled(false);
        // 不可以触摸操作
        setTouchEnabled(false);

        // 添加动画
        animateY(1000);
        // X 轴初始化的显示数量
        setVisibleXRangeMaximum(45);

        // 设置右下角 label是否显示
        Legend l = getLegend();
        l.setEnabled(false);
        setNoDataText("暂无数据");
        setNoDataTextColor(Color.GRAY);
        XAxis xl = getXAxis();
        //设置x轴的显示位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //启用绘制轴线
        xl.setDrawAxisLine(true);
        //不绘制网格线
        xl.setDrawGridLines(false);
        // x轴 左右预留空白
        xl.setSpaceMax(5);
        xl.setSpaceMin(5);
        // The category axis is turned off completely, so its settings above do not show, and the
        // bars carry no labels.
        xl.setEnabled(false);
        // 左边y轴
        YAxis yl = getAxisLeft();
        //启用绘制轴线
        yl.setDrawAxisLine(true);
        //启用绘制网格线
        yl.setDrawGridLines(true);
        //设置轴线开始从0
        yl.setAxisMinimum(0f);
        //设置label的字体颜色
        yl.setTextColor(getResources().getColor(R.color.white));
        //设置轴线颜色
        yl.setAxisLineColor(getResources().getColor(R.color.white));
        //设置网格线为虚线样式
        yl.enableGridDashedLine(5f,4f, 0f);
        yl.setGridColor(getResources().getColor(R.color.color_E1E1E1));
        // 右边y轴
        YAxis yr = getAxisRight();

        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        // Both value axes start at 0, so bar lengths are measured from zero on either side.
        yr.setAxisMinimum(0f);
        yr.setTextColor(getResources().getColor(R.color.color_70767F));
        yr.setAxisLineColor(getResources().getColor(R.color.color_E1E1E1));
        yr.setAxisLineWidth(1f);
    }

    /**
     * Rebuilds the whole data set on each call rather than appending to it. data must not be null,
     * because its getters are called directly.
     */
    public void setShareData(ShareChannelBean.ShareBean data) {
        ArrayList<BarEntry> yValues = new ArrayList<>();

        // The bars sit at x = 8, 16 and 24 with a width of 1, so each bar fills 1 unit of an
        // 8-unit step. They run in the order wb, qq, wx.
        yValues.add(new BarEntry(8f, data.getWb()));
        yValues.add(new BarEntry(16f, data.getQq()));
        yValues.add(new BarEntry(24f, data.getWx()));
        //创建BarDataSet数据集，并添加到图标，label不显示。
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(getResources().getColor(R.color.color_4E95F9));
        BarData barData = new BarData(barDataSet);
        //设置数值字体大小
        barData.setValueTextSize(10);
        //设置bar宽度
        barData.setBarWidth(1f);
        // invalidate forces a redraw so the new data appears at once.
        setData(barData);
        invalidate();
    }

}
