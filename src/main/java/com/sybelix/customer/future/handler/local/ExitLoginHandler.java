/*
 * Logs the user out locally: it sends a logout call with the current token, clears the global
 * user, the saved name and the cookies, opens the login screen and completes with null.
 */
package com.sybelix.customer.future.handler.local;

import android.content.Context;

import com.sybelix.customer.future.base.OuerLocalHandler;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.local.LocalEvent;

public class ExitLoginHandler extends OuerLocalHandler {

	public ExitLoginHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(LocalEvent event) throws Exception {
		// Must run before user is set to null, because the token is read from that object here.
		OuerApplication.ouerFuture.logout(OuerApplication.user.getToken(),null);
		//清除本地保存的用户状态
		OuerApplication.user = null;
		OuerApplication.preferences.setUserName(null); // 清除保存的正确账号
		OuerApplication.userAgnet.setName(null);
        OuerApplication.agnettyManager.getCookieManager().clear();
        OuerDispatcher.goLoginActivity(mContext);
		event.getFuture().commitComplete(null);
	}

	@Override
	public void onDispose() {

	}

}
