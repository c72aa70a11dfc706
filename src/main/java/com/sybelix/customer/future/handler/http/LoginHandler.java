/*
 * Remembers the submitted name and password while encoding. On a successful response it builds the
 * signed-in User from them plus the server's token and customer type, then publishes that User to
 * app-wide state.
 */
package com.sybelix.customer.future.handler.http;

import android.content.Context;

import com.sybelix.customer.util.BuglyHelper;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.data.bean.base.LoginResult;
import com.sybelix.customer.data.bean.req.LoginReq;
import com.sybelix.customer.data.bean.resp.LoginResp;
import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.future.base.OuerHttpHandler;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.http.HttpEvent;

import net.tsz.afinal.DBServer;

public class LoginHandler extends OuerHttpHandler {
	
	/**
	 * Set in onEncode and read in onHandle, so the same instance must encode before it handles;
	 * nothing here clears them.
	 */
	private String mPasswd;
	private String mName;

	public LoginHandler(Context context) {
		super(context);
	}
	
	@Override
	public boolean onEncode(HttpEvent event) throws Exception {
		
		// Read before calling super, because the base onEncode replaces the event data with JSON
		// bytes.
		LoginReq data = (LoginReq) event.getData();
		mName = data.getLoginName();
		mPasswd = data.getPass();
		
		return super.onEncode(event);
	}

	@Override
	public void onHandle(HttpEvent httpEvent) throws Exception {
		String json = (String) httpEvent.getData();
		LoginResp comment = mGson.fromJson(json, LoginResp.class);
		LoginResult result = comment.getData();
		
        User user = new User();
        user.setCustType(result.getCustType());
        user.setName(mName);
        user.setPasswd(mPasswd);
        user.setToken(result.getToken());
        
        // The global user, login flag, stored name, database copy and user agent name are all
        // written before the broadcast and the commit, so they are already set when either goes
        // out.
        OuerApplication.user=user;
        SettingUtil.setSetting_isLogin(mContext, true);
        
        OuerApplication.preferences.setUserName(user.getName());
        DBServer.getInstance().syncUserData(user);
        
        OuerApplication.userAgnet.setName(user.getName());
        
        OuerDispatcher.sendLoginedBroadcast(mContext);
        
        httpEvent.getFuture().commitComplete(comment);
        BuglyHelper.setBuglyUserId(mName);
	}

}
