/*
 * Turns the key-value map from an Alipay payment call into three fields: resultStatus, result and
 * memo. Only the constructor fills them and there are no setters, so an instance does not change
 * after creation. resultStatus can be compared with the code constants below.
 */
package com.melnevik.ec.data.entity.order;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class AliPayResult {

    // 支付宝支付订单支付结果状态返回码

    /**
     * 订单支付成功
     */
    public static final String RESULT_SUCCESS = "9000";
    /**
     * 订单支付失败
     */
    public static final String RESULT_FAILURE = "4000";
    /**
     * 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     */
    public static final String ORDER_PROCESSING = "8000";
    /**
     * 用户中途取消
     */
    public static final String CANCEL = "6001";
    /**
     * 网络连接出错
     */
    public static final String NET_EXCEPTION = "6002";


    private String resultStatus;
    private String memo;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        try {
            // Keys are matched exactly and case-sensitively through the null-safe
            // TextUtils.equals. Unknown keys are ignored, so a map holding only resultStatus
            // leaves result and memo null.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        } catch (Exception e) {
            // A failure is only reported to Bugly with the class name. Fields read before it keep
            // their values, and the object is still built.
            CrashReport.postCatchedException(new Exception(getClass().getSimpleName() + " AliPayResult()报错了"));
        }
    }

    @Override
    public String toString() {
        // For example, status 9000 with an empty memo and no result prints
        // resultStatus={9000};memo={};result={null}.
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
