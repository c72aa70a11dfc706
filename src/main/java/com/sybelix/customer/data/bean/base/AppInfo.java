/*
 * Serializable record of a version name, an int versionCode and a channel string; the fields start
 * as null and 0 and are set only through the setters.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String versionName;
    private String appChannel;
    /**
     * An int, so a code that was never set reads as 0.
     */
    private int versionCode;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
