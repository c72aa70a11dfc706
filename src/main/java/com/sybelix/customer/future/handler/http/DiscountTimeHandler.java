/*
 * Parses a successful response into DiscountTimeResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.DiscountTimeResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class DiscountTimeHandler extends OuerHttpHandler {
    public DiscountTimeHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode replaced the body bytes with this String after the success check.
        String json = (String) httpEvent.getData();
        DiscountTimeResp comment = mGson.fromJson(json,DiscountTimeResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
