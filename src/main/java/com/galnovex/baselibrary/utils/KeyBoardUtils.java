package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyBoardUtils {

    /**
     * 软键盘弹出/收起监听
     */
    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 监听软键盘的弹出与收起：窗口可见区域比根布局矮出屏幕高度的 1/4 以上时视为弹出。
     * 只在状态变化（或弹出时高度变化）时回调。
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 means no layout has been measured yet.
            int previousHeight = -1;
            boolean previousVisible = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getRootView().getHeight();
                // The keyboard covers the bottom of the window. Example: root 2000 px and visible
                // bottom 1200 px gives 800 px, which is above 2000 / 4 = 500, so it counts as
                // shown.
                int keyboardHeight = rootHeight - rect.bottom;
                boolean visible = keyboardHeight > rootHeight / 4;
                if (!visible) {
                    // A smaller gap is not treated as a keyboard and is reported as height 0.
                    keyboardHeight = 0;
                }
                if (previousHeight == -1 || visible != previousVisible
                        || (visible && keyboardHeight != previousHeight)) {
                    // This is read before previousHeight is overwritten, because the update below
                    // erases the -1 first-layout marker.
                    boolean first = previousHeight == -1;
                    previousHeight = keyboardHeight;
                    previousVisible = visible;
                    // 首次布局时键盘未弹出，不必通知
                    if (!(first && !visible) && listener != null) {
                        listener.onSoftKeyBoardChange(keyboardHeight, visible);
                    }
                }
            }
        });
    }
}
