/*
 * Wraps the Tongdun bound-captcha widget as a process-wide singleton. init builds the widget once
 * against the current activity, and verify stores the caller's callback and then starts a check.
 * The widget reports back through one shared listener, which forwards success tokens and failures
 * to whichever callback the most recent verify call stored.
 */
package com.melnevik.ec.manager;

import android.util.Log;

import cn.tongdun.captchalib.CaptchaConfig;
import cn.tongdun.captchalib.FMCaptchaCallBack;
import cn.tongdun.captchalib.TDBindCaptcha;

import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.YstPreference;

public class CaptchaManager {
    public static final int USE_NONE = 0;
    public static final int USE_TD = 1;

    private static final String  TAG = "jy";
    /**
     * Only the latest caller is held, so a second verify before the first check finishes sends the
     * earlier result to the newer callback.
     */
    private CaptchaCallBack      callBack;

    private TDBindCaptcha captcha;
    private FMCaptchaCallBack    captchaCallBack = new FMCaptchaCallBack() {
        @Override
        public void onReady() {
            Log.i(TAG, "onReady");
        }

        @Override
        public void onSuccess(String token) {
            Log.i(TAG, "success:" + token);
            if (callBack != null){
                callBack.onSuccess(token);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            Log.i(TAG, "failed:" + code + ";" + msg);
            if (callBack != null){
                // The library's code and message are only logged, so callers learn just that the
                // check failed.
                callBack.onFailed();
            }
        }
    };

    public static CaptchaManager getInstance() {
        return Holder.INSTANCE;
    }

    public interface CaptchaCallBack {
        void onSuccess(String token);
        void onFailed();
    }

    public void init() {

        // Setup is skipped unless the stored "first_start" flag is set, and in that case captcha
        // stays null.
        if (!YstPreference.getAppFlag("first_start")){
            return;
        }

        CaptchaConfig config = new CaptchaConfig.Builder()
                .appName("YOUR_TONGDUN_APP_NAME")
                .partnerCode("YOUR_TONGDUN_PARTNER_CODE")
                .tapToClose(true)
                .openLog(true)
                .setLanguage(1)
                .build();
        captcha = TDBindCaptcha.init(YstCenter.getActivity(), config, captchaCallBack);
    }

    /**
     * With USE_NONE, or before init has created the widget, nothing runs and the callback is never
     * invoked, so callers must not wait on it in those cases.
     */
    public void verify(int useCaptcha, CaptchaCallBack callBack) {
        this.callBack = callBack;
        if (useCaptcha == USE_TD){
            if (captcha == null){
                return;
            }
            captcha.verify();
        }
    }

    private static class Holder {
        private static final CaptchaManager INSTANCE = new CaptchaManager();
    }
}
