/*
 * Starts third-party SDKs at launch and keeps the push registration id bound to the logged-in
 * user. initSDK sets up device fingerprinting, analytics, crash reporting, maps, leak detection
 * and push. registerJPush sends the push id to the backend only when it differs from the last one
 * stored.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.melnevik.ec.entity.request.JPushBindReq;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.RxUtil;
import com.melnevik.store.core.util.YstPreference;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

public class SDKManager {
	public static SDKManager getInstance(){
		return Holder.INSTANCE;
	}

	public void initSDK(){

		// As in CaptchaManager.init, everything below is skipped unless the "first_start" flag is
		// set.
		if (!YstPreference.getAppFlag("first_start")){
			return;
		}

		//同盾
		SafeManager.getInstance().init();
		//友盟
		UMManager.getInstance().init();
		//Bugly
		CrashReport.initCrashReport(YstCenter.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(YstCenter.getApplicationContext());
		//用此方法设置您使用的坐标类型，这里使用BD09LL坐标
		SDKInitializer.setCoordType(CoordType.BD09LL);

		// LeakCanary：分析进程中不安装
		RefWatcher refWatcher = LeakCanary.isInAnalyzerProcess(YstCenter.getApplicationContext()) ? RefWatcher.DISABLED : LeakCanary.install(YstCenter.getApplication());
			YstCenter.getConfigurator().withLeakCanary(refWatcher);

		//极光推送
		// 初始化JPush
		JPushInterface.setDebugMode(false);//true是debug模式，false是Release模式，打包请设置为false
		JPushInterface.init(YstCenter.getApplicationContext());
	}

	public void registerJPush() {

		//获取一次后将存储后的变量给后端
		if (!LoginManager.getInstance().isLogin()) {
			// Without a session there is no user to bind the id to, so nothing is sent or stored.
			return;
		}

		String regId = JPushInterface.getRegistrationID(YstCenter.getActivity());
		Log.d("JPush", "registrationID: " + regId);
		String prev = YstPreference.getCustomAppProfile("registrationId");
		// Binds only a non-empty id that differs from the stored one. Example: with "A" stored and
		// "B" current, a bind is sent. If "B" is already stored, nothing is sent.
		if (!TextUtils.isEmpty(regId) && (prev == null || !prev.equals(regId))) {
			JPushBindReq params = new JPushBindReq(regId);

			// The id is stored in the result callback rather than before the request starts.
			RxUtil.startRequest(YstCenter.getActivity(), RxCreator.getRxApiService().jPushBind(params), bindResult -> YstPreference.addCustomAppProfile("registrationId", regId));
		}
	}


	private static final class Holder {
		private static final SDKManager INSTANCE = new SDKManager();
	}
}
