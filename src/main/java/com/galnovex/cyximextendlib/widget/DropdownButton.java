/*
 * A LinearLayout holding one label TextView with a down-arrow drawable. Tapping it shows or hides
 * an outside LinearLayout, which setData fills with one TextView per item. Tapping an item hides
 * that container and passes the item's index to the listener. The label is never changed here, so
 * a new choice only shows if setText is called.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;

import java.util.List;

/**
 * 下拉按钮：点一下在给定的容器里列出各项，再点一项收起并把它的位置交给监听
 */
public class DropdownButton extends LinearLayout {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    private final TextView mTextView;
    /**
     * Stays null until setData runs, so taps on the button do nothing before then.
     */
    private LinearLayout mContainer;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setTextColor(getResources().getColor(R.color.black_17212E));
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_spread_down_arrow, 0);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Toggles between VISIBLE and GONE only; an INVISIBLE container counts as not visible and
        // becomes VISIBLE.
        setOnClickListener(v -> {
            if (mContainer != null) {
                mContainer.setVisibility(mContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        mListener = listener;
    }

    /**
     * 各项放进 container（先收起）
     */
    public void setData(List<DropBean> data, LinearLayout container) {
        // Calling setData again drops all earlier items and ties the button to the new container.
        mContainer = container;
        container.removeAllViews();
        container.setOrientation(VERTICAL);
        // 12 dp converted to pixels for the screen's density, e.g. 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            // i changes on every pass, so each lambda needs its own final copy to report the right
            // index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data.get(i).getName());
            item.setTextColor(getResources().getColor(R.color.black_17212E));
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                container.setVisibility(View.GONE);
                // The listener is read at click time, so it can be set before or after setData.
                // With none set, a click only hides the list.
                if (mListener != null) {
                    mListener.onDropItemSelect(position);
                }
            });
            container.addView(item);
        }
        container.setVisibility(View.GONE);
    }
}
