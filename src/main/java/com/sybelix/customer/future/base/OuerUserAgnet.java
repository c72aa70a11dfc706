package com.sybelix.customer.future.base;

import android.os.Build;

import com.sybelix.customer.data.bean.base.AppInfo;

/**
 * The User-Agent the app sends: app, version, channel, device and the signed-in name.
 */
public class OuerUserAgnet {

    private final AppInfo mAppInfo;

    private String mName;

    public OuerUserAgnet(AppInfo appInfo) {
        mAppInfo = appInfo;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUA() {
        return "freshshop/" + (mAppInfo != null ? mAppInfo.getVersionName() : "") + " ("
                + (mAppInfo != null ? mAppInfo.getAppChannel() : "") + "; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")" + (mName != null ? " user/" + mName : "");
    }
}
