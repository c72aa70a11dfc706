/*
 * Starts bank and wallet payments through several external SDKs and a deep link. The
 * BocEpaySdkMain path serializes a PaymentInfo into request JSON and launches the SDK. It then
 * turns the SDK's callback into a PaymentEvent posted on the top activity's scoped EventBus. The
 * other methods only launch an external app or SDK and report problems starting it.
 */
package app.checkout;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.order.PaymentInfo;
import com.melnevik.ec.data.entity.pay.BocPayReq;
import com.melnevik.ec.data.entity.pay.BocPayResult;
import com.melnevik.ec.event.PaymentEvent;
import com.melnevik.store.core.net.callback.IError;
import com.unionpay.UPPayAssistEx;
import com.welmenix.epay.BocEpaySdkMain;
import com.example.caller.BankABCCaller;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.util.DeviceUtil;
import app.util.LogUtil;

public class BocPayManager {
    private final String payVersion = "1";

    private static class BocPayManagerHolder {
        private static final BocPayManager INSTANCE = new BocPayManager();
    }

    public static BocPayManager getInstance() {
        return BocPayManagerHolder.INSTANCE;
    }

    /**
     * 中行支付
     */
    public void payWithBocPay(PaymentInfo paymentInfo) {
        // The SDK's callback goes to onBankResult, which ignores the error code and decides the
        // outcome from the result string alone.
        BocEpaySdkMain.gotoEpay(AppContext.getContext(), toRequestJson(paymentInfo),
                this::onBankResult);
    }

    private void onBankResult(String errorCode, String result) {
        postPaymentEvent(result);
    }

    private void postPaymentEvent(String result) {
        // The event starts as a failure (-1) for this channel and is set to 0 only on a recognised
        // success.
        PaymentEvent event = new PaymentEvent(-1, "BOCPAY_MOBILE");
        if (!TextUtils.isEmpty(result)) {
            // A result of exactly "1" is success. Otherwise the string is parsed as a BocPayResult
            // and succeeds only if its orderStatus is "1". An empty result, non-JSON text or any
            // other status keeps -1.
            if ("1".equals(result)) {
                event.setResultCode(0);
            } else {
                BocPayResult bocResult = null;
                try {
                    bocResult = JSON.parseObject(result, BocPayResult.class);
                } catch (JSONException e) {
                    LogUtil.logDebug("payResult not json:" + result);
                }
                if (bocResult != null && "1".equals(bocResult.getOrderStatus())) {
                    event.setResultCode(0);
                }
            }
        }
        // The event is posted for success and failure alike, so listeners always learn that the
        // payment attempt ended.
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(event);
    }

    /**
     * 数字货币支付
     */
    public void payWithUniWallet(PaymentInfo alipayPayInfo, IError onError) {
        String livePayscheme = "yst://mall/pay";
        String url = "dcep://uniwallet/unipay?sourceApplication=" + DeviceUtil.urlEncode(livePayscheme) + "&context=" + DeviceUtil.urlEncode(alipayPayInfo.getContext());
        LogUtil.logDebug("url:" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            AppContext.getContext().startActivity(intent);
        } catch (Exception localException) {
            onError.onError(null);
        }
    }

    private String toRequestJson(PaymentInfo paymentInfo) {
        // Copies the payment fields one to one into BocPayReq and serializes it with fastjson;
        // this JSON string is the order payload passed to gotoEpay.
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

    public void payWithAbcApp(String transferContent) {
        // The banking app is launched only when BankABCCaller reports it available; otherwise the
        // user sees a toast.
        if (BankABCCaller.isBankABCAvaiable(AppContext.getContext())) {
            BankABCCaller.startBankABC(AppContext.getContext(), "com.example.customer", "com.melnevik.ec.ui.BankABCActivity", "pay", transferContent);
        } else {
            ToastUtils.showShort("您尚未安装农行掌银，或已安装的版本不支持");
        }
    }

    public void payWithUnionPay(String tn) {
        // Passes the transaction number tn with mode "00" to the UnionPay SDK; no result is
        // handled in this method.
        UPPayAssistEx.startPay(AppContext.getContext(), null, null, tn, "00");
    }
}
