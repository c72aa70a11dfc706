/*
 * Parses a successful delete-address response into DeleteReceiveAddressResp and completes the
 * future with the whole bean, envelope included.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.DeleteReceiveAddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class DeleteReceiveAddressHandler extends OuerHttpHandler {
    public DeleteReceiveAddressHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // This is the JSON String left by the base onDecode once the envelope reported success.
        String json = (String) httpEvent.getData();
        DeleteReceiveAddressResp comment = mGson.fromJson(json,DeleteReceiveAddressResp.class);
        httpEvent.getFuture().commitComplete(comment);
    }

}
