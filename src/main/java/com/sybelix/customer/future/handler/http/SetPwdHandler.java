/*
 * Ignores the response body entirely and completes the future with null, so callers receive
 * completion but no parsed data.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class SetPwdHandler extends OuerHttpHandler{

	public SetPwdHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		event.getFuture().commitComplete(null);
	}

}
