/*
 * Wraps a one-column OptionsPickerView. The constructor builds the view, loads the options and
 * moves the wheel to the current choice, and show() displays it. The listener passed in receives
 * the confirmed position.
 */
package com.lanvevel.crmapp.utils;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 单列选择器：一列选项，打开时停在当前选中的一项；确定后把选中位置（options1）交给监听。
 *
 * @param <T> 选项类型（显示 toString()，或 IPickerViewData 的文字）
 */
public class SingleOptionsPicker<T> {

    private final OptionsPickerView<T> mPickerView;

    /**
     * @param activity  所在页面
     * @param selected  当前选中的选项，不在列表中时停在第一项
     * @param options   选项
     * @param listener  确定后回调，options1 为选中位置（options2、options3 恒为 0）
     */
    public SingleOptionsPicker(Activity activity, T selected, List<T> options, OnOptionsSelectListener listener) {
        mPickerView = new OptionsPickerBuilder(activity, listener)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .build();
        // Passing null for the second and third lists leaves a single column.
        mPickerView.setPicker(options, null, null);
        int index = options == null ? -1 : options.indexOf(selected);
        // An index of -1 (selection absent or list null) and an index of 0 both leave the wheel on
        // the first item.
        if (index > 0) {
            mPickerView.setSelectOptions(index);
        }
    }

    public void show() {
        mPickerView.show();
    }
}
