/*
 * Shows the options on Android NumberPicker wheels rather than the library's own wheel views.
 * Moving the first or second wheel refills the wheels after it, keeping their index unless
 * restoreItem asks for 0. returnData reports 0 for a wheel whose list was null.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): one to three linked wheels of options
 * (the second and third follow the choice on the one before). returnData() or the default header's
 * confirm button hands the selected indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> fillWheel2(mPickerOptions.restoreItem ? 0 : wheel2.getValue(),
                mPickerOptions.restoreItem ? 0 : wheel3.getValue()));
        wheel2.setOnValueChangedListener((p, o, n) -> fillWheel3(mPickerOptions.restoreItem ? 0 : wheel3.getValue()));
        setPicker(null, null, null);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setWheelValues(wheel1, texts(options1), option1);
        fillWheel2(option2, option3);
    }

    private void fillWheel2(int option2, int option3) {
        setWheelValues(wheel2, texts(at(options2, wheel1.getValue())), option2);
        fillWheel3(option3);
    }

    private void fillWheel3(int option3) {
        List<List<T>> third = at(options3, wheel1.getValue());
        setWheelValues(wheel3, texts(at(third, wheel2.getValue())), option3);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : item == null ? null : item.toString();
            texts[i] = text == null ? "" : text;
        }
        return texts;
    }

    /** Hands the selected indexes to the listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    options2 == null ? 0 : wheel2.getValue(), options3 == null ? 0 : wheel3.getValue(), btnSubmit);
        }
    }

    @Override
    protected void onSubmit(View v) {
        returnData();
    }
}
