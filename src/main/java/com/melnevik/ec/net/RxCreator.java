/*
 * Exposes one Retrofit implementation of RxApiService, created from RestCreator's Retrofit on the
 * first getRxApiService call.
 */
package com.melnevik.ec.net;

import com.melnevik.store.core.net.RestCreator;

public class RxCreator {

    public static RxApiService getRxApiService() {
        return RxApiServiceHolder.REST_SERVICE;
    }

    private static final class RxApiServiceHolder {
        private static final RxApiService REST_SERVICE =
                RestCreator.getRetrofit().create(RxApiService.class);
    }

}
