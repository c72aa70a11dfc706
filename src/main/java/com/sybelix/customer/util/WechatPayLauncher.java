/*
 * Asks the server for a signed WeChat payment of the order, copies the answer's fields into a
 * PayReq, registers the app id with WeChat's API and sends the request. The shared instance holds
 * no state. A failed server request shows its exception message as a toast. A false return from
 * sendReq is only logged.
 */
package com.sybelix.customer.util;

import android.app.Activity;
import android.util.Log;

import app.checkout.WeChatManager;

import com.sybelix.customer.data.bean.resp.SignMsgResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import java.util.Map;

/**
 * WeChat payment of an order: the server creates the payment for the package's WeChat app id and
 * answers the signed request (partnerId, prepayId, nonceStr, timeStamp, packageValue, sign), which
 * goes to WeChat. Without a WeChat app to take it, the order stays unpaid.
 */
public class WechatPayLauncher {

    private static WechatPayLauncher sInstance;

    public static synchronized WechatPayLauncher getInstance() {
        if (sInstance == null) {
            sInstance = new WechatPayLauncher();
        }
        return sInstance;
    }

    public void pay(final Activity activity, final String orderId) {
        // The same DEFAULT_APPID is sent to the server here and set as req.appId below.
        OuerApplication.ouerFuture.requestWeChatSignString(WeChatManager.DEFAULT_APPID, orderId,
                new OuerFutureListener(activity) {
                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // The payload is read as a map of named fields; a missing key becomes the
                        // text "null" through String.valueOf.
                        Map<?, ?> data = (Map<?, ?>) ((SignMsgResp) result.getAttach()).getData();
                        PayReq req = new PayReq();
                        req.appId = WeChatManager.DEFAULT_APPID;
                        req.partnerId = String.valueOf(data.get("partnerId"));
                        req.prepayId = String.valueOf(data.get("prepayId"));
                        req.nonceStr = String.valueOf(data.get("nonceStr"));
                        req.timeStamp = String.valueOf(data.get("timeStamp"));
                        req.packageValue = String.valueOf(data.get("packageValue"));
                        req.sign = String.valueOf(data.get("sign"));
                        // The API object is created and registered under the same app id before
                        // the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
                        api.registerApp(req.appId);
                        // On a false return only the order id is logged: the user gets no message
                        // and nothing about the order changes here.
                        if (!api.sendReq(req)) {
                            Log.i("WechatPayLauncher", "order " + orderId + " left unpaid: WeChat took no payment");
                        }
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        ToastUtil.getInstance(activity).toast(String.valueOf(result.getException().getMessage()));
                    }
                });
    }
}
