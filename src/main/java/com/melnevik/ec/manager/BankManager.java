/*
 * Starts bank payments and turns the epay SDK's result into a PaymentEvent. bocPay serializes a
 * PaymentInfo into a JSON request and opens the SDK with it; on callback, payResult posts a
 * PaymentEvent to the current activity's EventBus scope. abcPay hands a prepared string to the
 * bank app when the app is available and shows a toast otherwise; this class has no result
 * handling for that path.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.ToastUtils;
import com.welmenix.epay.BocEpaySdkMain;
import com.example.caller.BankABCCaller;
import com.melnevik.ec.entity.order.PaymentInfo;
import com.melnevik.ec.entity.pay.BocPayReq;
import com.melnevik.ec.entity.pay.BocPayResult;
import com.melnevik.ec.event.PaymentEvent;
import com.melnevik.store.core.global.YstCenter;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class BankManager {
    private static final String APP_ID = "com.sybelix.customer";
    private static final String CALLBACK_ID = "com.melnevik.ec.ui.BankABCActivity";
    private static final String METHOD = "pay";
    /**
     * The success value, matched against both the raw callback string and the parsed order status.
     */
    private final String PAY_SUCCESS = "1";

    private static final class Holder {
        private static final BankManager INSTANCE = new BankManager();
    }

    public static BankManager getInstance() {
        return Holder.INSTANCE;
    }

    public void bocPay(PaymentInfo info) {
        // The SDK's resultCode is ignored; only the result string decides the outcome.
        BocEpaySdkMain.gotoEpay(YstCenter.getActivity(), generatePayInfo(info),
                (resultCode, result) -> payResult(result));
    }

    public void abcPay(String info) {
        boolean available = BankABCCaller.isBankABCAvaiable(YstCenter.getActivity());
        if (available) {
            BankABCCaller.startBankABC(YstCenter.getActivity(), APP_ID, CALLBACK_ID, METHOD, info);
        } else {
            ToastUtils.showShort("您尚未安装农行掌银，或已安装的版本不支持");
        }
    }

    private void payResult(String result) {
        Log.i("paydebug" ,"payResult result:" + result);
        // Starts at -1 and changes to 0 only on success. For example, a raw "1" gives 0, and JSON
        // whose order status is "1" gives 0. An empty result, non-JSON text or any other status
        // leaves it at -1.
        PaymentEvent paymentEvent = new PaymentEvent(-1, "BOCPAY_MOBILE");
        if (!TextUtils.isEmpty(result)) {
            if (PAY_SUCCESS.equals(result)) {
                paymentEvent.setResultCode(0);
            } else {
                BocPayResult bocPayResult = null;
                try {
                    // Text that is not JSON is logged, leaves the result null and counts as
                    // unsuccessful.
                    bocPayResult = JSON.parseObject(result, BocPayResult.class);
                } catch (JSONException e) {
                    Log.i("paydebug", "payResult not json:" + result);
                }
                if (bocPayResult != null) {
                    String status = bocPayResult.getOrderStatus();
                    if (PAY_SUCCESS.equals(status)) {
                        paymentEvent.setResultCode(0);
                    }
                }
            }
        }

        // Posted on every path, so subscribers get exactly one event per SDK callback.
        EventBusActivityScope.getDefault(YstCenter.getActivity()).post(paymentEvent);
    }

    /**
     * Copies each payment field one to one into a BocPayReq and serializes it with fastjson into
     * the string the SDK receives.
     */
    private String generatePayInfo(PaymentInfo paymentInfo) {
        BocPayReq req = new BocPayReq();
        req.setMerchantNo(paymentInfo.getMerchantNo());
        req.setCurCode(paymentInfo.getCurCode());
        req.setOrderAmount(paymentInfo.getOrderAmount());
        req.setOrderNo(paymentInfo.getOrderNo());
        req.setOrderNote(paymentInfo.getOrderNote());
        req.setOrderTime(paymentInfo.getOrderTime());
        req.setOrderUrl(paymentInfo.getOrderUrl());
        req.setPayPattern(paymentInfo.getPayPattern());
        req.setSignData(paymentInfo.getSignData());
        req.setTerminalChnl(paymentInfo.getTerminalChnl());
        req.setPayType(paymentInfo.getPayType());
        return JSON.toJSONString(req);
    }

}
