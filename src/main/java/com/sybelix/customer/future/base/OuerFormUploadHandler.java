/*
 * Base for form-upload handlers. It sends a BaseRequest as UTF-8 JSON and reads a JSON
 * BaseResponse envelope back. onEncode turns the request bean into body bytes. onDecode turns the
 * response bytes into a String and then either leaves that String for a subclass onHandle or
 * commits an exception to the future. Compression is left off, framework exceptions are forwarded
 * unchanged, and one Gson instance serves both directions and all subclasses.
 */
package com.sybelix.customer.future.base;

import android.content.Context;

import com.google.gson.Gson;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.torbeno.android.agnetty.base.bean.BaseResponse;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.upload.form.FormUploadEvent;
import com.torbeno.android.agnetty.future.upload.form.FormUploadHandler;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

public abstract class OuerFormUploadHandler extends FormUploadHandler {

	/**
	 * Created once per handler in the constructor; subclasses parse the JSON String that onDecode
	 * leaves in the event with it.
	 */
	protected Gson mGson;

	public OuerFormUploadHandler(Context context) {
		super(context);
		mGson = new Gson();
	}
	
	
	@Override
	public boolean onCompress(FormUploadEvent event) throws Exception {
		return false;
	}

	@Override
	public boolean onDecompress(FormUploadEvent event) throws Exception {
		return false;
	}

	@Override
	public boolean onEncode(FormUploadEvent event) throws Exception {
		// Both casts throw ClassCastException if the future or data are of other types. A null
		// bean, or one that serializes to a blank string, leaves the body null. Otherwise the JSON
		// is logged with the future's name and URL and stored as UTF-8 bytes.
		HttpFuture future = (HttpFuture) event.getFuture();
		BaseRequest data = (BaseRequest) event.getData();
		String resultData;
        if (data != null) {
        	resultData = mGson.toJson(data);
        	if (StringUtil.isNotBlank(resultData)) {
        		LogUtil.i(future.getName() + " url: " + future.getUrl() + "\n" + "onEncode: " + resultData);
        		event.setData(resultData.getBytes("UTF-8"));
        	} else {
        		LogUtil.i(future.getName() + " url: " + future.getUrl());
        		event.setData(null);
        	}
        } else {
        	LogUtil.i(future.getName() + " url: " + future.getUrl());
        	event.setData(null);
        }
		return false;
	}

	@Override
	public boolean onDecode(FormUploadEvent event) throws Exception {
		boolean isContinue = false;
		String json = new String((byte[])event.getData(), "UTF-8");
		LogUtil.i(event.getFuture().getName() + " onDecode: " + json);
		// On success the event data becomes the JSON String rather than the bytes, and false is
		// returned. Every failure returns true after an exception is committed. SYS_ERROR gives a
		// plain Exception with only the message. NEED_LOGIN first opens the login screen and then,
		// like any other code, becomes an OuerException carrying message and code.
		BaseResponse baseResponse = mGson.fromJson(json, BaseResponse.class);
		if (baseResponse.isSuccess()) {
			isContinue = false;
			event.setData(json);
		} else {
			isContinue = true;
			String errorCode = baseResponse.getErrorCode();
			if ("SYS_ERROR".equals(errorCode)) {
				event.getFuture().commitException(null, new Exception(baseResponse.getErrorMsg()));
			} else {
				if ("NEED_LOGIN".equals(errorCode)) {
					OuerDispatcher.goLoginActivity(mContext);
				}
				OuerException oe = new OuerException(baseResponse.getErrorMsg(), baseResponse.getErrorCode());
				event.getFuture().commitException(null, oe);
			}
		}
		return isContinue;
	}

	
	@Override
	public void onException(ExceptionEvent event) {
		// Passes the pipeline's exception to the future without wrapping, with null as the first
		// argument, as in onDecode.
		event.getFuture().commitException(null, event.getException());
	}

	@Override
	public void onDispose() {
	}

}
