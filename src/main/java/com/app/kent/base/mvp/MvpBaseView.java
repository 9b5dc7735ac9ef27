/*
 * Callbacks a presenter can invoke on its screen: toasts, showing and hiding a loading layout, and
 * navigation by activity class.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

public interface MvpBaseView {

    /**
     * 吐司提示
     */
    void showToast(String msg);

    /**
     * 显示加载布局
     */
    void showLoadingLayout();

    /**
     * 隐藏加载布局
     */
    void hideLoadingLayout();

    /**
     * 开始一个新的activity
     */
    void startActivity(Class<? extends Activity> clz);

    /**
     * 结束自身
     */
    void finishActivity();

}
