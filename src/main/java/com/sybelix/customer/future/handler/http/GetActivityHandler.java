/*
 * Parses a successful response into ActivitiesResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.ActivitiesResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class GetActivityHandler extends OuerHttpHandler {
    public GetActivityHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The String cast relies on the base onDecode having stored the JSON text on success.
        String json = (String) httpEvent.getData();
        ActivitiesResp comment = mGson.fromJson(json,ActivitiesResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
