/*
 * Parses a successful add-address response into AddReceiveAddressResp and completes the future
 * with the whole bean, envelope fields included.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.AddReceiveAddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class AddReceiveAddressHandler extends OuerHttpHandler {
    public AddReceiveAddressHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This is the JSON String that the base onDecode stores only on success.
        String json = (String) httpEvent.getData();
        AddReceiveAddressResp comment = mGson.fromJson(json,AddReceiveAddressResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
