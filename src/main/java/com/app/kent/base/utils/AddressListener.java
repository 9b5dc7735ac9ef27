/*
 * One ObjListener entry point, onListener, feeds three callback shapes. The caller passes a
 * Selected object, and each shape's default method casts it and spreads its fields into that
 * shape's own onAddress.
 */
package com.app.kent.base.utils;

import android.app.Dialog;
import android.view.View;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

/**
 * 地址选择回调：选中的省、市、区（未选到的一级为 null）。BaseActivity.showAddressDialog / showAddressDialog2 的调用方
 * 用三种形状接收：一个参数（{@link Selected}）、三个参数（省、市、区）、六个参数（对话框、视图、文字、省、市、区）。
 */
public interface AddressListener extends ObjListener {

    void onAddress(Selected address);

    @Override
    default void onListener(Object data) {
        // Any data that is not a Selected fails here with a ClassCastException, while null passes
        // through as a null address.
        onAddress((Selected) data);
    }

    /** 选中的地址 */
    class Selected {
        public Province province;
        public City city;
        public County county;
        public Dialog dialog;
        public String text;
    }

    interface Three extends ObjListener {
        void onAddress(Province province, City city, County county);

        @Override
        default void onListener(Object data) {
            Selected s = (Selected) data;
            // Null data throws a NullPointerException here, because the fields are read straight
            // after the cast.
            onAddress(s.province, s.city, s.county);
        }
    }

    interface Six extends ObjListener {
        void onAddress(Dialog dialog, View view, String text, Province province, City city, County county);

        @Override
        default void onListener(Object data) {
            Selected s = (Selected) data;
            // The view argument is always null in this shape, because Selected has no view field.
            onAddress(s.dialog, null, s.text, s.province, s.city, s.county);
        }
    }
}
