/*
 * Text field that shows a clear icon in the right compound drawable slot only while it has focus
 * and text, and empties itself when that icon is tapped. updateClearIcon is the one place that
 * decides whether the icon is visible. It runs after construction, after each text change and on
 * each focus change. onTouchEvent checks the same right slot to tell whether a release landed on
 * the icon.
 */
package com.galnovex.baselibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galnovex.baselibrary.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * 不占用 OnFocusChangeListener，调用方可以自行设置。
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable, so a drawableRight set in the layout becomes the clear
        // icon; otherwise the library's default icon is loaded.
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_clear_gblutils);
        }
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // toggled.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 图标画在右内边距之内，点在图标（含其左侧间距）上即清空
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= iconStart && event.getX() <= getWidth()) {
                // Clearing fires afterTextChanged, which hides the icon again; returning true
                // skips the default handling of this release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
