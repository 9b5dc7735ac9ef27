// Stand-in for melnykov FloatingActionButton 1.3.0: the served AAR is built against the old support RecyclerView
// (android.support.v7), which an AndroidX build without Jetifier cannot load. A round "+" button in two sizes.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

public class FloatingActionButton extends AppCompatButton {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MINI = 1;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and type attributes from XML are ignored, unlike the library.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF1371F7);
        setBackground(circle);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setText("+");
        setType(TYPE_NORMAL);
    }

    /** TYPE_NORMAL is 56 dp across, TYPE_MINI 40 dp. */
    public void setType(int type) {
        int size = (int) ((type == TYPE_MINI ? 40 : 56) * getResources().getDisplayMetrics().density);
        setMinWidth(size);
        setMinHeight(size);
        setWidth(size);
        setHeight(size);
    }
}
