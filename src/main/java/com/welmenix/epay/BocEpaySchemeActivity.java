/*
 * Receives the scheme intent that starts or reopens it, hands the intent to the IntentHandler held
 * in PayHelper.intentSink, and closes itself half a second after creation. When the handler calls
 * onResponse with the result, the result goes to the pending PayHelper callback. Any still-open
 * BocEpayWebViewActivity in the shared activity stack is then finished. Both PayHelper fields are
 * cleared afterwards, so each callback receives one result.
 */
package com.welmenix.epay;

import support.ActivityStackManager;
import support.IntentHandler;
import support.ResponseReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import common.PayHelper;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;

import java.util.AbstractCollection;

/**
 * scheme回调
 */
public class BocEpaySchemeActivity extends Activity implements
        ResponseReceiver {

    @Override
    public void onResponse(String messageid) {
        Log.i("BocEpaySchemeActivity", "onResp uri==:" + messageid);

        if (PayHelper.callback != null) {
            PayHelper.callback.onResult("bocpay",
                    messageid);

            // 关闭栈中仍未结束的支付页面
            ActivityStackManager.getInstance();
            AbstractCollection<Activity> activityStack = ActivityStackManager.activityStack;
            if (activityStack != null) {
                for (Activity activity : activityStack) {
                    // Only web view pages that are not already finishing are removed from the
                    // stack and closed.
                    if (activity.getClass().equals(BocEpayWebViewActivity.class) && !activity.isFinishing()) {
                        if (ActivityStackManager.activityStack != null) {
                            ActivityStackManager.activityStack.remove(activity);
                            activity.finish();
                        }
                    }
                }
            }
        }

        // Both fields are cleared even when no callback was set, so a later response or page finds
        // nothing to report to.
        PayHelper.callback = null;
        PayHelper.intentSink = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires intentSink to implement IntentHandler; the handler receives this
        // activity as the ResponseReceiver it calls back through onResponse.
        if (PayHelper.intentSink != null) {
            ((IntentHandler) PayHelper.intentSink).handle(getIntent(), this);
        }

        Log.i("BocEpaySchemeActivity", "uri==:" + getIntent().getData());
        // The activity finishes itself 500 ms after creation, whether or not a response has
        // arrived by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActivityInjector.onActivityNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the handler sees it and not the one
        // that first started the activity.
        setIntent(intent);
        if (PayHelper.intentSink != null) {
            ((IntentHandler) PayHelper.intentSink).handle(getIntent(), this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActivityInjector.menuItemOnOptionsItemSelected(this, item);
        return super.onOptionsItemSelected(item);
    }

}
