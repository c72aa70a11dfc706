/*
 * Receives callbacks from the WeChat OpenSDK: onCreate hands the launching intent to handleIntent
 * with this activity as handler, which leads to onReq or onResp. A successful auth response with a
 * non-empty code is posted as WeChaAuthCodeEvent to the event bus of the top activity. A
 * show-message request carries an order id in messageExt, and the activity either cold-starts
 * EnterActivity after storing that id on AuthState or posts WeChatOpenAppEvent. The activity
 * finishes after every response and after a show-message request.
 */
package com.sybelix.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.growingio.android.sdk.autotrack.inject.ActivityInjector;
import com.melnevik.ec.event.WeChaAuthCodeEvent;
import com.melnevik.ec.event.WeChatOpenAppEvent;
import com.sybelix.customer.yststore.EnterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.Log;

import app.checkout.WeChatManager;
import app.checkout.AuthState;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d("WXEntryActivity","WXEntryActivityOnCreate");
    WeChatManager.getInstance().getWeChatAPI().handleIntent(getIntent(), this);
  }

  @Override
  public void onReq(BaseReq baseReq) {
    if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
      ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
      handleShowMessage(req);
    }
  }

  @Override
  public void onResp(BaseResp baseResp) {
    if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
      // Only a SENDAUTH response with ERR_OK and a non-empty code posts an event; failures,
      // cancellations and other response types just finish.
      if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
        String code = ((SendAuth.Resp) baseResp).code;
        if (!TextUtils.isEmpty(code)) {
          EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new WeChaAuthCodeEvent(code));
        }
      }
    }
    finish();
  }

  private void handleShowMessage(ShowMessageFromWX.Req req) {
    String orderId = req.message.messageExt;
    Log.d("WXEntryActivityOrderId",orderId);
    // With no top activity there is no running screen to notify, so the id is stored as the
    // AuthState token with ready set before EnterActivity starts. Otherwise the running UI
    // receives the id as an event.
    if (AppContext.getTopActivity() == null) {
      AuthState.getInstance()
          .setToken(orderId)
          .setReady(true);
      startActivity(new Intent(this, EnterActivity.class));
    } else {
      EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new WeChatOpenAppEvent(orderId));
    }
    finish();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // The ActivityInjector hooks run before the superclass handling.
    ActivityInjector.onActivityNewIntent(this, intent);
    super.onNewIntent(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    ActivityInjector.menuItemOnOptionsItemSelected(this, item);
    return super.onOptionsItemSelected(item);
  }
}
