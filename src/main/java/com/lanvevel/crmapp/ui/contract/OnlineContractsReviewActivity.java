/*
 * Shows an online contract page in a WebView for an order number passed in the "orderNo" extra,
 * which launch puts into the intent. initView shows the loading layout, asks the presenter for the
 * view page through appGetViewPage(orderNo) and configures the WebView. The response comes back
 * through the view method appGetViewPage, which reads the page URL and loads it; onPageFinished
 * then hides the loading layout. mPresenter must already be set through setPresenter when initView
 * runs, because initView calls it directly.
 */
package com.lanvevel.crmapp.ui.contract;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.OnlineContractBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.contract.mvp.contract.OnlineContractReviewContract;
import com.lanvevel.crmapp.ui.contract.mvp.model.OnlineContractReviewModel;
import com.lanvevel.crmapp.ui.contract.mvp.presenter.OnlineContractReviewPresenter;

import retrofit2.Response;

/**
 * 合同详情
 */
public class OnlineContractsReviewActivity extends FonBaseTitleActivity implements OnlineContractReviewContract.View, View.OnClickListener {
    private FrameLayout baseBackLayout;
    private TextView baseTitleText;
    private WebView webview;
    private String orderNo;
    private String url;
    private OnlineContractReviewContract.Presenter mPresenter;

    /**
     * Puts only orderNo into the intent. The "url" field read in initView is overwritten once the
     * page URL arrives.
     */
    public static void launch(Context context, String orderNo) {
        Intent intent = new Intent(context, OnlineContractsReviewActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(OnlineContractReviewContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new OnlineContractReviewPresenter(this, new OnlineContractReviewModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_contract_review_activity;
    }


    @Override
    public void initView() {
        // Shown before the request is made; it stays until onPageFinished hides it.
        showLoadingLayout();
        baseBackLayout = (FrameLayout) findViewById(R.id.baseBackLayout);
        baseTitleText = (TextView) findViewById(R.id.baseTitleText);
        baseBackLayout.setOnClickListener(this);

        webview = (WebView) findViewById(R.id.webview);
        orderNo = getIntent().getStringExtra("orderNo");
        url = getIntent().getStringExtra("url");
        baseTitleText.setText("合同查看");
        // The WebView settings and clients are applied further down in this method. The page
        // itself is loaded only in the appGetViewPage callback.
        mPresenter.appGetViewPage(orderNo);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置与Js交互的权限
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        // With setAllowFileAccess(false) here and setAllowUniversalAccessFromFileURLs(false)
        // below, the WebView does not load local file: URLs, and file-origin scripts are not
        // granted access to other origins.
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);  // 支持自动加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Fixes text zoom at 100% so the system font scale does not change the page layout.
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setAppCacheEnabled(true): the SDK dropped it at API 33 (the app cache is gone), so it is left out.
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(true);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false); //无需用户操作即可播放媒体
        webSettings.setSupportZoom(true);  //同意缩放
        webSettings.setBuiltInZoomControls(true); //设置是否出现缩放工具
        webSettings.setUseWideViewPort(true);

        webview.setWebChromeClient(mWebChromeClient);
        webview.requestFocus();
        webview.setWebViewClient(mWebViewClient);
        webview.addJavascriptInterface(new CustomInterface(), "jsBridge");
        // clearCache(true) also removes disk cache files, so the contract page is fetched fresh.
        webview.clearCache(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baseBackLayout) {
            finish();
        }
    }

    @Override
    public void appGetViewPage(Response<OnlineContractBean> data) {
        // The page URL sits three levels deep (body, its data, then that data's data), so every
        // level must be non-null.
        url = data.body().getData().getData().getPageUrl();
        webview.loadUrl(url);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links followed inside the page load in this same WebView. Returning true keeps the
            // system from handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {
            // 断网或者网络连接超时

            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown over a connection
            // whose certificate failed.
            handler.cancel();  // 证书无效时不加载
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading state that initView started.
            hideLoadingLayout();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageFinished(view, url);
        }
    };

    final class CustomInterface {

    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        // 覆盖默认的window.alert展示界面
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Replaces the page's window.alert with a native dialog. It cannot be cancelled by
            // back or an outside touch, so the script stays blocked until OK calls
            // result.confirm(). Returning true tells the WebView the alert was handled.
            AlertDialog.Builder builder = new AlertDialog.Builder(OnlineContractsReviewActivity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after super.onDestroy.
        destroyWebView();
    }

    public void destroyWebView() {
        // webview is null only if initView never assigned it. The order is: stop loading, pause,
        // clear history and cache, detach child views, and finally destroy the WebView.
        if (webview != null) {
            webview.stopLoading();
            webview.onPause();
            webview.clearHistory();
            webview.clearCache(true);
            webview.removeAllViews();
            webview.destroy();
        }
    }

}
