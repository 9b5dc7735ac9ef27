package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView 4.1.x (not served here): called with the inflated custom layout
 * given to setLayoutRes, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
