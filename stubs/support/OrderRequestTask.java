// Stand-in for the BOC e-pay SDK's OrderRequestTask (not served): pays the order string through the
// Alipay SDK (itself a stand-in) and hands its result map to the page's resultHandler as message 1.
package support;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welmenix.epay.BocEpayWebViewActivity;

import java.util.Map;

public class OrderRequestTask implements Runnable {
    private final BocEpayWebViewActivity activity;
    private final String orderStr;

    public OrderRequestTask(BocEpayWebViewActivity activity, String orderStr) {
        this.activity = activity;
        this.orderStr = orderStr;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
        BocEpayWebViewActivity.setPaying(activity, false);
        Message.obtain(activity.resultHandler, 1, result).sendToTarget();
    }
}
