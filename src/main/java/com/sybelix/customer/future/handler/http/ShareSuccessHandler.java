/*
 * Completes the event's future with null without reading the response body, so only the fact of
 * completion reaches the caller.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ShareSuccessHandler extends OuerHttpHandler{
	
	public ShareSuccessHandler(Context context) {
		super(context);
	}
	
	@Override
	public void onHandle(HttpEvent event) throws Exception {
		event.getFuture().commitComplete(null);
	}
	
}
