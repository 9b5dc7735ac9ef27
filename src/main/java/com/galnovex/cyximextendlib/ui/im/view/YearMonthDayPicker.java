/*
 * Wraps a date picker limited to year, month and day, opening on today and allowing dates from now
 * up to five years ahead. A confirmed date is passed to the listener only if one is set at that
 * moment.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.app.Activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择：确定后把日期交给监听
 */
public class YearMonthDayPicker {

    public interface OnItemPickerListener {
        void onItemPicker(Date date);
    }

    private final TimePickerView mPickerView;
    private OnItemPickerListener mListener;

    private YearMonthDayPicker(Activity activity) {
        Calendar end = Calendar.getInstance();
        // end is now plus five years; the range start is a separate Calendar.getInstance() taken
        // when the picker is built.
        end.add(Calendar.YEAR, 5);
        mPickerView = new TimePickerBuilder(activity, (date, v) -> {
            if (mListener != null) {
                mListener.onItemPicker(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), end)
                .build();
    }

    public static YearMonthDayPicker getInstance(Activity activity) {
        return new YearMonthDayPicker(activity);
    }

    public YearMonthDayPicker showPickerView() {
        mPickerView.show();
        return this;
    }

    public void setOnItemPickerListener(OnItemPickerListener listener) {
        mListener = listener;
    }
}
