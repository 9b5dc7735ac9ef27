/*
 * Shows a web page inside the app under a title taken from the page. launch puts the URL into the
 * intent, and initView reads it back after setting up the WebView. The WebView's own history
 * handles Back before the screen closes.
 */
package com.lanvevel.crmapp.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;

/**
 * 应用内网页：金融方案、业绩报表、隐私协议等，标题取网页标题
 */
public class CustomWebviewAT extends BaseTitleActivity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, CustomWebviewAT.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_webview_at;
    }

    @Override
    protected void initView() {
        // The title starts empty, and onReceivedTitle fills it once the page reports its title.
        initToolbar(R.id.toolbar, "");
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading in this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                TextView titleText = findViewById(R.id.baseTitleText);
                titleText.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
