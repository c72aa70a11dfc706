/*
 * Holds fixed production and test host addresses and builds web page URLs at runtime.
 * initWebStaticUrl reads the web host from the global configuration and appends fixed paths to it.
 * Until that method runs, every page URL field is null, so it must be called before any of them is
 * read.
 */
package com.melnevik.ec.constant;

import android.util.Log;

import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.store.core.global.YstCenter;

/**
 * 项目常用链接
 */

public class UrlConst {

    /** 正式环境 */
    public static final String APP_HOST = "https://api-mall.shop.example/";

    public static final String WEB_HOST = "https://mall.shop.example/shop-mall-mobile/";

    /** 测试环境 */
    public static final String APP_HOST_TEST = "https://api-mall-test.shop.example/";

    public static final String WEB_HOST_TEST = "https://mall-test.shop.example/shop-mall-mobile/";
    public static String PRIVACY_POLICY;
    public static String USER_SERVICE;
    public static String UNREGISTER_ACCOUNT;
    public static String INVOICE_DESCRIPTION;
    public static String BUY_EXCHANGE_CARD_NOTICE;

    public static String ACTIVITY_LIST;

    public static String INVITATION;


    public static void initWebStaticUrl(){
        // The cast expects the WEB_HOST setting to be a String. Paths are appended with no
        // separator, so the host needs a trailing slash, as both WEB_HOST constants above have.
        String webHost = (String) YstCenter.getConfiguration(ConfigKey.WEB_HOST);
        ACTIVITY_LIST = webHost+"activity-list";
        INVITATION= webHost+"invitation";
        PRIVACY_POLICY = webHost + "static/secret-policy.html";
        USER_SERVICE = webHost + "static/user-serve.html";
        UNREGISTER_ACCOUNT = webHost + "static/account-cancel.html";
        INVOICE_DESCRIPTION = webHost + "static/invoice-statement.html";
        BUY_EXCHANGE_CARD_NOTICE = webHost + "static/purchase-exchange-notice.html";
        Log.d("jy", "WebHost initWebStaticUrl: "+webHost);
    }
}
