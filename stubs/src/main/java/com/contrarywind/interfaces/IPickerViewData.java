package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): an option that gives the text shown for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
