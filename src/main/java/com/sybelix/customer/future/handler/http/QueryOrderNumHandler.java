/*
 * Deserializes the event's response body into a QueryOrderNumResp with the inherited mGson and
 * commits it to the future; a null body gives a null result from Gson.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.resp.QueryOrderNumResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class QueryOrderNumHandler extends OuerHttpHandler{
	public QueryOrderNumHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		QueryOrderNumResp resp = mGson.fromJson(data, QueryOrderNumResp.class);
		event.getFuture().commitComplete(resp);
	}

}
