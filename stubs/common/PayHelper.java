// Stand-in for the BOC e-pay SDK's PayHelper (not served): holds the payment in progress that the
// SDK's pages (BocEpayWebViewActivity, BocEpaySchemeActivity) report to and clear.
package common;

import com.welmenix.epay.BocEpaySdkMain;

public class PayHelper {
    public static BocEpaySdkMain.PayCallback callback;
    public static Object intentSink;
}
