/*
 * Forwards screen-on and screen-off broadcasts to a ScreenAction callback. The receiver is
 * registered and unregistered at runtime through a Context. isRegisterReceiver makes repeated
 * register or unregister calls do nothing after the first.
 */
package com.sybelix.customer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class ScreenActionReceiver extends BroadcastReceiver {

	private static final String tag = "ScreenActionReceiver";
	private boolean isRegisterReceiver = false;
	private ScreenAction screenAction;

	public ScreenActionReceiver(ScreenAction screenAction) {
		this.screenAction = screenAction;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// These strings are the values of Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF; any other
		// action is ignored.
		if (action.equals("android.intent.action.SCREEN_ON")) { // Screen On
			Log.d(tag, "screen unlock...");
			screenAction.actionScreenOn();

		} else if (action.equals("android.intent.action.SCREEN_OFF")) { // Screen Off
			Log.d(tag, "screen locked...");
			screenAction.actionScreenOff();
		}
	}
	
	/**
	 * 注册屏幕解锁、加锁广播接收者
	 * 
	 * @param mContext
	 */
	public void registerScreenActionReceiver(Context mContext) {
		if (!isRegisterReceiver) {
			isRegisterReceiver = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			Log.d(tag, "注册屏幕解锁、加锁广播接收者...");
			// Screen on and off broadcasts are delivered only to receivers registered in code like
			// this.
			mContext.registerReceiver(this, filter);
		}
	}
	
	/**
	 * 注销屏幕解锁、加锁广播
	 * 
	 * @param mContext
	 */
	public void unRegisterScreenActionReceiver(Context mContext) {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, hence the flag; pass the same Context that was used to register.
		if (isRegisterReceiver) {
			isRegisterReceiver = false;
			Log.d(tag, "注销屏幕解锁、加锁广播接收者...");
			mContext.unregisterReceiver(this);
		}
	}

	/**
	 * 屏幕开关行为接口，接收屏幕开关事件需实现此接口
	 * 
	 */
	public static interface ScreenAction {
		void actionScreenOn(); // 开屏

		void actionScreenOff(); // 锁屏
	}
}
