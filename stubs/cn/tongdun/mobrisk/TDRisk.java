// Stand-in for the TongDun risk/captcha SDK (not served): a plain stand-in. There is no captcha
// service, so a captcha answers "failed" (on the main thread) unless a test has set a token with
// setTestToken, in which case it answers success with that token.
package cn.tongdun.mobrisk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TDRisk {
    private static String testToken;

    /** For tests only: the token the next captchas answer with (null: they fail again). */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public static void showCaptcha(Activity activity, TDRiskCaptchaCallback callback) {
        String token = testToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onReady();
            if (token != null) {
                callback.onSuccess(token);
            } else {
                callback.onFailed(-1, "captcha service not available");
            }
        });
    }
}
