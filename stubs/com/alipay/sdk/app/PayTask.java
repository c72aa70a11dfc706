// Stand-in for the Alipay payment SDK (not served): a plain stand-in. There is no Alipay app or
// service, so every payment answers "6001" (the user left / not paid) unless a test has set another
// result status with setTestResultStatus (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static final String NOT_PAID = "6001";
    private static String testResultStatus;

    public PayTask(Context context) {
    }

    /** For tests only: the result status the next payments answer with (null: "6001" again). */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    static String resultStatus() {
        return testResultStatus != null ? testResultStatus : NOT_PAID;
    }

    /**
     * Answers at once with no UI and no network, where the SDK's payV2 blocks until the user
     * finishes in the Alipay app or page.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus());
        result.put("memo", NOT_PAID.equals(resultStatus()) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }

    public String pay(String orderInfo) {
        Map<String, String> result = payV2(orderInfo, true);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo") + "};result={}";
    }
}
