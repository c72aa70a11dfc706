/*
 * Deserializes the response body into a SetdefaultAddressResp through the inherited mGson and
 * completes the event's future with it; Gson returns null for a null body, and that null is
 * committed unchanged.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.SetdefaultAddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class SetDefaultAddressHandler extends OuerHttpHandler {
	public SetDefaultAddressHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		SetdefaultAddressResp resp = mGson.fromJson(data, SetdefaultAddressResp.class);
		event.getFuture().commitComplete(resp);
	}
}
