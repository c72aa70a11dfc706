/*
 * Keeps the networking singletons in nested holder classes, which the JVM initialises lazily and
 * only once, on first access, without explicit locking. getRxRestService() touches
 * RxRestServiceHolder, which calls getRetrofit(); that initialises RetrofitHolder, which in turn
 * reads OkHttpHolder, so the first caller of either getter builds the whole chain.
 */
package com.melnevik.store.core.net;

import com.melnevik.store.core.net.rx.RxRestService;

import java.util.concurrent.TimeUnit;

import app.core.AppContext;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one OkHttp client and Retrofit instance from the base URL and the interceptors that
 * AppContext holds. Both are built on first use, so AppContext must be started before the first
 * request.
 */
public final class RestCreator {

    /**
     * In seconds, and used alike for connect, read and write.
     */
    private static final int TIME_OUT = 60;

    private static final class OkHttpHolder {
        private static final OkHttpClient OK_HTTP_CLIENT = build();

        private static OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            // Interceptors are added in the order AppContext returns them, and OkHttp runs
            // application interceptors in that same order.
            for (Interceptor interceptor : AppContext.getInstance().getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            return builder.build();
        }
    }

    private static final class RetrofitHolder {
        /**
         * If any step here throws, the class fails to initialise and every later call to
         * getRetrofit() fails as well; it is never retried.
         */
        private static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl(AppContext.getInstance().getApiBaseUrl())
                .client(OkHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static final class RxRestServiceHolder {
        private static final RxRestService REST_SERVICE = getRetrofit().create(RxRestService.class);
    }

    public static Retrofit getRetrofit() {
        return RetrofitHolder.RETROFIT;
    }

    public static RxRestService getRxRestService() {
        return RxRestServiceHolder.REST_SERVICE;
    }

    private RestCreator() {
    }
}
