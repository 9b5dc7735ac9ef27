/*
 * Both constructors end in the two-argument one, so views built in code and views inflated from
 * XML get the same setup.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：单行，软键盘上是“搜索”
 */
public class EditTextSearchView extends AppCompatEditText {

    public EditTextSearchView(Context context) {
        this(context, null);
    }

    public EditTextSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single-line mode makes Enter fire the IME action instead of inserting a newline;
        // handling that action is left to an editor action listener.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
