/*
 * Shows the web page given by the "url" extra in a WebView with JavaScript enabled.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;

/**
 * 盲订信息：shows the blind-order page whose address SubmarineActivity passes as the "url" extra.
 */
public class SubmarineBlindActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_blind_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "盲订信息");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
