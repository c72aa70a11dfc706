// Stand-in for the BOC e-pay SDK's ChromeClient (not served): shows the payment page's title.
package support;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welmenix.epay.BocEpayWebViewActivity;

public class ChromeClient extends WebChromeClient {
    private final BocEpayWebViewActivity activity;

    public ChromeClient(BocEpayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.titleView.setText(title);
    }
}
