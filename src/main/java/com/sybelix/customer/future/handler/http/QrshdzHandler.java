/*
 * Turns the response body string held in the event into a QrshdzResp through the inherited mGson
 * and hands that object to the event's future as its result.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.QrshdzResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class QrshdzHandler extends OuerHttpHandler{
	public QrshdzHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		QrshdzResp resp = mGson.fromJson(data, QrshdzResp.class);
		event.getFuture().commitComplete(resp);
	}

}
