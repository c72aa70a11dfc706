/*
 * Completes the future with only the data payload of CheckResp, not the whole envelope bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.CheckResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class CheckUpgradeHandler extends OuerHttpHandler {

    public CheckUpgradeHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode puts this String here only after a successful envelope check.
        String json = (String) httpEvent.getData();
        CheckResp resp = mGson.fromJson(json,CheckResp.class);
        httpEvent.getFuture().commitComplete(resp.getData());
    }

}
