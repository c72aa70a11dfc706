/*
 * Maps the HTTP response body onto a SeeEvaluateResp with the inherited mGson and commits it as
 * the future's result; the event data must be a String at this point.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.SeeEvaluateResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class SeeEvaluateHandler extends OuerHttpHandler{
	
	public SeeEvaluateHandler(Context context) {
		super(context);
	}
	
	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		SeeEvaluateResp resp = mGson.fromJson(data, SeeEvaluateResp.class);
		event.getFuture().commitComplete(resp);
	}
}
