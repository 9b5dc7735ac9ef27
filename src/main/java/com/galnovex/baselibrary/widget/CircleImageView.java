/*
 * ImageView that clips its drawing to the largest circle fitting inside its padded content area.
 * onDraw rebuilds one reused Path on each draw and applies it as a canvas clip around the normal
 * image drawing, so the view allocates nothing while drawing.
 */
package com.galnovex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形 ImageView：按控件内容区内切圆裁剪显示（头像）。布局未指定 scaleType 时使用 centerCrop。
 */
public class CircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An explicit scaleType from layout XML is kept. Only when it is absent, or when the view
        // is built in code with no attributes, is CENTER_CROP set so that the circle is filled.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes up the whole view, the image is drawn without a
        // clip.
        if (contentWidth <= 0 || contentHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 100 x 80 view with padding 10 on each side has an 80 x 60 content area,
        // giving radius 30 centred at (50, 40).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                radius, Path.Direction.CW);
        // save and restoreToCount limit the clip to the image drawing, so later drawing on this
        // canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
