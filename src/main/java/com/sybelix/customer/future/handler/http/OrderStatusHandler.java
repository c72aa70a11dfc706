/*
 * Parses a successful response into OrderStatusResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.OrderStatusResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OrderStatusHandler extends OuerHttpHandler {
    public OrderStatusHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This is the JSON text stored by the base onDecode after a successful envelope check.
        String json = (String) httpEvent.getData();
        OrderStatusResp comment = mGson.fromJson(json,OrderStatusResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
