/*
 * Parses a successful response into MyWalletResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.MyWalletResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class MyWalletHandler extends OuerHttpHandler {
    public MyWalletHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode stored this JSON String in place of the bytes after the success check.
        String json = (String) httpEvent.getData();
        MyWalletResp comment = mGson.fromJson(json,MyWalletResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
