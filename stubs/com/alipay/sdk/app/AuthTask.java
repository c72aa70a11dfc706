// Stand-in for the Alipay sign-in SDK (not served): a plain stand-in. There is no Alipay app, so
// every authorisation answers "6001" (cancelled) without an auth code.
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Context context) {
    }

    /**
     * Returns at once with no screen shown, where the SDK's authV2 blocks while the Alipay app or
     * page is open and so is not called on the main thread.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.NOT_PAID);
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
