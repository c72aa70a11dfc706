/*
 * Reads the response body string from the event, turns it into a SignMsgResp with the inherited
 * mGson, and completes the future with that parsed object.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.SignMsgResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class SignMsgHandler extends OuerHttpHandler{
	public SignMsgHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		SignMsgResp resp = mGson.fromJson(data, SignMsgResp.class);
		event.getFuture().commitComplete(resp);
	}

}
