// Stand-in for the BOC e-pay SDK's WebClient (not served): a page link carrying "order_str=" starts
// the Alipay payment; other links load in the page.
package support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welmenix.epay.BocEpayWebViewActivity;

public class WebClient extends WebViewClient {
    private final BocEpayWebViewActivity activity;

    public WebClient(BocEpayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.contains("order_str=")) {
            return false;
        }
        if (!activity.isPaying) {
            BocEpayWebViewActivity.setPaying(activity, true);
            BocEpayWebViewActivity.startOrderRequest(activity, url);
        }
        return true;
    }
}
