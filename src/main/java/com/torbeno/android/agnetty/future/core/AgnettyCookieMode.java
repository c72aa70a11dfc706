package com.torbeno.android.agnetty.future.core;

/**
 * How AgnettyCookieManager matches stored cookies to a URL.
 */
public class AgnettyCookieMode {
    public static final int NONE = 0;
    public static final int DOMAIN = 1;
    public static final int PATH = 2;
    public static final int ALL = 3;

    private AgnettyCookieMode() {
    }
}
