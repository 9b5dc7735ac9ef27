// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a Java handler the page can call by name. Works.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
