/*
 * Handles "PAY". When "params" parses into PaymentEventData and a user is logged in, a payment
 * dialog opens for that order number and amount. On success, ActivitySuccessFragment replaces the
 * current fragment. The static openSuccessFragment lets the dialog callback reach the private
 * toSuccessFragment.
 */
package com.sybelix.customer.yststore.event;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melnevik.ec.data.entity.event.PaymentEventData;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.ui.fragment.order.confirm.ActivitySuccessFragment;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.SessionManager;
import com.melnevik.store.core.fragment.web.event.Event;
import app.helper.DialogHelper;

public class PayEvent extends Event {
    private static final String ACTION = "PAY";

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public String execute(String s) {
        Log.d("jy", "PayEvent execute: " + s);
        PaymentEventData data = JSON.parseObject(s).getObject("params", PaymentEventData.class);
        if (data != null && SessionManager.getInstance().isLoggedIn()) {
            // Order number and amount are copied into final locals so the posted Runnable and the
            // later success callback can read them.
            final String orderId = data.getOrderNo();
            final double money = data.getPayAmount();
            //支付
            getFragment().post(new Runnable() {
                @Override
                public void run() {
                    PaymentReq req = new PaymentReq();
                    req.setOrderId(orderId);
                    // The string given to the success callback is forwarded, together with
                    // orderId, as the second argument of ActivitySuccessFragment.newInstance.
                    DialogHelper.showPaymentActivityDialog(getFragment().getFragmentManager(), req, money, (ISuccess<String>) myOrderRetProto -> {
                        openSuccessFragment(PayEvent.this, orderId, myOrderRetProto);
                    }, () -> {
                    });
                }
            });
        }
        return null;
    }

    static void openSuccessFragment(PayEvent payEvent, String orderId, String s) {
        payEvent.toSuccessFragment(orderId, s);
    }

    private void toSuccessFragment(String orderId, String s) {
        // The callback fires after the dialog, so getFragment() is checked again here; if it is
        // null, no navigation happens.
        if (this.getFragment() == null) {
            return;
        }
        this.getFragment().startWithPop(ActivitySuccessFragment.newInstance(orderId, s));
    }
}
