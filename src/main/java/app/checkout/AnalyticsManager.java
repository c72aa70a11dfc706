/*
 * Wraps Umeng analytics. Every logEvent* overload funnels into logEventFull, which packs an
 * optional numeric value, a label and a product id into one event map. The page, sign-in and init
 * calls pass straight through to the SDK.
 */
package app.checkout;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import app.core.AppContext;

public class AnalyticsManager {

    private static class AnalyticsManagerHolder {
        private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    }

    public static AnalyticsManager getInstance() {
        return AnalyticsManagerHolder.INSTANCE;
    }

    public void logEventByRes(String eventId, int resId) {
        // A value of -1 stands for no value, so logEventFull leaves out the "i" key.
        logEventFull(eventId, -1, AppContext.getContext().getString(resId), null);
    }

    public void logEventByResWithValue(String eventId, int value, int resId) {
        logEventFull(eventId, value, AppContext.getContext().getString(resId), null);
    }

    public void logEventByResWithTag(String eventId, int value, int resId, String tag) {
        logEventFull(eventId, value, AppContext.getContext().getString(resId), tag);
    }

    public void logEventWithLabel(String eventId, int value, String label) {
        logEventFull(eventId, value, label, null);
    }

    public void logEventWithText(String eventId, String text) {
        logEventFull(eventId, -1, text, null);
    }

    public void logEventFull(String eventId, int value, String label, String productId) {
        Map<String, Object> eventMap = new HashMap<>();
        try {
            // Each key is added only when it is set. For example, logEventWithLabel("PD", 3,
            // "btn") sends {i=3, t=btn}, while a negative value, an empty label or an empty
            // product id drops that key.
            if (value >= 0) {
                eventMap.put("i", value);
            }
            if (!TextUtils.isEmpty(label)) {
                eventMap.put("t", label);
            }
            if (!TextUtils.isEmpty(productId)) {
                eventMap.put("p", productId);
            }
            MobclickAgent.onEventObject(AppContext.getAppContext(), eventId, eventMap);
        } catch (Exception e) {
            // A failure while sending is reported to Bugly as a handled exception carrying this
            // class's simple name, so an exception from the SDK does not reach the caller.
            CrashReport.postCatchedException(
                    new Exception(this.getClass().getSimpleName() + " event()\u62a5\u9519\u4e86"));
        }
    }

    public void initAnalytics() {
        UMConfigure.init(AppContext.getAppContext(), 1, "");
        UMConfigure.setProcessEvent(true);
    }

    public void trackPageStart(String pageName) {
        // Each page start should be matched by trackPageEnd with the same page name so the SDK can
        // pair them.
        MobclickAgent.onPageStart(pageName);
    }

    public void trackPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public void trackSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public void trackSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
