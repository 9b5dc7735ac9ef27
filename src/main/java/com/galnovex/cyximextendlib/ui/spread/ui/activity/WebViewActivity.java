/*
 * Hosts a single web page whose address and mode code arrive as intent extras, and reacts to that
 * page through a progress bar, an error stub and a JavaScript bridge. onViewCreated reads the
 * extras, initToolbar picks a title from the mode code, and initEventAndData wires the page
 * clients before loading, or shows the error stub when no address was given. When the page sends
 * data over the "submitFromWeb" handler, some mode codes open a bottom share dialog built from
 * that JSON, and all others return the data as the activity result and close. The shared fields
 * currentProgress and isAnimStart tie the chrome client's progress callbacks to the two progress
 * bar animations.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.bean.TopLineShareEntity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.CustomerWebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.pb_bar)
    ProgressBar mProgressBar;
    @BindView(R2.id.wv_web)
    BridgeWebView mWebView;
    @BindView(R2.id.viewstub_error)
    ViewStub mViewError;
    @BindView(R2.id.toolbar_title_tv)
    TextView mTitleTv;
    /**
     * Stays null until showErrorView inflates the error stub and looks it up.
     */
    TextView mReloadTv;
    /**
     * Page address from the "platDataUrl" extra; stays null when the intent has no extras.
     */
    String url;
    /**
     * Mode code from the "fromType" extra; 0 when the extra is absent, which falls through to the
     * default branches below.
     */
    int fromType;
    /**
     * Bar value read at each progress callback, used as the start value of the next transition
     * animation.
     */
    private int currentProgress;
    /**
     * True from the moment the fade-out starts until it ends, so repeated 100% callbacks start
     * only one fade-out.
     */
    private boolean isAnimStart = false;
    /**
     * Kept so the share dialog can inflate its layout later.
     */
    LayoutInflater inflater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        inflater = getLayoutInflater();
        // The extras must be read here, before initToolbar and initEventAndData run, because both
        // branch on fromType and url.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("platDataUrl");
            fromType = bundle.getInt("fromType");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Codes 52, 53, 54, 56 and 57 get fixed titles; any other code, including a missing extra
        // (0), shows the web view's current title, or an empty string when that is null.
        if (fromType == 54) {
            mTitleTv.setText("车型");
        } else if (fromType == 53 || fromType == 57) {
            mTitleTv.setText("活动");
        } else if (fromType == 52) {
            mTitleTv.setText("头条");
        } else if (fromType == 56) {
            mTitleTv.setText("慧微店");
        } else {
            mTitleTv.setText(mWebView.getTitle() != null ? mWebView.getTitle() : "");
        }
    }

    @Override
    protected void initEventAndData() {
        // With no address the listeners are never set and nothing loads; only the error stub is
        // shown.
        if (Judge.isEmpty(url)) {
            showErrorView();
            return;
        }
        // Listeners go in before initWebView so the chrome client is already attached when loadUrl
        // starts the first load.
        initListener();
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //支持屏幕缩放
        mWebView.getSettings().setSupportZoom(true);

        //android5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        //设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSettings.setBuiltInZoomControls(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置默认编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // "Android"; here that is ShowCustomeShareDialog.
        mWebView.addJavascriptInterface(this, "Android");
        // The custom client also gets fromType and this activity; its error callback routes failed
        // loads to the same error stub used for an empty address.
        mWebView.setWebViewClient(new CustomerWebViewClient(mWebView, fromType, this, new CustomerWebViewClient.OnReceivedErrorListener() {
            @Override
            public void onReceivedError() {
                //处理断网或者网页加载失败问题
                showErrorView();
            }
        }));
        mWebView.loadUrl(url);
    }

    private void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Read before the new value is applied, so a transition animates from where the
                // bar is now.
                currentProgress = mProgressBar.getProgress();
                //动画未启动并且当前进度为100进度
                if (newProgress >= 100 && !isAnimStart) {
                    //加载完成，开始动画
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    //开启属性动画让进度条均匀消失，传入当前进度值
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    //以动画过渡到新进度
                    startProgressAnimation(newProgress);
                }
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not handled in the app; the URL is given to whatever activity
                // handles ACTION_VIEW, and startActivity throws ActivityNotFoundException if none
                // does.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // For codes 52, 53 and 54 the page gets no callback reply and the activity stays
                // open behind the share dialog.
                if (fromType == 52 || fromType == 53 || fromType == 54) {
                    ShowCustomeShareDialog(data);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("dataFromWeb", data);
                    // The page is told "AndroidGetSuc", then the raw data goes back to the caller
                    // with fromType as the result code, and the activity closes.
                    function.onCallBack("AndroidGetSuc");
                    setResult(fromType, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 进度条过渡动画
     *
     * @param newProgress 目标进度
     */
    private void startProgressAnimation(int newProgress) {
        // Animates through the bar's setProgress setter, for example from 40 to 70 over 300 ms,
        // slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * 开始动画
     */
    private void startDismissAnimation(final int progress) {
        // Fades the bar from fully opaque to transparent over 150 ms while the update listener
        // below fills it toward 100.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(150);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                // Progress is interpolated linearly toward 100: starting at 80, a fraction of 0.5
                // gives 80 + 20 × 0.5 = 90. When the bar was already set to 100 the offset is 0
                // and only the alpha changes.
                int offset = 100 - progress;
                // The null check guards against updates that arrive after the bound view has been
                // cleared.
                if (mProgressBar != null) {
                    mProgressBar.setProgress((int) (progress + offset * fraction));
                }
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the bar is reset to 0 and hidden and the page is made visible;
                // clearing isAnimStart lets a later load run the fade-out again.
                if (mProgressBar != null && mWebView != null) {
                    mProgressBar.setProgress(0);
                    mWebView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    isAnimStart = false;
                }
            }
        });
        anim.start();
    }

    /**
     * Share outcomes are only logged; no result is reported to the page or the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            L.i("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("onResult", platform + "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.i("onError", t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.i("onCancel", "");
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of stepping back through the page's history.
        finish();
    }

    @JavascriptInterface
    public void ShowCustomeShareDialog(String data) {
        // The page's script calls this on the bridge thread; the dialog is built on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call with the same data to the UI thread, so everything below runs
            // on the main thread.
            runOnUiThread(() -> ShowCustomeShareDialog(data));
            return;
        }
        // The layout is inflated with no parent; the dialog then sets it as its content and
        // positions it at the bottom.
        View dialogView = inflater.inflate(R.layout.dialog_share_custom, null);
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(dialogView);
        //获得dialog的window窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //允许返回键取消
        dialog.setCancelable(true);
        // The data is expected to be JSON matching TopLineShareEntity; its link, title, image URL
        // and description drive every share button.
        TopLineShareEntity topLineShareEntity = GsonUtils.fromJson(data, TopLineShareEntity.class);
        UMWeb web = new UMWeb(topLineShareEntity.getLink());
        web.setTitle(topLineShareEntity.getTitle());//标题
        web.setThumb(new UMImage(this, topLineShareEntity.getImg_url()));  //缩略图
        String shareDesc = "";
        // TextUtils.isEmpty is true for both null and "", so a missing description becomes an
        // empty string.
        if (!TextUtils.isEmpty(topLineShareEntity.getDesc())) {
            shareDesc = topLineShareEntity.getDesc();
        } else {
            shareDesc = "";
        }
        //隐藏QQ/QQ空间分享
        dialogView.findViewById(R.id.ll_qq).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
        //隐藏微博分享
        dialogView.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        //读取本地存储的角色信息
        SharedPreferences sp = this.getSharedPreferences("GalnoVexCarOwner", MODE_PRIVATE);
        final String finalShareDesc = shareDesc;
        // Each share button follows the same pattern: check that the target app is installed,
        // share a link tagged with its own shareToChannel value and a millisecond timestamp, or
        // show a centered toast, and then always dismiss the dialog.
        dialogView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN)) {
                    // Parameters are joined with "&", so a link "a?id=1" becomes
                    // "a?id=1&roleCode=R&roleName=N&shareToChannel=wx&shareTime=" followed by the
                    // current time in milliseconds.
                    new ShareAction(WebViewActivity.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), finalShareDesc, topLineShareEntity.getLink() + "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wx&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    // Same as the button above, but for SHARE_MEDIA.WEIXIN_CIRCLE with its own
                    // channel tag.
                    new ShareAction(WebViewActivity.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), finalShareDesc, topLineShareEntity.getLink() + "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=pyq&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QQ)) {
                    // Same as the buttons above, but for SHARE_MEDIA.QQ, whose row is hidden.
                    new ShareAction(WebViewActivity.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), finalShareDesc, topLineShareEntity.getLink() + "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=qq&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QZONE)) {
                    // Same as the buttons above, but for SHARE_MEDIA.QZONE, whose row is hidden.
                    new ShareAction(WebViewActivity.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), finalShareDesc, topLineShareEntity.getLink() + "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=kj&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.ll_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.SINA)) {
                    // Same as the buttons above, but for SHARE_MEDIA.SINA, whose row is hidden.
                    new ShareAction(WebViewActivity.this)
                            .withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(), topLineShareEntity.getImg_url(), finalShareDesc, topLineShareEntity.getLink() + "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wb&shareTime=" + System.currentTimeMillis()))
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The share API is released only for code 52, even though codes 53 and 54 also open the
        // share dialog.
        if (fromType == 52) {
            UMShareAPI.get(this).release();
        }
        if (mWebView != null) {
            // The web view is detached from its parent before stopLoading and destroy.
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(mWebView);
            }
            mWebView.stopLoading();
            // JavaScript is turned off before destroy, so page script cannot keep running while
            // teardown proceeds.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // The superclass teardown runs last, after the web view has been destroyed.
        super.onDestroy();
    }

    /**
     * 隐藏错误页面
     */
    public void hideErrorView() {
        // After the stub has been inflated, ViewStub hides the inflated layout.
        mViewError.setVisibility(View.GONE);
    }

    /**
     * 显示错误界面
     */
    public void showErrorView() {
        // The first call inflates the stub; the reload text view can only be found after that, so
        // the lookup must come second.
        mViewError.setVisibility(View.VISIBLE);
        mReloadTv = findViewById(R.id.error_reload_tv);
        // Tapping reload hides the error layout and reloads the current page in place.
        mReloadTv.setOnClickListener(v -> {
            hideErrorView();
            mWebView.reload();
        });
    }
}
