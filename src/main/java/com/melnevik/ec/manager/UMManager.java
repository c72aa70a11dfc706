/*
 * Wraps MobclickAgent and UMConfigure behind one shared instance. init configures the SDK with
 * automatic page collection and process events. signIn and signOff tie statistics to a user id,
 * and the event methods send custom events with small attribute maps.
 */
package com.melnevik.ec.manager;

import android.content.Context;
import android.text.TextUtils;

import com.melnevik.store.core.global.YstCenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMManager {

    public static UMManager getInstance() {
        return Holder.INSTANCE;
    }

    public void signIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    public void signOff() {
        MobclickAgent.onProfileSignOff();
    }

    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Returns a two-element array holding the device id and the MAC; both stay null when context
     * is null, and a throw leaves any later entry null.
     */
    public String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceInfo;
    }

    /**
     * 自定义事件接口
     *
     * @param index   入口参数
     * @param tp      事件类型
     */
    public void event(String eventId, int index, String tp, String pageType) {
        // Key "i" is always sent, while "t" and "p" are added only when non-empty, so the
        // three-argument overload never sends "p".
        Map<String, Object> map = new HashMap<>();
        map.put("i", index);
        if (!TextUtils.isEmpty(tp))
            map.put("t", tp);
        if (!TextUtils.isEmpty(pageType))
            map.put("p", pageType);
        MobclickAgent.onEventObject(YstCenter.getApplicationContext(), eventId, map);
    }

    public void event(String eventId, int index, String tp) {
        event(eventId, index, tp, null);
    }

    public void init() {
        // 在此处调用基础组件包提供的初始化函数，并传入相应的参数。
        UMConfigure.init(YstCenter.getApplicationContext(), 1, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    private static final class Holder {
        private static final UMManager INSTANCE = new UMManager();
    }
}
