// Stand-in for MPAndroidChart 3.x HorizontalBarChart (com.github.mikephil.charting). Works, plainly: a View that
// draws the bar data as horizontal bars (x positions run bottom to top, values left to right from the axis
// minimum), the value at each bar's end, the value axes' lines, dashed/solid grid and tick labels (left axis
// above, right axis below), or the no-data text; animateY grows the bars. No zoom or gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends View {
    private static final int TICKS = 5;

    /**
     * The description and legend only keep their settings: this stub never draws either, while
     * MPAndroidChart draws both when they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private BarData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mPhaseY = 1f;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Kept only: this stand-in has no zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** At most this many x units are shown. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /** Grows the bars from the axis minimum to their values over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || isEmpty(mData)) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float labelSize = 10 * mDensity;
        float pad = 8 * mDensity;
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad - 32 * mDensity; // room for the value text
        float top = getPaddingTop() + pad + (mAxisLeft.isEnabled() ? labelSize + pad / 2 : 0);
        float bottom = getHeight() - getPaddingBottom() - pad - (mAxisRight.isEnabled() ? labelSize + pad / 2 : 0);
        if (right <= left || bottom <= top) return;

        // x range (vertical) and value range (horizontal)
        float barWidth = mData.getBarWidth();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMaxData = 0f, yMinData = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMaxData = Math.max(yMaxData, e.getY());
                yMinData = Math.min(yMinData, e.getY());
            }
        }
        xMin -= barWidth / 2 + mXAxis.getSpaceMin();
        xMax += barWidth / 2 + mXAxis.getSpaceMax();
        // Unlike the library, which shows a window of this width that the user can drag along,
        // this stub keeps only the highest x positions and skips bars below xMin further down,
        // with no way to scroll to them. Example: x from 0 to 9, bar width 0.85 and no extra space
        // give -0.425 to 9.425; a maximum of 5 moves xMin to 4.425, so bars 0 to 4 are hidden.
        if (xMax - xMin > mVisibleXRangeMaximum) xMin = xMax - mVisibleXRangeMaximum;
        float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : yMinData;
        float step = niceStep((Math.max(yMaxData, yMin + 1f) - yMin) / TICKS);
        float yMax = yMin + step * TICKS;

        // grid and tick labels of the value axes
        mPaint.setTextSize(labelSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= TICKS; i++) {
            float value = yMin + step * i;
            float px = left + (right - left) * (value - yMin) / (yMax - yMin);
            if (mAxisLeft.isDrawGridLines() || mAxisRight.isDrawGridLines()) {
                AxisBase grid = mAxisLeft.isDrawGridLines() ? mAxisLeft : mAxisRight;
                line(canvas, grid.getGridColor(), 1f, grid.getGridDash(), px, top, px, bottom);
            }
            mPaint.setStyle(Paint.Style.FILL);
            if (mAxisLeft.isEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(format(value), px, top - pad / 2, mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setColor(mAxisRight.getTextColor());
                canvas.drawText(format(value), px, bottom + pad / 2 + labelSize, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLine()) {
            line(canvas, mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth(), null, left, top, right, top);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLine()) {
            line(canvas, mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth(), null, left, bottom, right, bottom);
        }
        // This stub never reads the x axis position, labels or grid setting: its line always runs
        // along the left edge and no x labels or x grid lines appear, while the library draws x
        // labels and grid lines by default and places the axis by its position.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLine()) {
            line(canvas, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null, left, top, left, bottom);
        }

        // bars and their values
        float valueSize = mData.getValueTextSize() * mDensity;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (e.getX() < xMin || e.getX() > xMax) continue;
                float cy = bottom - (bottom - top) * (e.getX() - xMin) / (xMax - xMin);
                float half = (bottom - top) * (barWidth / 2) / (xMax - xMin);
                float end = left + (right - left) * (Math.max(e.getY(), yMin) * mPhaseY - yMin) / (yMax - yMin);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, cy - half, Math.max(end, left), cy + half, mPaint);
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextSize(valueSize);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(e.getY()), Math.max(end, left) + 4 * mDensity, cy + valueSize / 3, mPaint);
            }
        }
    }

    private void line(Canvas canvas, int color, float widthDp, float[] dash, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDensity);
        mPaint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, dash[2] * mDensity));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
    }

    private static boolean isEmpty(BarData data) {
        for (BarDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) return false;
        }
        return true;
    }

    /** A round step (1, 2 or 5 times a power of ten) at least as large as raw. */
    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10f);
    }
}
