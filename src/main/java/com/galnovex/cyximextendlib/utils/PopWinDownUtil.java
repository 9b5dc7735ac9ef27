/*
 * Wraps one PopupWindow built around a content view and tied to a fixed anchor, and shows it below
 * or above that anchor.
 */
package com.galnovex.cyximextendlib.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出窗口：show() 显示在锚点下方，showUp() 显示在锚点上方
 */
public class PopWinDownUtil {

    private final View mAnchor;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    public PopWinDownUtil(Context context, View contentView, View anchor, int width, int height, boolean focusable) {
        mAnchor = anchor;
        mContentView = contentView;
        mPopupWindow = new PopupWindow(contentView, width, height, focusable);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show() {
        mPopupWindow.showAsDropDown(mAnchor);
    }

    public void showUp() {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content is measured first because its measured height is 0 until it is laid out. An
        // anchor of 48 px and content of 200 px give a y offset of -248, moving the popup from
        // below the anchor to just above it.
        mPopupWindow.showAsDropDown(mAnchor, 0, -mAnchor.getHeight() - mContentView.getMeasuredHeight());
    }

    public void hide() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
