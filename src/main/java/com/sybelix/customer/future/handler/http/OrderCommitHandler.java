/*
 * Parses a successful order submission into OrderCommitResp and completes the future with the
 * whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.OrderCommitResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OrderCommitHandler extends OuerHttpHandler {
    public OrderCommitHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This String comes from the base onDecode, which only stores it for a successful
        // envelope.
        String json = (String) httpEvent.getData();
        OrderCommitResp comment = mGson.fromJson(json,OrderCommitResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
