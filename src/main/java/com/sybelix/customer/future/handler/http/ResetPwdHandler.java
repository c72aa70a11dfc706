/*
 * Parses the reset-password response body into a ResetPwdResp with the inherited mGson and
 * completes the event's future with the whole parsed object.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.ResetPwdResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ResetPwdHandler extends OuerHttpHandler{

	public ResetPwdHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		ResetPwdResp req = mGson.fromJson(data, ResetPwdResp.class);
		event.getFuture().commitComplete(req);
	}

}
