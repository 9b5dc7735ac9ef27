/*
 * RecyclerView decoration for linear lists that draws a 1-pixel line after every item except the
 * last. getItemOffsets reserves that pixel below or to the right of each item, depending on
 * orientation. onDraw paints a rectangle of the same size into that gap, shortened at both ends by
 * dividerPadding. isLast decides for both methods which items get no line, so the reserved space
 * and the drawing stay in step.
 */
package com.galnovex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovex.baselibrary.R;

/**
 * 列表分割线：1px 细线画在相邻两项之间（最后一项后不画），两端可留出相同的边距
 */
public class IDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Line thickness in pixels, used both for the reserved gap and for the drawn rectangle.
     */
    private final int dividerSize = 1;
    /**
     * Defaults to 0, which gives a line across the list's full padded width or height.
     */
    private float dividerPadding;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 LinearLayoutManager.HORIZONTAL
     */
    public IDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
        // Starts with the library's divider colour; setDividerColor replaces it.
        paint.setColor(ContextCompat.getColor(context, R.color.gbl_divider));
    }

    public IDividerItemDecoration setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * 分割线两端的留白（像素）
     */
    public IDividerItemDecoration setDividerPadding(float padding) {
        dividerPadding = padding;
        return this;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A missing adapter, or a child with no adapter position such as one being removed, counts
        // as last, so it gets neither a gap nor a line.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: a list 400 wide with 16 px padding on each side and dividerPadding 20
                // gets a line from x 36 to x 364.
                float left = parent.getPaddingLeft() + dividerPadding;
                float right = parent.getWidth() - parent.getPaddingRight() - dividerPadding;
                // Adding the bottom margin puts the line just past the item's margin, inside the
                // reserved gap; translationY makes the line follow item animations.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                canvas.drawRect(left, top, right, top + dividerSize, paint);
            } else {
                float top = parent.getPaddingTop() + dividerPadding;
                float bottom = parent.getHeight() - parent.getPaddingBottom() - dividerPadding;
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                canvas.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
