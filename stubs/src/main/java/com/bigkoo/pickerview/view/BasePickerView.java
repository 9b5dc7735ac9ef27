package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): a bottom panel holding a header (the
 * custom layout given to setLayoutRes, or cancel / confirm buttons) above a row of wheels
 * (NumberPickers). Built as a Dialog when isDialog(true), otherwise laid over the activity's content.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelsRow;
    /** The confirm button of the default header, null with a custom layout. */
    protected TextView btnSubmit;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(createHeader());
        }
        wheelsRow = new LinearLayout(context);
        wheelsRow.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelsRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnDismissListener(d -> showing = false);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private View createHeader() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(14);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mPickerOptions.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        btnSubmit.setTextColor(mPickerOptions.submitColor);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        if (mPickerOptions.textSizeSubCal > 0) {
            cancel.setTextSize(mPickerOptions.textSizeSubCal);
            btnSubmit.setTextSize(mPickerOptions.textSizeSubCal);
        }
        header.addView(cancel);
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        header.addView(btnSubmit);
        return header;
    }

    /** The default header's confirm button was pressed: hand the chosen value to the listener. */
    protected abstract void onSubmit(View v);

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // The wheels are plain NumberPickers rather than the library's own wheel view, so the
        // content text size takes effect only from API 29, where NumberPicker.setTextSize was
        // added; the library applies it on every API level.
        if (mPickerOptions.textSizeContent > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows values on the wheel (one empty entry when there are none) and selects index. */
    protected static void setWheelValues(NumberPicker wheel, String[] values, int index) {
        String[] shown = values.length == 0 ? new String[]{""} : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        if (showing) {
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        } else {
            Activity activity = findActivity(context);
            if (activity == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    /**
     * The panel is hidden at once, with no slide-out animation such as the library plays before
     * removing its view.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog when built with isDialog(true), otherwise null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The panel inside the dialog's FrameLayout (takes FrameLayout.LayoutParams). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
