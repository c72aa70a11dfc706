// Stand-in for the BOC e-pay SDK's BackClickListener (not served): the page's back icon leaves the
// payment unpaid.
package support;

import android.view.View;

import com.welmenix.epay.BocEpayWebViewActivity;

public class BackClickListener implements View.OnClickListener {
    private final BocEpayWebViewActivity activity;

    public BackClickListener(BocEpayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BocEpayWebViewActivity.cancelPayment(activity);
    }
}
