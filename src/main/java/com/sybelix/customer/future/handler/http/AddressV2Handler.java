/*
 * Completes the future with the full AddressV2Resp parsed from a successful response.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.AddressV2Resp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class AddressV2Handler extends OuerHttpHandler {
    public AddressV2Handler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode has already turned the body bytes into this String and checked the
        // envelope.
        String json = (String) httpEvent.getData();
        AddressV2Resp comment = mGson.fromJson(json,AddressV2Resp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
