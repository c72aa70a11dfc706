/*
 * Converts the update-address response body into an UpdateReceiveAddressResp through the inherited
 * mGson and commits it to the future; event data that is not a String fails the cast with
 * ClassCastException.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.UpdateReceiveAddressResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class UpdateReceiveAddressHandler extends OuerHttpHandler{
	public UpdateReceiveAddressHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		UpdateReceiveAddressResp resp = mGson.fromJson(data, UpdateReceiveAddressResp.class);
		event.getFuture().commitComplete(resp);
	}

}
