/*
 * Shows a web view that posts the order data from the poststring extra to a fixed gateway URL. It
 * reports the payment outcome to PayHelper.callback through finishWithResult, which then clears
 * the callback and intent sink and finishes the page. Each instance adds itself to the shared
 * ActivityStackManager stack on create and removes itself on destroy, which lets the scheme
 * callback activity find and close open pages. A back press or cancelPayment reports an empty
 * result. resultHandler turns a posted result map into success, cancel or fail.
 */
package com.welmenix.epay;

import support.ActivityStackManager;
import support.BackClickListener;
import support.ChromeClient;
import support.OrderRequestTask;
import support.WebClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutRes;
import common.PayHelper;
import app.res.ResourceIds;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.growingio.android.sdk.autotrack.inject.WebViewInjector;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;
import java.util.Stack;

public class BocEpayWebViewActivity extends Activity {

    public WebView webView;
    public IWXAPI wxApi = null;

    public ImageView leftIconView;
    public TextView titleView;

    public boolean isPaying = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.bocepay_web_main);

        webView = (WebView) findViewById(ResourceIds.wv_bocepay_pay);
        leftIconView = (ImageView) findViewById(ResourceIds.leftIconIv);
        titleView = (TextView) findViewById(ResourceIds.titleValueTv);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // CallWebview.
        webView.addJavascriptInterface(this, "CallWebview");
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new WebClient(this));
        leftIconView.setOnClickListener(new BackClickListener(this));

        // The extra is required, because a missing poststring makes getBytes throw; getBytes
        // builds the POST body in the platform default charset.
        String poststring = getIntent().getStringExtra("poststring");
        byte[] data = poststring.getBytes();

        String url = "https://gateway.example/PGWPortal/B2CMobileRecvOrder.do";

        WebViewInjector.webkitWebViewPostUrl(webView, url, data);
        webView.postUrl(url, data);

        ActivityStackManager.getInstance();
        // Whichever page starts first creates the shared stack; the scheme callback activity
        // iterates the same static field.
        if (ActivityStackManager.activityStack == null) {
            ActivityStackManager.activityStack = new Stack<>();
        }
        ActivityStackManager.activityStack.add(this);

    }

    @Override
    public void onBackPressed() {

        // Back press reports an empty result instead of just closing, so a waiting callback learns
        // that the page ended.
        finishWithResult("bocpay", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance();
        if (ActivityStackManager.activityStack != null) {
            ActivityStackManager.activityStack.remove(this);
        }
    }

    /**
     * Both PayHelper fields are cleared before finishing, so a second call, or a later scheme
     * response, finds no callback and reports nothing.
     */
    public void finishWithResult(String channel, String result) {
        if (PayHelper.callback != null) {
            PayHelper.callback.onResult(channel, result);
        }

        PayHelper.callback = null;
        PayHelper.intentSink = null;

        finish();
    }

    /**
     * 开始使用支付宝支付
     *
     * @param url 含有 order_str 参数的地址
     */
    public static void startOrderRequest(BocEpayWebViewActivity activity, String url) {
        String temp = "order_str=";
        // Takes everything after the first order_str= marker; for example, a URL ending in
        // ?order_str=abc&x=1 yields abc&x=1.
        String order_str = url.substring(url.indexOf(temp) + temp.length());
        OrderRequestTask orderRequestTask = new OrderRequestTask(activity,
                order_str);
        // The request runs on its own thread, so this method returns at once.
        Thread req = new Thread(orderRequestTask);

        req.start();
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setPaying(BocEpayWebViewActivity activity, boolean paying) {
        activity.isPaying = paying;
        return paying;
    }

    @JavascriptInterface
    public void jsCallWebview(String str) {
    }

    public static void cancelPayment(BocEpayWebViewActivity activity) {

        // Same outcome as a back press: an empty result, then the page closes.
        activity.finishWithResult("bocpay", "");
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActivityInjector.onActivityNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActivityInjector.menuItemOnOptionsItemSelected(this, item);
        return super.onOptionsItemSelected(item);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * finishWithResult runs on that thread.
     */
    public Handler resultHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A message with what 1 carries a String-to-String result map in obj; any other
                // what is ignored.
                case 1:
                    Map<String, String> rawResult = (Map<String, String>) msg.obj;
                    String resultStatus = null;
                    String resultInfo = null;
                    String memo = null;
                    if (rawResult != null) {
                        // Only three keys are picked out and any others are skipped; a key that is
                        // missing leaves its value null.
                        for (String key : rawResult.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = rawResult.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = rawResult.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = rawResult.get(key);
                            }
                        }
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        finishWithResult("bocalipay", "success");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        finishWithResult("bocalipay", "cancel");
                    } else {
                        finishWithResult("bocalipay", "fail");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
