/*
 * Hosts the app's fragments with LauncherFragment as root and turns two payment return paths into
 * a PaymentEvent posted to the top activity's event bus. Activity results carrying a "pay_result"
 * extra are tagged "UNION_PAY", and intents whose data URI has a "procSts" parameter are tagged
 * "BOC_DR_PAY". setupFragmentation registers this activity with AppContext and disables fragment
 * animations.
 */
package com.sybelix.customer.yststore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnevik.ec.event.PaymentEvent;
import com.melnevik.ec.ui.fragment.launcher.LauncherFragment;
import com.melnevik.store.core.activity.BaseActivity;
import com.melnevik.store.core.fragment.BaseFragment;

import app.util.keyboard.SoftInputAdjuster;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

public class EnterActivity extends BaseActivity {

  @Override
  public void setupFragmentation() {
    AppContext.getInstance().register(this);
    setFragmentAnimator(new DefaultNoAnimator());
  }

  @Override
  public BaseFragment createRootFragment() {
    return LauncherFragment.newInstance();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (null == intent) {
      return;
    }

    if (null == intent.getExtras()) {
      return;
    }

    String str = intent.getExtras().getString("pay_result");
    if (TextUtils.isEmpty(str)) {
      return;
    }
    // The result code starts at -1, and then "success" gives 0, "fail" gives -1 and "cancel" gives
    // -2, compared ignoring case, so "SUCCESS" also gives 0. Any other non-empty string keeps -1
    // and is still posted.
    PaymentEvent paymentEvent = new PaymentEvent(-1, "UNION_PAY");
    if ("success".equalsIgnoreCase(str)) {
      paymentEvent.setResultCode(0);
    } else if ("fail".equalsIgnoreCase(str)) {
      paymentEvent.setResultCode(-1);
    } else if ("cancel".equalsIgnoreCase(str)) {
      paymentEvent.setResultCode(-2);
    }
    EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(paymentEvent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SoftInputAdjuster.assist(this);
    // Both the launching intent and later intents from onNewIntent are checked, so a return that
    // reaches an already running instance is handled too.
    handlePaymentCallback(getIntent());
  }
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handlePaymentCallback(intent);
  }

  private void handlePaymentCallback(Intent intent) {
    Uri uri = intent.getData();
    if (uri==null) return;
    String code = uri.getQueryParameter("procSts");
    if (TextUtils.isEmpty(code)) return;
    int result = -1;
    // Only these three codes give 0, and any other non-empty code posts -1; a missing URI or empty
    // parameter returns without posting.
    if ("0000".equals(code) || "0003".equals(code) || "0004".equals(code)) {
      result = 0;
    }
    EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new PaymentEvent(result, "BOC_DR_PAY"));
  }
}
