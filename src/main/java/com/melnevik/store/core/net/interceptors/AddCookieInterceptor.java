/*
 * Rewrites each outgoing OkHttp request by copying it into a builder, adding a fixed source
 * header, then the auth token, app version, account and login trace id when each is available from
 * AppContext or AppInfo2, and passing the rebuilt request down the chain.
 */
package com.melnevik.store.core.net.interceptors;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import app.core.AppContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.AppInfo2;

/**
 * @Description 这里可以提前处理要Cookie和header的事情
 */

public final class AddCookieInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        final String ucToken = AppContext.getToken();
        // Null and empty tokens both skip the header, so a request without a session goes out with
        // no X-AUTH-TOKEN.
        if (!TextUtils.isEmpty(ucToken)) {
            Log.d(AddCookieInterceptor.class.getSimpleName(),"session token present");
            builder.addHeader("X-AUTH-TOKEN",ucToken);
        }
        builder.addHeader("source","android_app");
        String versionStr = AppInfo2.getVersionName(AppContext.getContext());
        // Only null is checked here, so an empty version name would still be sent.
        if (versionStr != null) {
            builder.addHeader("version", versionStr);
        }
        String account = AppContext.getAccount();
        if(!TextUtils.isEmpty(account)) {
            builder.addHeader("account",account);
        }
        String loginTraceId = AppContext.getLoginTraceId();
        if(!TextUtils.isEmpty(loginTraceId)) {
            builder.addHeader("loginTraceId", loginTraceId);
        }
        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside these.
        return chain.proceed(builder.build());
    }
}
