/*
 * Parses a successful city lookup into GetCityIdResp and completes the future with the whole bean.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.GetCityIdResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class CityIdHandler extends OuerHttpHandler {
    public CityIdHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent httpEvent) throws Exception {
        // The body arrives as a String because the base onDecode replaced the bytes on success.
        String json = (String) httpEvent.getData();
        GetCityIdResp comment = mGson.fromJson(json,GetCityIdResp.class);
        httpEvent.getFuture().commitComplete(comment);

    }
}
