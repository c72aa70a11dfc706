/*
 * Shows the TDRisk captcha over the current top activity and reports the outcome to one
 * CaptchaCallback: a token on success, or a bare failure otherwise.
 */
package app.checkout;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCaptchaCallback;

import app.core.AppContext;

public class CaptchaHelper {

    private CaptchaCallback callback;


    public interface CaptchaCallback{

        void onSuccess(String token);

        void onFailed();

    }


    public static CaptchaHelper getInstance(){
        return CaptchaHelperHolder.getInstance();
    }

    private static class CaptchaHelperHolder{
        private static final CaptchaHelper instance = new CaptchaHelper();
        static CaptchaHelper getInstance(){
            return instance;
        }
    }


    public void show(CaptchaCallback callback){

        this.callback = callback;
        // onReady is ignored, and the error code and message from onFailed are dropped. The
        // listener calls the callback passed to this invocation and null-checks it each time.
        TDRisk.showCaptcha(AppContext.getTopActivity(), new TDRiskCaptchaCallback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onFailed(int i, String s) {

                if( callback != null){
                    callback.onFailed();
                }

            }

            @Override
            public void onSuccess(String s) {

                if( callback != null){
                    callback.onSuccess(s);
                }
            }
        });

    }

}
