/*
 * Shows the six fields on Android NumberPicker wheels rather than the library's own wheel views.
 * Year and month changes reset the day wheel's maximum to that month's length. Both the initial
 * and the confirmed date are clamped to the range, which runs from 1 January 1900 to 1 January
 * 2101 when no dates are set.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): wheels for year, month, day, hour,
 * minute and second (those not in setType hidden, keeping the start date's values); confirming
 * hands the date, kept inside the range, to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker year, month, day, hour, minute, second;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2101);
        year = wheel(start.get(Calendar.YEAR), end.get(Calendar.YEAR), 0);
        month = wheel(1, 12, 1);
        day = wheel(1, 31, 2);
        hour = wheel(0, 23, 3);
        minute = wheel(0, 59, 4);
        second = wheel(0, 59, 5);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> updateDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int y) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, Calendar.JANUARY, 1);
        return c;
    }

    private NumberPicker wheel(int min, int max, int typeIndex) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        if (min == 0) {
            wheel.setFormatter(v -> String.format("%02d", v));
        }
        boolean[] type = mPickerOptions.type;
        boolean shown = type == null || typeIndex >= type.length || type[typeIndex];
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Puts the wheels on date (kept inside the range). */
    public void setDate(Calendar date) {
        Calendar c = clamp(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        second.setValue(c.get(Calendar.SECOND));
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        if (date.after(end)) {
            return (Calendar) end.clone();
        }
        return date;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                hour.getValue(), minute.getValue(), second.getValue());
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(clamp(c).getTime(), v);
        }
    }
}
