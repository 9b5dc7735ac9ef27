/*
 * Supplies picker entries as a nested tree in which each named entry holds years and each year
 * holds month strings. getPickerViewText gives the label shown for an entry.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class MarketingPickerBean implements IPickerViewData {

    private String name;
    private List<YearBean> years;

    public MarketingPickerBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<YearBean> getYears() {
        // A null list yields a fresh empty list that is not stored, so adding to the result does
        // not change the bean; use setYears instead. getMonths behaves the same way.
        return years == null ? new ArrayList<>() : years;
    }

    public void setYears(List<YearBean> years) {
        this.years = years;
    }

    @Override
    public String getPickerViewText() {
        // Returns name unguarded, so unlike getName the label can be null.
        return name;
    }


    public static class YearBean {

        private String yearName;
        private List<String> months;

        public String getYearName() {
            return yearName == null ? "" : yearName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }

        public List<String> getMonths() {
            return months == null ? new ArrayList<>() : months;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }
}
