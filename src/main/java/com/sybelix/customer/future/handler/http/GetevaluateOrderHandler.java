/*
 * Parses a successful response into GetevaluateOrderResp and completes the future with the whole
 * bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.GetevaluateOrderResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetevaluateOrderHandler extends OuerHttpHandler {
    public GetevaluateOrderHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The body arrives as a String because the base onDecode converted it after the success
        // check.
        String json = (String) httpEvent.getData();
        GetevaluateOrderResp comment = mGson.fromJson(json,GetevaluateOrderResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
