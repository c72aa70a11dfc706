/*
 * Remembers the login name from the RegisterReq while encoding, then parses the RegisterResp,
 * saves that name to preferences and userAgnet, and commits only the response's data part.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.data.bean.req.RegisterReq;
import com.sybelix.customer.data.bean.resp.RegisterResp;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.http.HttpEvent;

public class RegisterHandler extends OuerHttpHandler {

	/**
	 * Set in onEncode and read in onHandle, so both must run on this same instance with encode
	 * first, or null is what gets stored.
	 */
	private String mName;
	
	public RegisterHandler(Context context) {
		super(context);
	}
	
	@Override
	public boolean onEncode(HttpEvent event) throws Exception {
		RegisterReq req = (RegisterReq) event.getData();
		mName = req.getLoginName();
		return super.onEncode(event);
	}
	
	@Override
	public void onHandle(HttpEvent event) throws Exception {
		String data = (String) event.getData();
		RegisterResp resp = mGson.fromJson(data, RegisterResp.class);
		OuerApplication.preferences.setUserName(mName);
		OuerApplication.userAgnet.setName(mName);
		event.getFuture().commitComplete(resp.getData());
	}

}
