/*
 * Shows a web page in a WebView, taking its URL, title and event name from the launching Intent.
 * init reads those extras and a stored sequence id. initTitleBar sets the title, an optional share
 * action, retry and back. initViews sets up the WebView, copies local cookies into it and loads
 * the URL, or shows a network error. WebPageClient copies cookies back after each page finishes,
 * WebChromeHandler hides the loading view at full progress and supplies a title when none was
 * passed, and onDestroy detaches and destroys the view.
 */
package com.sybelix.customer.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.sybelix.customer.R;
import com.sybelix.customer.status.StatusManager;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity2;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

/**
 * WebView 页面显示
 */
public class WebActivity extends BaseActivity4 {

    private RelativeLayout rootLayout;

    // WebView

    private WebView webView;
    private String url;// 网页地址
    private String pageTitle;// 页面标题
    ShareHelper shareHelper;

    /**
     * Read from preferences under "EVENTSEQUID1", defaulting to 0, and used only to build the
     * share URL.
     */
    private long eventSeqId;
    private String eventName;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setNetOption(true);

        // Without an intent, url, pageTitle and eventName stay null and eventSeqId stays 0.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            pageTitle = getIntent().getStringExtra("title");
            eventName = getIntent().getStringExtra("eventName");
            eventSeqId = OuerApplication.getInstance().getPreferences().getLong("EVENTSEQUID1", 0);
        }
    }
    
    @Override
    protected void initTitleBar() {
        // A blank title is left for onReceivedTitle to fill from the page.
        if (StringUtil.isNotBlank(pageTitle)) {
            setTitleText(pageTitle);
        }
        setBackButton(R.drawable.common_left_arrow_ic);
        // The share button is added only when the status flag equals "1". Otherwise the title bar
        // has no right action.
        if("1".equals(StatusManager.getStatusFlag())){
            setRightText(R.string.share_title, new OnRightListener() {
                @Override
                public void onRightClick() {
                    // For example, with eventSeqId 42 this gives SHARE_URL + "?share&sequId=42".
                    String shareUrl = AppConfig.SHARE_URL + "?share&sequId=" + eventSeqId;
                    String shareEvent = eventName;
                    if(shareHelper != null){
                        shareHelper.share(shareUrl,shareEvent," 示例公司");
                    }
                }
            });
        }


        // Retry goes back through loadPage, so the network check runs again before reloading the
        // same url.
        setOnRetryListener(new BaseActivity2.OnRetryListener() {
            @Override
            public void onRetry() {
                loadPage(url);
            }
        });

        // The title bar back button finishes the activity at once. Only the hardware back key in
        // onKeyDown steps through the WebView history.
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initViews() {
        shareHelper = new ShareHelper(this);
        rootLayout = (RelativeLayout) findViewById(R.id.web_id_root);

        // # 页面处理

        webView = (WebView) findViewById(R.id.web_id_webview);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置打开页面的相关事件的回调
        webView.setWebViewClient(new WebPageClient());
        // 设置页面加载进度回调接口
        webView.setWebChromeClient(new WebChromeHandler());

        // A custom user agent is applied only when it is not blank; otherwise the WebView keeps
        // its default.
        String ua = OuerApplication.userAgnet.getUA();
        if(StringUtil.isNotBlank(ua)){
            webView.getSettings().setUserAgentString(ua);
        }


        // Returning false lets the WebView still handle the touch after taking focus.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebActivity.this.webView.requestFocus();
                return false;
            }
        });

        // 同步Cookie, 加载页面
        android.webkit.CookieSyncManager.createInstance(this);
        OuerApplication.agnettyManager.getCookieManager().syncLocal2Web(url);
        loadPage(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // While the WebView has history, the back key goes back a page; otherwise the default
        // handling applies.
        if (webView != null && webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view is removed from its parent before it is destroyed. A failure in destroy is only
        // logged, so shareHelper is still released.
        if (webView != null) {
            rootLayout.removeView(webView);
            webView.removeAllViews();
            webView.clearView();
            try {
                webView.destroy();

            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
        if(shareHelper != null){
            shareHelper.release();
        }
    }

    /**
     * 1.判断网络是否链接
     * 2.加载页面
     *
     * @param path
     */
    private void loadPage(String path) {
        // When offline, no load is tried: the error view and a long toast are shown, and the retry
        // listener can load again later.
        if (NetworkUtil.isNetAvailable(this)) {
            showLoading();
            webView.loadUrl(path);

        } else {
            showNetError();
            ToastUtil.getInstance(this).toast(R.string.common_net_bad, android.widget.Toast.LENGTH_LONG);
        }
    }

    /**************************************************
     * Func:
     *      1. 同步 Cookies
     **************************************************/
    private class WebPageClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 将Cookie同步到本机的缓存
            OuerApplication.agnettyManager.getCookieManager().syncWeb2Local(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps link navigation inside this WebView.
            return false;
        }

        // 加载出错时不做处理
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        // 当接收到SSL证书错误的时候回调此方法
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时取消加载
            handler.cancel();
        }
    }

    /**************************************************
     * Func:
     *      1. 加载进度监控
     *      2. 设置 TitleBar
     **************************************************/
    private class WebChromeHandler extends WebChromeClient {

        // 当加载进度有变化时调用
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The loading view shown by loadPage is hidden only when progress reaches 100.
            if (newProgress == 100) {
                hideLoading();
            }
        }

        // 当前页面的标题发生变化
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only the first title received fills a blank pageTitle. Once set, later page titles
            // no longer change the title bar.
            if (StringUtil.isBlank(pageTitle)) {
                pageTitle = title;
                setTitleText(title);
            }
        }
    }
}
