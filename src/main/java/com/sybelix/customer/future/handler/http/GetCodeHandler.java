/*
 * Completes the future with only the data payload of StringResp, not the envelope bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.StringResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetCodeHandler extends OuerHttpHandler {
    public GetCodeHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The base onDecode has already decoded the bytes to this String and rejected failed
        // envelopes.
        String json = (String) httpEvent.getData();
        StringResp comment = mGson.fromJson(json, StringResp.class);
        httpEvent.getFuture().commitComplete(comment.getData());
    }
}
