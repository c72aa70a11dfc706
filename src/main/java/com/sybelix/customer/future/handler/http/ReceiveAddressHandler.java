/*
 * Decodes the response body into a ReceiveAddressResp via the inherited mGson and completes the
 * event's future with it; event data that is not a String fails the cast with ClassCastException.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.ReceiveAddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ReceiveAddressHandler extends OuerHttpHandler{
	public ReceiveAddressHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		ReceiveAddressResp resp = mGson.fromJson(data, ReceiveAddressResp.class);
		event.getFuture().commitComplete(resp);
	}
}
