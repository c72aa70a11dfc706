/*
 * Parses a successful response into OrderDetailResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.OrderDetailResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class OrderDetailInfoHandler extends OuerHttpHandler {
    public OrderDetailInfoHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The String cast relies on the base onDecode having replaced the body bytes on success.
        String json = (String) httpEvent.getData();
        OrderDetailResp comment = mGson.fromJson(json,OrderDetailResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
