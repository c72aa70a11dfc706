/*
 * Holds the app's base addresses. Both URL fields come from the shop.api.url system property or
 * their defaults, serverUrl starts as internetUrl, and the web-page and SMS-code URLs are joined
 * from serverUrl. Those joined constants, and the ones in ApiParamKeys, are fixed when their class
 * is first initialised. A later change to serverUrl therefore reaches only code that reads
 * serverUrl itself.
 */
package com.sybelix.customer.system.config;

/**
 * Build switches and the addresses the app talks to. The API base URL is read from the system
 * property shop.api.url when set (tests and the start command point it at the local backend
 * stand-in), else the default below; in debug builds OuerApplication.initTestConfig may replace
 * serverUrl with the test server choice.
 */
public class AppConfig {

    public static boolean isDebug = false;

    /** Default API base, used when shop.api.url is not set. */
    public static final String ONLINE_SERVER_URL = "http://localhost:8080/";

    public static final String TEST_SERVER_URL = "http://localhost:8080/";

    public static String internetUrl = System.getProperty("shop.api.url", ONLINE_SERVER_URL);

    public static String intranetUrl = System.getProperty("shop.api.url", TEST_SERVER_URL);

    public static String serverUrl = internetUrl;

    public static final String SHARE_URL = serverUrl + "freshshop/h5/share";

    public static final String BILL_URL = serverUrl + "freshshop/h5/bill";

    public static final String WATER_KNOWLEDGE_URL = serverUrl + "freshshop/h5/water";

    public static final String INTEGRAL_SHOP_URL = serverUrl + "freshshop/h5/integralShop";

    public static final String INTEGRAL_RULE_URL = serverUrl + "freshshop/h5/integralRule";

    /** Endpoints handed to getCode, which posts to the URL it is given. */
    public static class ApiParamKeys {
        public static final String REGISTER_TEMPLATE_NO = serverUrl + "freshshop/customer/getRegisterCode";
        public static final String FIND_PWD_CODE_TYPE = serverUrl + "freshshop/customer/getFindPwdCode";
        /**
         * The same address as FIND_PWD_CODE_TYPE.
         */
        public static final String FORGET_PWD = serverUrl + "freshshop/customer/getFindPwdCode";
    }

    private AppConfig() {
    }
}
