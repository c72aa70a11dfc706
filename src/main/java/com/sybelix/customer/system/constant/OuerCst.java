/*
 * Gathers constants other code reads. The notify and web addresses are built from AppConfig when
 * OuerCst is first initialised, so they follow serverUrl's value at that moment.
 */
package com.sybelix.customer.system.constant;

import com.sybelix.customer.system.config.AppConfig;

/**
 * Fixed values: payment merchant settings (left empty: payment goes through the stand-in) and
 * web addresses.
 */
public class OuerCst {
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";
    public static final String OUER_ALIPAY_NOTIFY_URL = AppConfig.serverUrl + "pay/alipayNotify";
    public static final String OUER_ONLINE_H5_WATER = AppConfig.WATER_KNOWLEDGE_URL;

    public static class REQUEST_API {
        /** Prefix of the app download address in an upgrade answer: the server's address. */
        public static final String UPLOAD_DEBUG = AppConfig.serverUrl;
    }

    private OuerCst() {
    }
}
