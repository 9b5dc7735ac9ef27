/*
 * Dialog that shows a caller-supplied picker view as a titleless, white, full-width sheet pinned
 * to the bottom of the screen and 360 dp tall; tapping outside closes it.
 */
package com.app.kent.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的地址选择框，内容为传入的选择器View
 */
public class AddressDialog extends Dialog {

    public AddressDialog(Context context, View contentView) {
        super(context);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converted to pixels for the window, e.g. 360 dp at density 2.0 becomes 720 px.
            params.height = SizeUtil.dp2px(context, 360);
            window.setAttributes(params);
        }
    }
}
