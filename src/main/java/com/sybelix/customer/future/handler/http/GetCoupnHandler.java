/*
 * Parses a successful response into GetCoupResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.GetCoupResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetCoupnHandler extends OuerHttpHandler {
    public GetCoupnHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This is the String the base onDecode stores in place of the bytes on success.
        String json = (String) httpEvent.getData();
        GetCoupResp comment = mGson.fromJson(json,GetCoupResp.class);
        httpEvent.getFuture().commitComplete(comment);
    }
}
