// Stand-in for MPAndroidChart 3.x: the data sets of a bar chart, bar width (x units) and value text size (dp). Works.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private float mValueTextSize = 9f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
