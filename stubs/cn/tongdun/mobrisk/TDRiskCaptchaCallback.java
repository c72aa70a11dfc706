// Stand-in for the TongDun risk SDK (not served): captcha outcome.
package cn.tongdun.mobrisk;

public interface TDRiskCaptchaCallback {
    void onReady();

    void onFailed(int code, String message);

    void onSuccess(String token);
}
