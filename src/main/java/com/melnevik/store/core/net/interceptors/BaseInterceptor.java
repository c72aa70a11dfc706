package com.melnevik.store.core.net.interceptors;

import okhttp3.Interceptor;

/**
 * Base of the app's OkHttp interceptors; each subclass writes intercept().
 */
public abstract class BaseInterceptor implements Interceptor {
}
