package com.sybelix.customer.util;

import android.app.Activity;
import android.util.Log;

/**
 * WeChat payment of an order. No WeChat app or merchant account is reachable here, so no payment
 * is started and the order stays unpaid.
 */
public class WechatPayLauncher {

    private static WechatPayLauncher sInstance;

    public static synchronized WechatPayLauncher getInstance() {
        if (sInstance == null) {
            sInstance = new WechatPayLauncher();
        }
        return sInstance;
    }

    public void pay(Activity activity, String orderId) {
        Log.i("WechatPayLauncher", "order " + orderId + " left unpaid");
    }
}
