/*
 * Callback for a back action that takes no arguments.
 */
package com.galnovex.cyximextendlib.ui.searchview.interfaces;

public interface bCallBack {
    //返回的回调
    void BackAciton();
}
