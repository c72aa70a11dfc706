/*
 * Shows the splash layout, sets UMeng analytics options, and after SPLASH_DELAY_MS opens the main
 * tab activity and finishes itself. JPush is told about each resume and pause so that it follows
 * this activity's lifecycle.
 */
package com.sybelix.customer.ui.activity;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.sybelix.customer.R;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity2;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity2 {

	private static final int SPLASH_DELAY_MS = 1500;
	

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// 1.5s后自动新建页面，关闭当前页面
		addFuture(OuerApplication.ouerFuture.delaySplash(SPLASH_DELAY_MS, new OuerFutureListener(SplashActivity.this) {
			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				OuerDispatcher.goMainTabActivity((Context) SplashActivity.this);
				finish();
			}
		}));
		

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_splash);
	}

	@Override
	protected void initViews() {
		/**
		 * 配置umeng统计信息
		 */
		AnalyticsConfig.enableEncrypt(true);
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);

	}
}
