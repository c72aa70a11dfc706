/*
 * Parses the HTTP response body into a ProvincesResp with the inherited mGson and completes the
 * event's future with it, writing a debug log line on each call.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;
import android.util.Log;

import com.sybelix.customer.data.bean.resp.ProvincesResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ProvincesHandler extends OuerHttpHandler{

	public ProvincesHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		Log.d("cools", "onHandle");
		String data = (String) event.getData();
		ProvincesResp req = mGson.fromJson(data, ProvincesResp.class);
		event.getFuture().commitComplete(req);
	}

}
