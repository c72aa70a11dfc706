/*
 * Completes the future with the full AddressResp parsed from a successful response.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.AddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class AddressHandler extends OuerHttpHandler {
    public AddressHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The String cast relies on the base onDecode having replaced the bytes on success.
        String json = (String) httpEvent.getData();
        AddressResp comment = mGson.fromJson(json,AddressResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
