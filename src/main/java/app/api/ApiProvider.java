/*
 * Hands out one shared MallApi built from RestCreator's Retrofit instance.
 */
package app.api;

import com.melnevik.store.core.net.RestCreator;

public abstract class ApiProvider {

    private abstract static class ServiceHolder {
        /**
         * The JVM runs this initializer once, on the first getApi call, not when ApiProvider
         * itself loads.
         */
        private static final MallApi service = RestCreator.getRetrofit().create(MallApi.class);

        static MallApi getService() {
            return service;
        }
    }

    public static MallApi getApi() {
        return ServiceHolder.getService();
    }
}
