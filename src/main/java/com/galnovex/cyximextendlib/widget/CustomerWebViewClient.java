/*
 * Reports page-load errors to an optional listener, sends the stored app id and jwt as JSON to
 * finished pages through one of two JavaScript functions, and turns tel: links into phone calls,
 * asking for call permission first when it is not yet granted.
 */
package com.galnovex.cyximextendlib.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;

public class CustomerWebViewClient extends BridgeWebViewClient {
    /**
     * Must be an Activity, and for tel: links without permission a WebViewActivity, because both
     * callbacks cast it.
     */
    Context mContext;
    /**
     * A value of 57 makes pages receive getAppInformation; any other value makes them receive
     * getAppData.
     */
    int fromType;
    OnReceivedErrorListener mOnReceivedErrorListener;

    public CustomerWebViewClient(BridgeWebView webView, int type,Context context,OnReceivedErrorListener onReceivedErrorListener) {
        super(webView);
        mContext = context;
        fromType = type;
        mOnReceivedErrorListener = onReceivedErrorListener;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The bridge's own handling runs first; with a null listener nothing more happens.
        super.onReceivedError(view, request, error);
        if (mOnReceivedErrorListener != null) {
            mOnReceivedErrorListener.onReceivedError();
        }
    }

    public interface OnReceivedErrorListener {
        void onReceivedError();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The app data carries the login jwt, so it goes only to pages on the host this screen opened.
        if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(((Activity) mContext).getIntent().getStringExtra("platDataUrl")).getHost())) {
            return;
        }
        try {
            JsonUtil jsonUtil = new JsonUtil();
            jsonUtil.putJson("appId", SPUtils.get("app_source"));
            jsonUtil.putJson("jwt", SPUtils.get("jwt"));
            // The JSON is wrapped in single quotes so the page function receives it as one string
            // argument.
            if (fromType == 57) {
                view.loadUrl("javascript:getAppInformation('" + jsonUtil.getJsonStr() + "')");
            } else {
                view.loadUrl("javascript:getAppData('" + jsonUtil.getJsonStr() + "')");
            }
        } catch (Exception e) {
            // Any failure here is only logged, and the page gets no app data.
            L.i(e.toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every non-tel URL itself.
        boolean returnValue = false;
        if (url.startsWith("tel:")) {
            String mobile = url.substring(url.lastIndexOf("/") + 1);
            Intent mIntent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse(mobile);
            mIntent.setData(data);
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(mIntent);
                return true;
            } else {
                // No call permission yet: ask for it
                ActivityCompat.requestPermissions((WebViewActivity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return true;
            }
        }
        return returnValue;
    }
}
