// Stand-in for MPAndroidChart 3.x: axis settings. Works (read by HorizontalBarChart when it draws).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected int mGridColor = Color.GRAY;
    /** Dash on, dash off and phase in px; null for solid grid lines. */
    protected float[] mGridDash;
    protected Float mAxisMinimum;
    protected float mSpaceMin;
    protected float mSpaceMax;

    public void setDrawAxisLine(boolean draw) {
        mDrawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /**
     * The chart scales these by density, so here they act as dp; the library uses them as pixels.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** Extra room, in axis units, below the smallest value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    /** Extra room, in axis units, above the largest value. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    public boolean isDrawAxisLine() {
        return mDrawAxisLine;
    }

    public boolean isDrawGridLines() {
        return mDrawGridLines;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float[] getGridDash() {
        return mGridDash;
    }

    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }
}
