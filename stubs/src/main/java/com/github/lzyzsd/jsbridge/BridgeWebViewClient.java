// Stand-in for JsBridge (com.github.lzyzsd.jsbridge). Works: after each page load it installs the page side of
// the bridge (window.WebViewJavascriptBridge.callHandler(name, data, callback)), which reaches the Java
// handlers of the BridgeWebView through its JavaScript interface.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.injectBridgeScript();
    }
}
