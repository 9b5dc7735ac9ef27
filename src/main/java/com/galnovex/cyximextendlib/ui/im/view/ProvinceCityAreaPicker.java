/*
 * Turns a ProvinceBean tree into the three parallel name lists that a linked options picker needs,
 * then shows that picker and reports the chosen province, city and area names. The lists are built
 * once in the constructor, so new data needs a new instance from getInstance. The listener is read
 * only when the user confirms, so it may be set before or after showPickerView.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择：确定后把三级名称交给监听
 */
public class ProvinceCityAreaPicker {

    public interface OnItemPickerListener {
        void onItemPicker(String province, String city, String area);
    }

    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> areas = new ArrayList<>();
    private final OptionsPickerView<String> mPickerView;
    private OnItemPickerListener mListener;

    private ProvinceCityAreaPicker(Activity activity, List<ProvinceBean> data) {
        // For province i, cities.get(i) holds its city names and areas.get(i).get(j) the area
        // names of city j; every city adds one area list, even an empty one, so the indexes stay
        // aligned.
        for (ProvinceBean p : data) {
            provinces.add(p.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> areaNames = new ArrayList<>();
            for (ProvinceBean c : children(p)) {
                cityNames.add(c.getName());
                List<String> names = new ArrayList<>();
                for (ProvinceBean a : children(c)) {
                    names.add(a.getName());
                }
                areaNames.add(names);
            }
            cities.add(cityNames);
            areas.add(areaNames);
        }
        mPickerView = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            // Out-of-range indexes become empty strings instead of throwing: a province with no
            // cities gives o2 = 0, item returns "" for the city, and a is empty, so the area is ""
            // too.
            if (mListener != null && o1 < provinces.size()) {
                List<List<String>> a = areas.get(o1);
                mListener.onItemPicker(provinces.get(o1), item(cities.get(o1), o2), item(o2 < a.size() ? a.get(o2) : null, o3));
            }
        }).build();
        mPickerView.setPicker(provinces, cities, areas);
    }

    private static List<ProvinceBean> children(ProvinceBean bean) {
        // A null children list is treated as empty, so leaf nodes need no special case.
        return bean.getChildren() == null ? new ArrayList<>() : bean.getChildren();
    }

    private static String item(List<String> list, int index) {
        // Returns "" for a null list or an index past the end.
        return list != null && index < list.size() ? list.get(index) : "";
    }

    public static ProvinceCityAreaPicker getInstance(Activity activity, List<ProvinceBean> data) {
        return new ProvinceCityAreaPicker(activity, data);
    }

    public ProvinceCityAreaPicker showPickerView() {
        mPickerView.show();
        return this;
    }

    public void setOnItemPickerListener(OnItemPickerListener listener) {
        mListener = listener;
    }
}
