package com.sybelix.customer.util;

import android.app.Activity;
import android.os.Handler;

import com.sybelix.customer.utils.AlipayUtils;

/**
 * Starts the Alipay payment of an order; the result string reaches the handler as message 1000
 * (AlipayUtils.SDK_PAY_FLAG).
 */
public class PayLauncher {

    private static PayLauncher sInstance;

    public static synchronized PayLauncher getInstance() {
        if (sInstance == null) {
            sInstance = new PayLauncher();
        }
        return sInstance;
    }

    public void pay(Activity activity, Handler handler, String orderId) {
        AlipayUtils.getInstance().pay(activity, handler, "订单" + orderId, "订单" + orderId, "0.01", orderId);
    }
}
