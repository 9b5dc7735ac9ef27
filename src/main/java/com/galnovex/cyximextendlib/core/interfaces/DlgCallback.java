/*
 * Receives a dialog's confirm or cancel outcome, each with an untyped data value.
 */
package com.galnovex.cyximextendlib.core.interfaces;

/**
 * CustomDialogUtils 对话框的回调：确定（带选项，如 1、2）与取消
 */
public interface DlgCallback {

    void sure(Object data);

    void cancel(Object data);
}
