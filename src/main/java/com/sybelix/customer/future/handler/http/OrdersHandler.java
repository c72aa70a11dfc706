/*
 * Parses a successful response into OrderResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.OrderResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OrdersHandler extends OuerHttpHandler {
    public OrdersHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode converted the body bytes to this String on success.
        String json = (String) httpEvent.getData();
        OrderResp comment = mGson.fromJson(json,OrderResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
