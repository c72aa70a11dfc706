/*
 * Forwards each line from OkHttp's logging interceptor to the Android debug log under one fixed
 * tag, prefixed with "log: ".
 */
package com.melnevik.store.core.net.interceptors;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLog implements HttpLoggingInterceptor.Logger {

    private Boolean isTest;
    private static final String TAG = "YstStore";

    @Override
    public void log(String message) {
        Log.d(TAG, "log: "+ message);
    }

}
