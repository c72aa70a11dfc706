/*
 * Debug settings kept in the "test" preferences file: the Fiddler IP and port, a test push toggle,
 * and which API and H5 server to use, each server choice an int code plus a custom URL for the
 * self option. Getters return fixed defaults for unset keys, so a fresh install reads test
 * servers, port 8888, test push on and empty strings for the IP and URLs.
 */
package com.sybelix.customer.data.pref;

import android.content.Context;

public class TestPreferences extends BasePreferences {
    private static final String PREFERENCES_NAME = "test";
    private static final String KEY_FIDDLER_IP = "fiddlerIp";
    private static final String KEY_FIDDLER_PORT = "fiddlerPort";
    private static final String KEY_BAIDU_PUSH = "baiduPush";
    private static final String KEY_SERVER_TYPE = "serverType";
    private static final String KEY_SERVER_SELF = "serverSelf";
    private static final String KEY_SERVER_H5_TYPE = "serverH5Type";
    private static final String KEY_SERVER_H5_SELF = "serverH5Self";

    public static final int FIDDLER_DEFAULT_PORT = 8888;

    /**
     * Server type codes 0, 1 and 2 are stored as plain ints; setServerType does not check the
     * range, so any int written is read back unchanged.
     */
    public static final int SERVER_TYPE_TEST = 0;
    public static final int SERVER_TYPE_ONLINE = 1;
    public static final int SERVER_TYPE_SELF = 2;

    /**
     * H5 codes reuse the same numbers as the API codes but live under their own key, so the two
     * choices are independent.
     */
    public static final int SERVER_TYPE_H5_TEST = 0;
    public static final int SERVER_TYPE_H5_ONLINE = 1;
    public static final int SERVER_TYPE_H5_SELF = 2;

    public TestPreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }


    public void setFiddlerIp(String fiddlerIp) {
        putString(KEY_FIDDLER_IP, fiddlerIp);
    }

    public String getFillderIp() {
        return getString(KEY_FIDDLER_IP, "");
    }

    public void setFiddlerPort(int port) {
        putInt(KEY_FIDDLER_PORT, port);
    }

    public int getFiddlerPort() {
        return getInt(KEY_FIDDLER_PORT, FIDDLER_DEFAULT_PORT);
    }

    public void setServerType(int serverType) {
        putInt(KEY_SERVER_TYPE, serverType);
    }

    public int getServerType() {
        return getInt(KEY_SERVER_TYPE, SERVER_TYPE_TEST);
    }

    public void setSelfUrl(String selfUrl) {
        putString(KEY_SERVER_SELF, selfUrl);
    }

    public String getSelfUrl() {
        return getString(KEY_SERVER_SELF, "");
    }

    public void setServerH5Type(int serverType) {
        putInt(KEY_SERVER_H5_TYPE, serverType);
    }

    public int getServerH5Type() {
        return getInt(KEY_SERVER_H5_TYPE, SERVER_TYPE_H5_TEST);
    }

    public void setSelfH5Url(String selfUrl) {
        putString(KEY_SERVER_H5_SELF, selfUrl);
    }

    public String getSelfH5Url() {
        return getString(KEY_SERVER_H5_SELF, "");
    }

    public void setTestBaiduPush(boolean isTest) {
        putBoolean(KEY_BAIDU_PUSH, isTest);
    }

    public boolean getTestBaiduPush() {
        return getBoolean(KEY_BAIDU_PUSH, true);
    }

}
