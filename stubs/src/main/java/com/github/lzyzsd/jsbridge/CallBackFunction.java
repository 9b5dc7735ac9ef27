// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the answer path of a bridge call. Works.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
