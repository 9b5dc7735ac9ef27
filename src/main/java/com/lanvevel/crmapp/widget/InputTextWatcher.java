/*
 * Filters an EditText's content into a non-negative number with at most one decimal place. After
 * each edit, afterTextChanged runs filter over the whole text and writes the result back with the
 * watcher detached, but only when it differs.
 */
package com.lanvevel.crmapp.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入过滤（如驾龄）：只保留数字和一个小数点，小数最多一位，
 * 以小数点开头时补 "0"，去掉多余的前导 0（"05" → "5"）。
 */
public class InputTextWatcher implements TextWatcher {

    /**
     * 小数位数上限
     */
    private static final int DECIMAL_DIGITS = 1;

    private final EditText mEditText;

    public InputTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String filtered = filter(text);
        if (!filtered.equals(text)) {
            // Detaching first keeps the replace below from calling afterTextChanged recursively.
            // The caret moves to the end because the whole text was rewritten.
            mEditText.removeTextChangedListener(this);
            s.replace(0, s.length(), filtered);
            mEditText.setSelection(s.length());
            mEditText.addTextChangedListener(this);
        }
    }

    private static String filter(String text) {
        StringBuilder sb = new StringBuilder();
        boolean dot = false;
        int decimals = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                // Later dots are dropped, so "1..2" becomes "1.2".
                if (dot) {
                    continue;
                }
                dot = true;
                if (sb.length() == 0) {
                    // A leading dot gets a 0 in front, so ".5" becomes "0.5".
                    sb.append('0');
                }
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (dot) {
                    // Digits past DECIMAL_DIGITS after the dot are dropped, so "1.23" becomes
                    // "1.2".
                    if (decimals >= DECIMAL_DIGITS) {
                        continue;
                    }
                    decimals++;
                } else if (sb.length() == 1 && sb.charAt(0) == '0') {
                    // 整数部分不要前导 0
                    sb.setLength(0);
                }
                // After the branch above, a digit replaces a lone leading 0, so "05" gives "5" and
                // "00" gives "0". Any character that is neither a digit nor a dot was skipped
                // entirely.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
