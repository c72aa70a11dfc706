/*
 * Logs in again with the stored user's name and password. On success it registers the returned
 * customer id as the push alias and tag. Failed attempts retry themselves through onException up
 * to a shared limit.
 */
package com.sybelix.customer.utils;

import android.content.Context;

import com.sybelix.customer.data.bean.base.LoginResult;
import com.sybelix.customer.data.bean.resp.LoginResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.jpush.JpushUtils;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class AutoLoginUtil {
	/**
	 * Consecutive failures, shared by every call and reset to 0 only on success.
	 */
	private static  int count=0;
	public static void getToken(final Context context) {
		   // Nothing happens when no user is stored.
		   if(OuerApplication.user != null){
			   OuerApplication.ouerFuture.login(OuerApplication.user.getName(), OuerApplication.user.getPasswd(), new OuerFutureListener(context){
					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						// Example: count starts at 0 and each failure retries until the fifth
						// makes it 5, so there are five attempts in all. Later calls still try
						// once, but their failures don't retry until a success resets count.
						count++;
						if(count<5){
						getToken(context);	
						}
					}
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						count=0;
						LoginResp resp = (LoginResp) result.getAttach();
						LoginResult res = (LoginResult)resp.getData();
						addJpush(context,res.getCustId());	
					}
		    	});
			 }
		}
	
	private static void addJpush(Context context, String userId) {
		JpushUtils.getInstance().setAlias(context, userId);
		JpushUtils.getInstance().setTag(context, userId);
	}
}
