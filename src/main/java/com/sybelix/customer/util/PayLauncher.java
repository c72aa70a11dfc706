/*
 * Asks the server for the signed order text using the current user's token, then hands that text
 * to Alipay's PayTask on a new thread. The raw status string is posted to the caller's handler.
 * The shared instance holds no state, so each pay call stands alone. A failed sign request only
 * shows its exception message as a toast, and no message reaches the handler.
 */
package com.sybelix.customer.util;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.sybelix.customer.data.bean.resp.SignMsgResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.utils.AlipayUtils;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/**
 * Starts the Alipay payment of an order: the server creates the payment and answers the signed
 * order text, which goes to Alipay; the result string reaches the handler as message 1000
 * (AlipayUtils.SDK_PAY_FLAG).
 */
public class PayLauncher {

    private static PayLauncher sInstance;

    /**
     * Creates the single instance on first use; synchronized so that two threads can't each create
     * one.
     */
    public static synchronized PayLauncher getInstance() {
        if (sInstance == null) {
            sInstance = new PayLauncher();
        }
        return sInstance;
    }

    public void pay(final Activity activity, final Handler handler, String orderId) {
        OuerApplication.ouerFuture.requestSignString(OuerApplication.user.getToken(), orderId,
                new OuerFutureListener(activity) {
                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // The response payload is turned into text; a null payload becomes the
                        // string "null".
                        final String payInfo = String.valueOf(((SignMsgResp) result.getAttach()).getData());
                        // PayTask.pay waits for Alipay's answer, so it runs on its own thread; the
                        // handler then carries the status back to the handler's own thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String status = new PayTask(activity).pay(payInfo);
                                handler.sendMessage(handler.obtainMessage(AlipayUtils.SDK_PAY_FLAG, status));
                            }
                        }).start();
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        // String.valueOf turns a null message into the text "null" before the
                        // toast shows it.
                        ToastUtil.getInstance(activity).toast(String.valueOf(result.getException().getMessage()));
                    }
                });
    }
}
