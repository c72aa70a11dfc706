/*
 * Parses a successful response into GetCashResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.GetCashResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetCashHandler extends OuerHttpHandler {
    public GetCashHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This is the JSON String the base onDecode leaves after a successful envelope.
        String json = (String) httpEvent.getData();
        GetCashResp comment = mGson.fromJson(json,GetCashResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
