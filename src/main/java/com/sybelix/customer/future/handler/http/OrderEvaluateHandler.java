/*
 * Parses a successful response into OrderEvaluateResp and completes the future with the whole
 * bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.OrderEvaluateResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OrderEvaluateHandler extends OuerHttpHandler {
    public OrderEvaluateHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode leaves this JSON String in the event once the envelope reports
        // success.
        String json = (String) httpEvent.getData();
        OrderEvaluateResp comment = mGson.fromJson(json,OrderEvaluateResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
