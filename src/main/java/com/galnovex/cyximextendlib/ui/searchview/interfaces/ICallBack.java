/*
 * Receives the search box's text through SearchAciton.
 */
package com.galnovex.cyximextendlib.ui.searchview.interfaces;

public interface ICallBack {
    //搜索框的回调
    void SearchAciton(String string);
}
