/*
 * Shared app settings: server response codes, paging defaults, purchase quantity bounds, a web
 * bridge name, a web user agent, and a test flag.
 */
package com.melnevik.ec.constant;

/**
 * Store 项目相关常量
 */
public class ConfigConst {
    public static final int RESPONSE_OK = 20000;

    public static final int ADDRESS_NO_FIND = 40000;

    public static final int FIRST_PAGE = 1;

    public static final int PAGE_SIZE = 20;

    public static final int BUY_MIN_NUM = 1;

    public static final int BUY_MAX_NUM = 9999;

    public static final String JAVASCRIPT_INTERFACE = "android";

    public static final String WEB_USER_AGENT = "ShopStoreApp";

    public static final int TYPE_TICKET_GOODS = 3;


    //BUGLY
    public  static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /**
     * This is the only field here that is not final, so any code can change it at runtime.
     */
    public static boolean mIsTest = false;

}
