/*
 * Parses a successful response into IntegralResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;
import android.util.Log;

import com.sybelix.customer.data.bean.resp.IntegralResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class IntegralHandler extends OuerHttpHandler {

    public IntegralHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        String json = (String) httpEvent.getData();
        // Logs the body a second time through android.util.Log at debug level, in addition to the
        // LogUtil line from the base onDecode.
        Log.d("cools","onHandle: "+json);
        IntegralResp comment = mGson.fromJson(json,IntegralResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
