package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): the settings a builder collects for its picker.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean isDialog;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    /** Text size of the wheels in sp; 0 keeps the default. */
    public int textSizeContent;
    /** Text size of the default header's buttons in sp; 0 keeps the default. */
    public int textSizeSubCal;
    public int layoutRes;
    public CustomListener customListener;
    public boolean restoreItem;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
