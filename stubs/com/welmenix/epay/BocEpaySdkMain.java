// Stand-in for the Bank of China e-pay SDK entry (not served): a plain stand-in. The payment page is
// not opened; the callback answers on the main thread as when the user leaves the page unpaid
// (channel "bocpay", empty result) unless a test has set a result with setTestResult (e.g. "1", paid).
package com.welmenix.epay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BocEpaySdkMain {
    private static String testResult;

    public interface PayCallback {
        void onResult(String resultCode, String result);
    }

    /** For tests only: the result the next payments answer with (null: unpaid again). */
    public static void setTestResult(String result) {
        testResult = result;
    }

    public static void gotoEpay(Context context, String payInfo, PayCallback callback) {
        String result = testResult != null ? testResult : "";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(BocEpayConstants.BOCPAY, result));
    }
}
