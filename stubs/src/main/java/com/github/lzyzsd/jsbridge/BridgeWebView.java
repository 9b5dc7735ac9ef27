// Stand-in for JsBridge BridgeWebView (com.github.lzyzsd.jsbridge). Works: a WebView keeping named Java handlers.
// The page calls window.WebViewJavascriptBridge.callHandler(name, data, callback) (script put in by
// BridgeWebViewClient); the message comes through the JavaScript interface "_jsBridgeNative", the handler runs
// on the main thread and its onCallBack(answer) is handed back to the page's callback. callHandler on the Java
// side runs a registered handler of that name directly.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE = "_jsBridgeNative";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}"
            + NATIVE + ".send(n,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "_handleResponse:function(id,d){var cb=cbs[id];if(cb){delete cbs[id];cb(d);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})()";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    /** Runs the Java handler registered under handlerName; false when there is none. */
    public boolean callHandler(String handlerName, String data, CallBackFunction callBack) {
        // Unlike the library, where this calls a handler the page registered and returns nothing,
        // only Java handlers run here.
        BridgeHandler handler = mHandlers.get(handlerName);
        if (handler == null) return false;
        handler.handler(data, callBack != null ? callBack : answer -> { });
        return true;
    }

    void injectBridgeScript() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void respond(String callbackId, String answer) {
        if (callbackId == null || callbackId.isEmpty()) return;
        evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(answer == null ? "" : answer) + ")", null);
    }

    /** The object the page script talks to; its calls arrive on a browser thread. */
    public final class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mMainHandler.post(() -> callHandler(handlerName, data, answer -> respond(callbackId, answer)));
        }
    }
}
