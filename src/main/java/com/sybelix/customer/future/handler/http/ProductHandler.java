/*
 * Parses the response body of a finished HTTP event into a ProductResp with the inherited mGson
 * and completes the event's future with that object.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.ProductResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class ProductHandler extends OuerHttpHandler{

	public ProductHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		ProductResp req = mGson.fromJson(data, ProductResp.class);
		event.getFuture().commitComplete(req);
	}

}
