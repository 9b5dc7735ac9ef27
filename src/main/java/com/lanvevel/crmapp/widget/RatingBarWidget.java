/*
 * Draws five filled five-pointed stars in a row, the first mSelectedNumber in the selected colour
 * and the rest in the normal colour. onMeasure asks for room for five default-size stars plus
 * spacing, while onDraw recomputes the star size from the actual bounds so the row also fits a
 * smaller or larger view. One Paint and one Path are reused for every star, and buildStar rewrites
 * the path before each drawPath. setSelectedNumber clamps its input and redraws only on a change.
 */
package com.lanvevel.crmapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvevel.crmapp.R;

/**
 * 星级显示（试驾评价、交车评价）：共 5 颗星，前 setSelectedNumber 颗为选中色，其余为灰色。只显示，不响应点击。
 */
public class RatingBarWidget extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mSelectedColor;
    private final int mNormalColor;
    /**
     * 星与星的间距
     */
    private final int mSpacing;
    /**
     * wrap_content 时一颗星的边长
     */
    private final int mDefaultStarSize;
    /**
     * Starts at 0, so all stars are grey until setSelectedNumber is called.
     */
    private int mSelectedNumber;

    public RatingBarWidget(Context context) {
        this(context, null);
    }

    public RatingBarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedColor = ContextCompat.getColor(context, R.color.crmutils_star_selected);
        mNormalColor = ContextCompat.getColor(context, R.color.crmutils_star_normal);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.crmutils_star_spacing);
        mDefaultStarSize = getResources().getDimensionPixelSize(R.dimen.crmutils_star_size);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置选中的星数，超出 0-5 时取边界值
     */
    public void setSelectedNumber(int number) {
        // For example 7 becomes 5 and -2 becomes 0; setting the value already held skips
        // invalidate.
        int n = Math.max(0, Math.min(STAR_COUNT, number));
        if (n != mSelectedNumber) {
            mSelectedNumber = n;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a star size of 20 px, spacing of 4 px and no padding this asks for 5*20 + 4*4 = 116
        // by 20; resolveSize keeps that under wrap_content, takes the given size under an exact
        // spec, and never exceeds an at-most limit.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mDefaultStarSize + (STAR_COUNT - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mDefaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(contentHeight, (contentWidth - (STAR_COUNT - 1) * mSpacing) / (float) STAR_COUNT);
        // A view narrower than its padding and gaps, or with no height, gives a zero or negative
        // size, and nothing is drawn.
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (contentHeight - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            // Indices below mSelectedNumber are selected, so a value of 3 colours stars 0, 1 and
            // 2.
            mPaint.setColor(i < mSelectedNumber ? mSelectedColor : mNormalColor);
            // The star's outer radius is half the size, so each star fits the size-by-size square
            // starting at left.
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    /**
     * 以 (cx, cy) 为中心、外接圆半径 r 的五角星
     */
    private void buildStar(float cx, float cy, float r) {
        // The path is shared by all five stars, so without this reset each star would be drawn
        // together with all the earlier ones.
        mStarPath.reset();
        // Inner vertices sit at 0.382 of the outer radius; changing this factor makes the points
        // thinner or fatter.
        float inner = r * 0.382f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices are placed 36 degrees apart starting at -90 degrees, which points
            // straight up because screen y grows downward; even i uses the outer radius, so i = 0
            // is the top point (cx, cy - r).
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
