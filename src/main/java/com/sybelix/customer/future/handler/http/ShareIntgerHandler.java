/*
 * Parses the response body into a ShareIntegerResp, which lives in the bean base package rather
 * than resp, with the inherited mGson and commits that object to the event's future.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.base.ShareIntegerResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ShareIntgerHandler extends OuerHttpHandler{

	public ShareIntgerHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		ShareIntegerResp resoRegisterResp=mGson.fromJson(data, ShareIntegerResp.class);
		event.getFuture().commitComplete(resoRegisterResp);
	}

}
